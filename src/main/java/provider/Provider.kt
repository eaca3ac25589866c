package provider

/** Makes the helper that a scope asks for. */
interface Provider {
    fun createHelper(scope: ProviderScope): Any
}

/** The scope a helper is made for. */
class ProviderScope

/** Hands out one kind of instance. */
fun interface InstanceProvider<T> {
    fun get(): T
}
