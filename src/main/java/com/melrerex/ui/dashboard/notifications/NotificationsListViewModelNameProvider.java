/*
 * Exposes the class name as a Dagger Factory, with static methods for callers that skip the
 * instance.
 */
package com.melrerex.ui.dashboard.notifications;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

// Supplies the view model's class name as a map key.
public final class NotificationsListViewModelNameProvider implements Factory<String> {
    @Override
    public String get() {
        // Stateless forwarder to the static method below.
        return provideClassName();
    }

    public static NotificationsListViewModelNameProvider getInstance() {
        // The holder class creates the single instance only on first access.
        return SingletonHolder.INSTANCE;
    }

    public static String provideClassName() {
        // Cannot fail the null check, since the name is a literal.
        return Preconditions.checkNotNullFromProvides(NotificationsListViewModelName.getClassName());
    }

    private static final class SingletonHolder {
        private static final NotificationsListViewModelNameProvider INSTANCE = new NotificationsListViewModelNameProvider();
    }
}
