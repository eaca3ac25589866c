package request

/** A server request with what to do with its answer or its failure. */
class RequestHolder {
    var block: (suspend () -> Any?)? = null
    var onSuccess: ((Any?) -> Unit)? = null
    var onError: ((Throwable) -> Unit)? = null
}
