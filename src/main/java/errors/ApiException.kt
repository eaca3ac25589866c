package errors

/**
 * A failure that the server or the app reports with its own code and text.
 */
class ApiException(val code: Int, val errorMessage: String) : Exception(errorMessage)
