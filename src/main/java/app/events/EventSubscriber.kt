package app.events

import com.instabug.library.core.eventbus.eventpublisher.f_2
import com.instabug.library.core.eventbus.eventpublisher.i_2

internal object EventSubscriber {
    @JvmStatic
    fun subscribe(subscriber: i_2<Event>): f_2 {
        return EventBus.subscribe(subscriber)
    }
}
