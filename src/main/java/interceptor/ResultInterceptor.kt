package interceptor

/**
 * Shared by the calls that ResultCallAdapterFactory adapts (one per factory). It adds no step of
 * its own to a result.
 */
class ResultInterceptor
