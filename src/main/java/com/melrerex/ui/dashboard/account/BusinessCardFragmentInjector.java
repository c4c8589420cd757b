/*
 * Declares one void method taking a BusinessCardFragment, left for implementers.
 */
package com.melrerex.ui.dashboard.account;

public interface BusinessCardFragmentInjector {
  void injectBusinessCardFragment(BusinessCardFragment fragment);
}
