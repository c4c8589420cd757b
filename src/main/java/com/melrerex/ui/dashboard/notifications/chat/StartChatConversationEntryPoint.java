/*
 * BaseStartChatConversationFragment casts its component to this interface to trigger injection.
 */
package com.melrerex.ui.dashboard.notifications.chat;

public interface StartChatConversationEntryPoint {
  void injectStartChatConversation(OpenChatDialogFragment fragment);
}
