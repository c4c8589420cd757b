package com.melrerex.ui.listing_details.mls_edit;

/**
 * Member injector for MlsEditTextFragment, to be implemented by the component that builds that
 * fragment.
 */
public interface MlsEditSheetInjector {
  void inject(MlsEditTextFragment fragment);
}
