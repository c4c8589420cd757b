package com.melrerex.ui.login.consumer;

/**
 * The component returned by CreateAccountFragmentBase.generatedComponent() must implement this, since
 * inject() casts the component to it.
 */
public interface ConsumerFragmentInjector {
  void inject(CreateAccountFragment fragment);
}
