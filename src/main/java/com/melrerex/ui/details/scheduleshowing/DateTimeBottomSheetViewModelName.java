/*
 * Holds one fixed string naming the date-time bottom sheet view model class, readable only through
 * a static method.
 */
package com.melrerex.ui.details.scheduleshowing;

public final class DateTimeBottomSheetViewModelName {


    private DateTimeBottomSheetViewModelName() {
    }

    public static String viewModelName() {
        return "com.melrerex.ui.details.scheduleshowing.DateTimeBottomSheetViewModel";
    }
}
