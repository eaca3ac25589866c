package registry

/** Makes one service from what a container holds. */
interface ServiceFactory {
    fun create(container: ServiceContainer): Any
}

/** Hands out the registered service of a type. */
interface ServiceContainer {
    fun <T> get(type: Class<T>): T
}
