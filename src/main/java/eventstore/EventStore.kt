package eventstore

/** The event store's cursor reading and the metadata it groups by event id. */
interface EventStore {
    interface CursorFunction {
        fun apply(input: Any?): Any?
    }

    data class EventMetadata(val key: String, val value: String)
}
