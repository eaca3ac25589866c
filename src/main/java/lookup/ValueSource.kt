package lookup

/** Answers the value kept under a key. */
interface ValueSource {
    fun getValue(key: LookupKey): Any?
}
