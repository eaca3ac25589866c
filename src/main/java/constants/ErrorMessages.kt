/*
 * These are plain constants, not string resources, so the texts stay the same whatever the device
 * language.
 */
package constants

/** The texts of translation failures. */
object ErrorMessages {
    const val UNKNOWN = "Unknown error"
    const val NET_EXCEPTION = "Network request failed"
    const val NET_ERROR = "Server error"
    const val TRANS_CONTENT_NULL = "No translation was returned"
}
