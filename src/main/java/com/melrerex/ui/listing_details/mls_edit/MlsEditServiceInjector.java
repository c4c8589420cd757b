package com.melrerex.ui.listing_details.mls_edit;

/**
 * HiltEditStatusSoldFragment casts its component to this type to inject EditStatusSoldFragment.
 */
public interface MlsEditServiceInjector {

    void inject(EditStatusSoldFragment mlsEditStatusSoldService);
}
