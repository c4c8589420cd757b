package com.melrerex.ui.listing_details.mls_edit;

/**
 * HiltEditStatusPendingFragment casts its component to this type to inject EditStatusPendingFragment.
 */
public interface MlsEditDialogInjector {

    void inject(EditStatusPendingFragment mlsEditStatusPendingDialog);
}
