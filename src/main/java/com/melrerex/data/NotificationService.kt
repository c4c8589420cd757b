/*
 * Declares notification calls; markRead returns no handle, while fetchNotifications returns a
 * paged Single.
 */
package com.melrerex.data

import com.melrerex.API.models.Notifications
import io.reactivex.rxjava3.core.Single

interface NotificationService {

    fun markRead(notificationId: Int)

    fun fetchNotifications(type: String, unreadOnly: Boolean, page: Int?, pageSize: Int?): Single<Notifications>
}
