package com.evtalix.translator.data.source.local.database.dao;

import androidx.room.Dao;

/** The favourite translations. */
@Dao
public interface TextTransCollectDao {
}
