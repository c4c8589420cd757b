package com.melrerex.ui.login.realtor;

/**
 * The component returned by RealtorLoginFragmentBase.generatedComponent() must implement this, since
 * inject() casts the component to it.
 */
public interface RealtorFragmentInjector {
  void inject(RealtorLoginFragment fragment);
}
