package app.login2

/** A failed load and its cause. */
class DependencySupplier(val cause: Throwable?)
