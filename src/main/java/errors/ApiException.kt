package errors

/** A failure that the server reported, or that the app found in its answer: [code] and text. */
class ApiException(val code: Int, val errorMessage: String) : Exception(errorMessage)
