/*
 * Method through which the component injects an AllNotificationsFragment.
 */
package com.melrerex.ui.dashboard.notifications;

public interface NotificationsListFragmentInjector {
    void inject(AllNotificationsFragment fragment);
}
