package com.melrerex.ui.listing_details.mls_edit;

/**
 * Member injector for EditStatusActiveFragment, to be implemented by the component that builds that
 * fragment.
 */
public interface EditStatusActiveFragmentInjector {
  void inject(EditStatusActiveFragment fragment);
}
