package com.melrerex.ui.listing_details.mls_edit;

/**
 * HiltMlsEditDateFragment casts its component to this type to inject MlsEditDateFragment.
 */
public interface BaseFragmentInjector {

    void injectBase(MlsEditDateFragment mlsEditDateFragment);
}
