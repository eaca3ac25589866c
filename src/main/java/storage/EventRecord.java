package storage;

import java.util.Map;

/**
 * One stored event: its row id, its name and the attributes it was logged with (null when none).
 */
public final class EventRecord {
    public final long id;
    public final String eventName;
    public final Map<String, Object> attributes;

    public EventRecord(long id, String eventName, Map<String, Object> attributes) {
        this.id = id;
        this.eventName = eventName;
        this.attributes = attributes;
    }
}
