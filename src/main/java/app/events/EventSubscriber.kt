/*
 * Registers a subscriber for Event values on EventBus and returns the disposable that
 * EventBus.subscribe produces.
 */
package app.events

import com.instabug.library.core.eventbus.eventpublisher.IBGDisposable
import com.instabug.library.core.eventbus.eventpublisher.Subscriber

internal object EventSubscriber {
    @JvmStatic
    fun subscribe(subscriber: Subscriber<Event>): IBGDisposable {
        return EventBus.subscribe(subscriber)
    }
}
