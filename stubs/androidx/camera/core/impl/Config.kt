// Stand-in for CameraX's camera configuration (part of the camera device stand-in): options by id.
package androidx.camera.core.impl

interface Config {
    fun retrieveOption(option: Option<*>): Any?

    class Option<T>(val id: String)

    fun interface OptionMatcher {
        fun onOptionMatched(option: Option<*>): Boolean
    }
}
