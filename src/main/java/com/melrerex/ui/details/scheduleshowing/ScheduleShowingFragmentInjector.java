/*
 * Contract the fragment component implements to inject ScheduleShowingDialog instances.
 */
package com.melrerex.ui.details.scheduleshowing;

public interface ScheduleShowingFragmentInjector {
    void injectFragment(ScheduleShowingDialog fragment);
}
