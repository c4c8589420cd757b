/*
 * Lets ChatConversation's base fragment inject itself after casting its component to this type.
 */
package com.melrerex.ui.dashboard.notifications.chat;

public interface ChatConversationEntryPoint {
  void injectChatConversation(ChatConversationFragment fragment);
}
