/*
 * Room data access for the favourites table. Rows are only added, and the latest is read back as
 * the row with the highest id.
 */
package com.evtalix.translator.data.source.local.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.evtalix.translator.data.source.local.database.bean.TextTransCollectBean;

/** The favourite translations. */
@Dao
public interface TextTransCollectDao {
    /**
     * Returns the id Room gives the new row.
     */
    @Insert
    long insert(TextTransCollectBean bean);

    /** The favourite kept last, or null. */
    @Query("SELECT * FROM text_trans_collect ORDER BY id DESC LIMIT 1")
    TextTransCollectBean getLatest();
}
