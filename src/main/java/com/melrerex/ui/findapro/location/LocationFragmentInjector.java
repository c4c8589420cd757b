/*
 * Declares the component method that fills the injected fields of a LocationSearchFragment.
 */
package com.melrerex.ui.findapro.location;

public interface LocationFragmentInjector {
  void inject(LocationSearchFragment fragment);
}
