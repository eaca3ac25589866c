package com.evtalix.translator.data.source.local.database.bean;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * One text translation in the history: the language codes and both texts. The play flags are the
 * list's state and are not stored.
 */
@Entity(tableName = "text_trans_history")
public class TextTransHistoryBean {
    @PrimaryKey(autoGenerate = true)
    public long id;
    public String srcLang;
    public String dstLang;
    public String srcContent;
    public String dstContent;
    public long createTime;

    @Ignore
    public boolean isPlaying;
    @Ignore
    public boolean isDowning;
    @Ignore
    public boolean isPendPlay;

    public TextTransHistoryBean() {
    }

    @Ignore
    public TextTransHistoryBean(String srcLang, String dstLang, String srcContent, String dstContent) {
        this.srcLang = srcLang;
        this.dstLang = dstLang;
        this.srcContent = srcContent;
        this.dstContent = dstContent;
        this.createTime = System.currentTimeMillis();
    }
}
