/*
 * Serves AppointmentsViewModelNameHolder's name as a Factory<String>; get() and
 * provideViewModelName() both return it after a non-null check.
 */
package com.melrerex.ui.multiselect.appointments;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppointmentsViewModelNameProvider implements Factory<String> {
    private static final class InstanceHolder {
        /**
         * Built on the first create(), when this holder class initializes; it is stateless, so one
         * instance serves all callers.
         */
        private static final AppointmentsViewModelNameProvider INSTANCE = new AppointmentsViewModelNameProvider();

        static AppointmentsViewModelNameProvider instance() {
            return INSTANCE;
        }
    }

    public static AppointmentsViewModelNameProvider create() {
        return InstanceHolder.instance();
    }

    public static String provideViewModelName() {
        return Preconditions.checkNotNullFromProvides(AppointmentsViewModelNameHolder.viewModelClassName());
    }

    @Override
    public String get() {
        return provideViewModelName();
    }
}
