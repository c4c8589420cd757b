/*
 * ConsumerTabFragment casts its component to this to inject.
 */
package com.melrerex.ui.login.consumer;

public interface ConsumerTabInjector {
  void inject(ConsumerFragment fragment);
}
