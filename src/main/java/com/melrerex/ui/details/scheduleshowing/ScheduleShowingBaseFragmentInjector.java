/*
 * Contract the fragment component implements to inject ShowingHistoryFragment instances.
 */
package com.melrerex.ui.details.scheduleshowing;

public interface ScheduleShowingBaseFragmentInjector {
    void injectFragment(ShowingHistoryFragment fragment);
}
