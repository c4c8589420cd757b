/*
 * Hands each published event straight to EventBus.post, adding nothing.
 */
package app.events

internal object EventPublisher {

    @JvmStatic
    fun publish(event: Event) {
        EventBus.post(event)
    }
}
