package com.melrerex.helpers

import com.melrerex.API.models.ChatMessage
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Lightweight in-process pub/sub for chat messages.
 */

object ChatMessageBus {

    /**
     * PublishSubject keeps nothing, so a message posted while there are no subscribers is lost.
     * Callers can check hasObservers first.
     */
    private val subject = PublishSubject.create<ChatMessage>()

    /** True when at least one subscriber is attached. */
    @JvmStatic
    fun hasObservers(): Boolean = subject.hasObservers()

    @JvmStatic
    fun post(chatMessage: ChatMessage) = subject.onNext(chatMessage)

    @JvmStatic
    fun observe(): io.reactivex.rxjava3.subjects.Subject<ChatMessage> = subject.toSerialized()
}
