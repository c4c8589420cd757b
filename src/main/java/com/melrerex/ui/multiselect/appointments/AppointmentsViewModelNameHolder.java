package com.melrerex.ui.multiselect.appointments;

/**
 * A rename or move of the view model does not update this plain string.
 */
public final class AppointmentsViewModelNameHolder {
    private AppointmentsViewModelNameHolder() {}

    /**
     * Fully qualified class name of the view model.
     */
    public static String viewModelClassName(){
        // Must equal the view model's fully qualified class name exactly.
        return "com.melrerex.ui.multiselect.appointments.MultiSelectAppointmentsViewModel";
    }
}
