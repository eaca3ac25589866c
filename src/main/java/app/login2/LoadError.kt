package app.login2

/** A failed load and its cause. */
class LoadError(val cause: Throwable?)
