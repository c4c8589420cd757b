/*
 * A PublishSubject keeps no history, so an ApiDown posted while nothing is subscribed is dropped.
 */
package com.melrerex.helpers

import com.melrerex.API.models.NetworkException
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject

/**
 * Relays [NetworkException.ApiDown] errors to whoever observes them.
 */

object ApiDownNotifier {
    private val subject = PublishSubject.create<NetworkException.ApiDown>()
    @JvmStatic
    fun post(throwable: NetworkException.ApiDown) = subject.onNext(throwable)
    /**
     * Callers get a serialized wrapper, while post emits directly on the subject.
     */
    @JvmStatic
    fun observe(): Subject<NetworkException.ApiDown> = subject.toSerialized()
}
