/*
 * Room data access for the document translation history. Rows go in with insert, come out with
 * delete, and are read by page. The page number turns into a row offset, so page 0 or below gives
 * a negative offset rather than the first page.
 */
package com.evtalix.translator.data.source.local.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.evtalix.translator.data.source.local.database.bean.DocumentTransHistoryBean;

import java.util.List;

/** The translated documents, newest first, in pages of 10. */
@Dao
public interface DocumentTransHistoryDao {
    /**
     * Returns the id Room generated for the new row.
     */
    @Insert
    long insert(DocumentTransHistoryBean bean);

    @Delete
    void delete(DocumentTransHistoryBean bean);

    /** Page 1 is the newest 10 rows. */
    @Query("SELECT * FROM document_trans_history ORDER BY id DESC LIMIT 10 OFFSET (:page - 1) * 10")
    List<DocumentTransHistoryBean> getHistoryByPage(int page);
}
