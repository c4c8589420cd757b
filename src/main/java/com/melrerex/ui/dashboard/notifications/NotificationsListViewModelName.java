/*
 * Non-instantiable holder returning the NotificationsListViewModel's fully qualified class name as
 * a string.
 */
package com.melrerex.ui.dashboard.notifications;

public final class NotificationsListViewModelName {
    private NotificationsListViewModelName() {}

    public static String getClassName() {
        return "com.melrerex.ui.dashboard.notifications.NotificationsListViewModel";
    }
}
