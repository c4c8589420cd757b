/*
 * Holds one page of notification results as parsed by Gson and converts it into the Notifications
 * model.
 */
package com.melrerex.API.models

import com.google.gson.annotations.SerializedName

data class NotificationsContainer(
    @SerializedName("status")
    val status: String?,
    @SerializedName("total")
    val total: Int,
    @SerializedName("start")
    val start: Int,
    @SerializedName("end")
    val end: Int,
    @SerializedName("per_page")
    val perPage: Int,
    @SerializedName("results")
    val results: List<NotificationItemContainer>,
) {
    /**
     * Paging fields are copied unchanged, but results whose toNotificationItem returns null are
     * dropped, so notifications can be shorter than results.
     */
    fun toNotifications() = Notifications(
        total = total,
        start = start,
        end = end,
        perPage = perPage,
        notifications = results.mapNotNull { it.toNotificationItem() }
    )
}
