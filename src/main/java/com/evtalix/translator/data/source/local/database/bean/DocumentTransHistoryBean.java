package com.evtalix.translator.data.source.local.database.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** One translated document: its name, languages, the server's flow number and result file. */
@Entity(tableName = "document_trans_history")
public class DocumentTransHistoryBean {
    @PrimaryKey(autoGenerate = true)
    public long id;
    public String fileName;
    public String srcLang;
    public String dstLang;
    public String flowNumber;
    public String fileUrl;
    public long createTime;
}
