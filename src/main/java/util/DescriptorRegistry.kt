package util

import java.util.concurrent.CopyOnWriteArrayList

/** Keeps the field descriptors that the encoders register at class load, in order. */
object DescriptorRegistry {
    private val registered = CopyOnWriteArrayList<Any>()

    @JvmStatic
    fun register(descriptor: Any) {
        registered.add(descriptor)
    }
}
