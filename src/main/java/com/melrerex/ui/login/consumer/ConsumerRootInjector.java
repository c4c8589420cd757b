/*
 * ConsumerRootFragment's component must implement this, since inject() casts to it.
 */
package com.melrerex.ui.login.consumer;

public interface ConsumerRootInjector {
  void inject(ConsumerEmailFragment fragment);
}
