/*
 * Contract the fragment component implements to inject ScheduleShowingFragment instances.
 */
package com.melrerex.ui.details.scheduleshowing;

public interface ScheduleShowingAltBaseFragmentInjector {
    void injectFragment(ScheduleShowingFragment fragment);
}
