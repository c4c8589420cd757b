package com.melrerex.ui.homevalues;

// Injects the dependencies of NearbyHomeValueBottomSheetComponent.
public interface NearbyHomeValueBottomSheetInjector {
    /**
     * Called at most once per instance, from NearbyHomeValueSheetHiltFragment.inject(), on its
     * component.
     */
    void injectBottomSheet(NearbyHomeValueBottomSheetComponent fragment);
}
