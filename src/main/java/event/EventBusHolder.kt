package event

import org.greenrobot.eventbus.EventBus

/** The app's event bus, over which pages tell each other of changes (e.g. a deleted document). */
object EventBusHolder {
    @JvmStatic
    fun getInstance(): EventBus = EventBus.getDefault()
}
