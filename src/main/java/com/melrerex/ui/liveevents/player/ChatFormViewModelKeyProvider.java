/*
 * Dagger Factory that returns ChatFormViewModelName.className() as the key; its lone instance
 * lives in InstanceHolder and is built on the first getInstance() call.
 */
package com.melrerex.ui.liveevents.player;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the view model's class name as a binding key.
 */
public final class ChatFormViewModelKeyProvider implements Factory<String> {
  public static ChatFormViewModelKeyProvider getInstance() {
    return InstanceHolder.instance();
  }

  public static String provideKey() {
    // Yields com.melrerex.ui.liveevents.player.ChatFormViewModel after the non-null check.
    return Preconditions.checkNotNullFromProvides(ChatFormViewModelName.className());
  }

  @Override
  public String get() {
    // This instance method delegates to the static provideKey().
    return provideKey();
  }

  private static final class InstanceHolder {
    private static final ChatFormViewModelKeyProvider INSTANCE = new ChatFormViewModelKeyProvider();

    static ChatFormViewModelKeyProvider instance() {
      return INSTANCE;
    }
  }
}
