/*
 * A Room database holding four tables, reached through getDatabase, which builds one shared
 * instance on first use. Each of the four abstract methods hands out the DAO for one table.
 */
package com.evtalix.translator.data.source.local.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.evtalix.translator.data.source.local.database.bean.DocumentTransHistoryBean;
import com.evtalix.translator.data.source.local.database.bean.TextTransCollectBean;
import com.evtalix.translator.data.source.local.database.bean.TextTransHistoryBean;
import com.evtalix.translator.data.source.local.database.bean.VoiceTransBean;
import com.evtalix.translator.data.source.local.database.dao.DocumentTransHistoryDao;
import com.evtalix.translator.data.source.local.database.dao.TextTransCollectDao;
import com.evtalix.translator.data.source.local.database.dao.TextTransHistoryDao;
import com.evtalix.translator.data.source.local.database.dao.VoiceTransDao;

/**
 * The app's database: text history and favourites, voice conversation and document history.
 * Pages read it from the main thread too (history lists), so main-thread queries are allowed.
 */
@Database(
        entities = {TextTransHistoryBean.class, TextTransCollectBean.class, VoiceTransBean.class, DocumentTransHistoryBean.class},
        version = 1,
        exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    // volatile, so that a thread reading it outside the lock sees a fully built instance.
    private static volatile AppDatabase instance;

    public abstract TextTransHistoryDao textTransHistoryDao();

    public abstract TextTransCollectDao textTransCollectDao();

    public abstract VoiceTransDao voiceTransDao();

    public abstract DocumentTransHistoryDao documentTransHistoryDao();

    public static AppDatabase getDatabase(Context context) {
        // Double-checked locking: the common path reads the field once without locking. Only a
        // first caller enters the lock, and the second check stops two racing callers from each
        // building a database.
        AppDatabase db = instance;
        if (db == null) {
            synchronized (AppDatabase.class) {
                db = instance;
                if (db == null) {
                    // The application context is used so that the database does not hold on to the
                    // activity or service that first asked for it.
                    db = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "translator.db")
                            .allowMainThreadQueries()
                            .build();
                    instance = db;
                }
            }
        }
        return db;
    }
}
