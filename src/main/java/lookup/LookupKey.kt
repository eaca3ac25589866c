package lookup

/** The key a ValueSource is asked with. */
class LookupKey(val name: String)
