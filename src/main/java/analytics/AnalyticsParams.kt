package analytics

/** Values of the analytics events' parameters. */
object AnalyticsParams {
    const val NET_ERROR = "net_error"
}
