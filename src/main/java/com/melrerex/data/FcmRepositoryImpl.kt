/*
 * Fetches the Firebase messaging registration token in two forms. fetchValue wraps the token Task
 * in an RxJava Single, and fetchValueSuspend awaits it on the injected dispatcher; both log the
 * token.
 */
package com.melrerex.data

import com.google.firebase.Firebase
import com.google.firebase.messaging.messaging
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.NoSuchElementException
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FcmRepositoryImpl @Inject constructor(
    private val ioDispatcher: CoroutineDispatcher,
) : ValueSource {

    override fun fetchValue(): Single<String> {
        // Each subscription runs requestToken again, so every subscriber starts its own token
        // request.
        return Single.create(::requestToken)
    }

    private fun requestToken(emitter: SingleEmitter<String>) {
        Firebase.messaging.token
            .addOnSuccessListener { token ->
                if (!emitter.isDisposed) {
                    // A null or blank token fails the Single with NoSuchElementException, and
                    // nothing is emitted once the subscriber has disposed.
                    if (!token.isNullOrBlank()) {
                        Timber.i("FCM Registration Token: %s", token)
                        emitter.onSuccess(token)
                    } else {
                        emitter.onError(NoSuchElementException())
                    }
                }
            }
            .addOnFailureListener { e ->
                emitter.tryOnError(e)
            }
    }

    override suspend fun fetchValueSuspend(): String = withContext(ioDispatcher) {
        // Unlike fetchValue, a blank token is returned as is, and a failed task throws from await.
        val fcmToken = Firebase.messaging.token.await()
        Timber.i("FCM Registration Token: %s", fcmToken)
        fcmToken
    }
}
