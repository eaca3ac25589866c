/*
 * Room data access for the voice conversation rows. The rows are read in ascending id order, which
 * is the order they were inserted.
 */
package com.evtalix.translator.data.source.local.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.evtalix.translator.data.source.local.database.bean.VoiceTransBean;

import java.util.List;

/** The voice conversation's sentences, oldest first. */
@Dao
public interface VoiceTransDao {
    @Insert
    long insert(VoiceTransBean bean);

    @Query("SELECT * FROM voice_trans ORDER BY id")
    List<VoiceTransBean> getAll();

    /**
     * Deletes by id alone and returns how many rows went, 0 when no row had that id.
     */
    @Query("DELETE FROM voice_trans WHERE id = :id")
    int delete(long id);

    /**
     * Clears the whole conversation and returns the number of rows removed.
     */
    @Query("DELETE FROM voice_trans")
    int deleteAll();
}
