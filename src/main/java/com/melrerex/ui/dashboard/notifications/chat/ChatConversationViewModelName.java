package com.melrerex.ui.dashboard.notifications.chat;

/**
 * Holds one fully qualified view model class name as a constant. The private constructor blocks
 * instances.
 */
public final class ChatConversationViewModelName {
    private ChatConversationViewModelName() {
    }

    public static String getClassName() {
        return "com.melrerex.ui.dashboard.notifications.chat.ChatConversationViewModel";
    }
}
