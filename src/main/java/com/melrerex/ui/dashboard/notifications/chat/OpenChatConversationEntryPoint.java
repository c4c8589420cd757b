/*
 * The component from BaseOpenChatConversationFragment's get2 is cast to this type to run
 * injection.
 */
package com.melrerex.ui.dashboard.notifications.chat;

public interface OpenChatConversationEntryPoint {
  void injectOpenChatConversation(StartChatConversationFragment fragment);
}
