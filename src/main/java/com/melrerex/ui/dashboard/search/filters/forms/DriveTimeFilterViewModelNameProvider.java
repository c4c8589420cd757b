package com.melrerex.ui.dashboard.search.filters.forms;

import providers.Preconditions;
import dagger.internal.b_2;

/**
 * Provides the fully qualified class name of {@code DriveTimeFilterViewModel}.
 */
public final class DriveTimeFilterViewModelNameProvider implements b_2<String> {
    /**
     * Always returns the one shared instance; the holder class defers creating it until the first
     * call.
     */
    public static DriveTimeFilterViewModelNameProvider create() {
        return SingletonHolder.INSTANCE;
    }

    public static String provideDriveTimeFilterViewModelName() {
        return Preconditions.f(DriveTimeFilterViewModelClassName.getDriveTimeFilterViewModelName());
    }

    @Override
    public String get() {
        // Gives the same value as the static method, for callers holding the provider instance.
        return provideDriveTimeFilterViewModelName();
    }

    private static final class SingletonHolder {
        private static final DriveTimeFilterViewModelNameProvider INSTANCE = new DriveTimeFilterViewModelNameProvider();
    }
}
