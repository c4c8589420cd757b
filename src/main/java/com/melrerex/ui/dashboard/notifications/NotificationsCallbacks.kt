/*
 * Callback contract in which only getTitle must be implemented; refresh and load-more default to
 * no-ops and the unread count to zero.
 */
package com.melrerex.ui.dashboard.notifications

interface NotificationsCallbacks {
    fun onRefresh() {
    }

    fun onLoadMore() {
    }

    fun getTitle(): String

    fun getUnreadCount(): Int {
        return 0
    }
}
