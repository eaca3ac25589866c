package com.evtalix.translator.data.source.local.database.bean;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * One sentence of a voice conversation: who spoke ({@link #isLeft}), the language codes and both
 * texts. The play flags are the list's state and are not stored.
 */
@Entity(tableName = "voice_trans")
public class VoiceTransBean {
    @PrimaryKey(autoGenerate = true)
    public long id;
    public String srcCode;
    public String dstCode;
    public String srcContent;
    public String dstContent;
    public boolean isLeft;

    @Ignore
    public boolean isPlaying;
    @Ignore
    public boolean isDowning;
    @Ignore
    public boolean isPendPlay;

    public VoiceTransBean() {
    }

    @Ignore
    public VoiceTransBean(long id, String srcCode, String dstCode, String srcContent, String dstContent, boolean isLeft) {
        this.id = id;
        this.srcCode = srcCode;
        this.dstCode = dstCode;
        this.srcContent = srcContent;
        this.dstContent = dstContent;
        this.isLeft = isLeft;
    }
}
