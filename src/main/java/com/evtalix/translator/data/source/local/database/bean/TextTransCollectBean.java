package com.evtalix.translator.data.source.local.database.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A text translation the user kept as a favourite. */
@Entity(tableName = "text_trans_collect")
public class TextTransCollectBean {
    @PrimaryKey(autoGenerate = true)
    public long id;
    public String srcLang;
    public String dstLang;
    public String srcContent;
    public String dstContent;
    public long createTime;
}
