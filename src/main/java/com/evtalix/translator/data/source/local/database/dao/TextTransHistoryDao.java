/*
 * Room data access for the text translation history. It reads rows by page, as the last few, as a
 * count, or as a Flow of the whole table. Every read orders by id descending, and ids are
 * generated on insert, so later rows come first.
 */
package com.evtalix.translator.data.source.local.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.evtalix.translator.data.source.local.database.bean.TextTransHistoryBean;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

/** The text translation history, newest first, in pages of 10. */
@Dao
public interface TextTransHistoryDao {
    /**
     * Returns the generated id, which also fixes the row's place in every read below.
     */
    @Insert
    long insert(TextTransHistoryBean bean);

    @Delete
    void delete(TextTransHistoryBean bean);

    /** Page 1 is the newest 10 rows. */
    @Query("SELECT * FROM text_trans_history ORDER BY id DESC LIMIT 10 OFFSET (:page - 1) * 10")
    List<TextTransHistoryBean> getHistoryByPage(int page);

    /**
     * The newest count rows, whatever page they fall on; count 0 gives an empty list.
     */
    @Query("SELECT * FROM text_trans_history ORDER BY id DESC LIMIT :count")
    List<TextTransHistoryBean> getRecentHistory(int count);

    /**
     * Row count. For example, 23 rows fill pages 1 and 2 and leave 3 rows on page 3.
     */
    @Query("SELECT COUNT(*) FROM text_trans_history")
    int count();

    /**
     * Room emits the list again whenever the table changes, so collectors see inserts and deletes
     * without querying again.
     */
    @Query("SELECT * FROM text_trans_history ORDER BY id DESC")
    Flow<List<TextTransHistoryBean>> flowAllHistory();
}
