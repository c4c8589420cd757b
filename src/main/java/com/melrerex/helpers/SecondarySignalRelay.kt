/*
 * Process-wide signal with no payload: emit() pushes an event to whoever currently subscribes to a
 * PublishSubject, so late subscribers miss earlier events, and serialized() gives a view whose
 * calls are serialized across threads.
 */
package com.melrerex.helpers

import io.reactivex.rxjava3.subjects.Subject
import io.reactivex.rxjava3.subjects.PublishSubject

object SecondarySignalRelay {
    private val subject: PublishSubject<Any> = PublishSubject.create()

    @JvmStatic
    val hasObservers: Boolean
        get() = subject.hasObservers()

    @JvmStatic
    fun emit() {
        subject.onNext(Any())
    }

    @JvmStatic
    fun serialized(): Subject<Any> {
        return subject.toSerialized()
    }
}
