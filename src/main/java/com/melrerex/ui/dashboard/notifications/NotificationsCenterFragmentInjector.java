/*
 * Method the component uses to inject a NotificationsCenterFragment.
 */
package com.melrerex.ui.dashboard.notifications;

public interface NotificationsCenterFragmentInjector {
    void inject(NotificationsCenterFragment fragment);
}
