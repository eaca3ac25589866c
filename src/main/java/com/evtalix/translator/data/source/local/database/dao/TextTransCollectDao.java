package com.evtalix.translator.data.source.local.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;

import com.evtalix.translator.data.source.local.database.bean.TextTransCollectBean;

/** The favourite translations. */
@Dao
public interface TextTransCollectDao {
    @Insert
    long insert(TextTransCollectBean bean);
}
