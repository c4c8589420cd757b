package com.melrerex.ui.homevalues;

// Injects the dependencies of NearbyHomeValueFragment, the nearby home value bottom sheet.
public interface NearbyHomeValueBottomSheetInjector {
    /**
     * Called at most once per instance, from NearbyHomeValueSheetHiltFragment.inject(), on its
     * component.
     */
    void injectBottomSheet(NearbyHomeValueFragment fragment);
}
