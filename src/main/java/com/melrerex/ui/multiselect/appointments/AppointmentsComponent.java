/*
 * Declares the one injection method that AppointmentsBaseFragment.inject() calls with the
 * fragment.
 */
package com.melrerex.ui.multiselect.appointments;

public interface AppointmentsComponent {
    void inject(MultiSelectAppointmentsFragment fragment);
}
