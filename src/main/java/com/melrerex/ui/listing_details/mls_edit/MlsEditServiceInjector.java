package com.melrerex.ui.listing_details.mls_edit;

/**
 * HiltFragmentBaseD casts its component to this type to inject EditStatusSoldFragment.
 */
public interface MlsEditServiceInjector {

    void inject(EditStatusSoldFragment mlsEditStatusSoldService);
}
