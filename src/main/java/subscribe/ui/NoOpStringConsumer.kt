/*
 * A string callback that ignores its argument and does nothing.
 */
package subscribe.ui

class NoOpStringConsumer : Function1<String, Unit> {
    override fun invoke(p1: String) {
    }
}
