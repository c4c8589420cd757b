/*
 * Non-instantiable holder returning the ChatListViewModel's fully qualified class name string.
 */
package com.melrerex.ui.dashboard.notifications;

public final class ChatListViewModelName {
    private ChatListViewModelName() {}

    public static String getClassName() {
        return "com.melrerex.ui.dashboard.notifications.ChatListViewModel";
    }
}
