package components

import app.component.ComponentContainer

/** Builds one component from the dependencies that the container holds. */
fun interface ComponentFactory {
    fun create(provider: ComponentContainer): Any
}
