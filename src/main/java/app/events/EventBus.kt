package app.events

import com.instabug.library.core.eventbus.eventpublisher.AbstractEventPublisher

/**
 * The SDK core's bus for [Event]s: EventPublisher posts to it, EventSubscriber subscribes to it.
 */
internal object EventBus : AbstractEventPublisher<Event>()
