/*
 * A SQLite table of events waiting for upload. insertEvent adds a row with its attributes
 * serialized as JSON. queryEvents reads a batch in ascending id order and parses the JSON back
 * into a map. deleteEvents removes rows by id in one transaction. getInstance hands out one shared
 * instance per application context.
 */
package storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Events waiting for upload, oldest first, in the table behavior_event.
 */
public final class EventStore extends SQLiteOpenHelper {
    public static final String TABLE_BEHAVIOR = "behavior_event";

    private static EventStore instance;

    private final Context appContext;

    private EventStore(Context appContext) {
        super(appContext, "stats_events.db", null, 1);
        this.appContext = appContext;
    }

    /**
     * One store per application.
     */
    public static synchronized EventStore getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        // A new helper is built only when there is none yet or the application context differs
        // from the one held.
        if (instance == null || instance.appContext != appContext) {
            instance = new EventStore(appContext);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT keeps ids increasing and never reused, so ordering by id gives insertion
        // order.
        db.execSQL("CREATE TABLE " + TABLE_BEHAVIOR
                + " (id INTEGER PRIMARY KEY AUTOINCREMENT, event_name TEXT NOT NULL, attributes TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Stores one event; its attributes are kept as a JSON object.
     */
    public long insertEvent(String table, String eventName, Map<String, ?> attributes) {
        ContentValues values = new ContentValues();
        values.put("event_name", eventName);
        // Null attributes leave the column NULL, and toMap turns that back into null rather than
        // an empty map.
        if (attributes != null) {
            values.put("attributes", new JSONObject(attributes).toString());
        }
        // Returns the new row id, or -1 when the insert fails.
        return getWritableDatabase().insert(table, null, values);
    }

    /**
     * Up to limit events of the table, oldest first.
     */
    public ArrayList<EventRecord> queryEvents(String table, String limit) {
        ArrayList<EventRecord> records = new ArrayList<>();
        // limit is SQL LIMIT text such as "50", and null reads all rows. try-with-resources closes
        // the cursor even when reading throws.
        try (Cursor cursor = getReadableDatabase().query(table, new String[]{"id", "event_name", "attributes"},
                null, null, null, null, "id ASC", limit)) {
            while (cursor.moveToNext()) {
                records.add(new EventRecord(cursor.getLong(0), cursor.getString(1), toMap(cursor.getString(2))));
            }
        }
        return records;
    }

    public void deleteEvents(String table, List<Long> ids) {
        SQLiteDatabase db = getWritableDatabase();
        // One transaction means either all the ids are deleted or none are. An empty list commits
        // a transaction that changes nothing.
        db.beginTransaction();
        try {
            for (Long id : ids) {
                db.delete(table, "id = ?", new String[]{String.valueOf(id)});
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private static Map<String, Object> toMap(String json) {
        if (json == null) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        try {
            JSONObject object = new JSONObject(json);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, object.get(key));
            }
        } catch (JSONException e) {
            // Malformed JSON yields an empty map for that row instead of failing the whole query.
            e.printStackTrace();
        }
        return map;
    }
}
