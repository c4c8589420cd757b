/*
 * The component is cast to this type by BaseBlockListFragment to run injection.
 */
package com.melrerex.ui.dashboard.notifications.chat_settings;

public interface BlockListEntryPoint {
  void injectBlockList(PredefinedMessagesFragment fragment);
}
