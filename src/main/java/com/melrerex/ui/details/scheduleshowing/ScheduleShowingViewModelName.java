/*
 * Holds one fixed string naming the schedule-showing view model class, read through a static
 * method.
 */
package com.melrerex.ui.details.scheduleshowing;

public final class ScheduleShowingViewModelName {


    private ScheduleShowingViewModelName() {
    }

    public static String viewModelName() {
        return "com.melrerex.ui.details.scheduleshowing.ScheduleShowingViewModel";
    }
}
