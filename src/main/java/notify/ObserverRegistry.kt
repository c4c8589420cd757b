/*
 * Keeps a set of observers, so adding the same observer twice stores it only once, and removing an
 * absent one has no effect.
 */
package notify

import java.util.concurrent.ScheduledExecutorService

internal class ObserverRegistry(private val notificationExecutor: ScheduledExecutorService) {
    private val observers: MutableSet<Observer> = mutableSetOf()

    fun addObserver(observer: Observer) {
        observers += observer
    }

    fun removeObserver(observer: Observer) {
        observers -= observer
    }

    companion object {
    }

    interface Observer
}
