package com.melrerex.ui.homevalues;

public final class NearbyHomeValueBottomSheetViewModelName {
    private NearbyHomeValueBottomSheetViewModelName() {}
    /** Returns the fully qualified name of the ViewModel. */
    public static String getViewModelClassName() {
        // Must match the ViewModel's package and class name; the compiler does not check this
        // string.
        return "com.melrerex.ui.homevalues.NearbyHomeValueBottomSheetViewModel";
    }
}
