package testing

import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Runs the main looper (letting [stepMs] of its clock pass each time) until [condition] holds,
 * while the app's other threads (loaders, IO dispatcher, stand-ins) do their work.
 */
fun waitFor(stepMs: Long = 0, condition: () -> Boolean) {
    repeat(300) {
        ShadowLooper.idleMainLooper(stepMs, TimeUnit.MILLISECONDS)
        if (condition()) return
        Thread.sleep(20)
    }
    throw AssertionError("timed out")
}
