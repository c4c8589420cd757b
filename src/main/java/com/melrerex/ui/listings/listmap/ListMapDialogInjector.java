/*
 * Injection entry that HiltListMapBaseFragment.inject calls with itself cast to
 * ListingsListMapFragment2.
 */
package com.melrerex.ui.listings.listmap;

public interface ListMapDialogInjector {
  void inject(ListingsListMapFragment2 fragment);
}
