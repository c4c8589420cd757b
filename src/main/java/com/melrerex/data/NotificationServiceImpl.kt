/*
 * Implements NotificationService over the injected HarApi. markRead subscribes on its own on the
 * io scheduler, discards success and sends any failure to MarkReadErrorHandler for logging, so
 * callers never learn the outcome. fetchNotifications returns an unsubscribed Single that maps the
 * container to Notifications, leaving threading to the caller.
 */
package com.melrerex.data

import com.melrerex.API.models.Notifications
import com.melrerex.API.models.NotificationsContainer
import com.melrerex.Utils.AppHelpers
import com.melrerex.data.remote.HarApi
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class NotificationServiceImpl @Inject constructor(
    harService: HarApi
) : NotificationService {

    private val service = harService

    /**
     * Serves as markRead's success callback, which discards the result.
     */
    private fun doNothing() {
    }

    override fun markRead(notificationId: Int) {
        // The Disposable from subscribe is not kept, so the request cannot be cancelled once
        // started and runs until success or error.
        service.markNotificationRead(notificationId)
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .subscribe({ doNothing() }, MarkReadErrorHandler)
    }

    override fun fetchNotifications(
        type: String,
        unreadOnly: Boolean,
        page: Int?,
        pageSize: Int?
    ): Single<Notifications> {
        // The flag goes out as an int, unreadOnly true giving 1 and false giving 0, while a null
        // page or pageSize is passed on as null.
        return service.getNotifications(type, if (unreadOnly) 1 else 0, page, pageSize)
            .map(NotificationsMapper)
    }

    private object NotificationsMapper : Function<NotificationsContainer, Notifications> {
        override fun apply(container: NotificationsContainer): Notifications = container.toNotifications()
    }

    private object MarkReadErrorHandler : Consumer<Throwable> {
        override fun accept(e: Throwable) {
            Timber.d("Marking notification as read failed.")
            AppHelpers.logError(e)
        }
    }
}
