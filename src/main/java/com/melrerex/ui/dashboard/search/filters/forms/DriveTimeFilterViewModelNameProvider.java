/*
 * Supplies DriveTimeFilterViewModel's fully qualified name as a dagger Factory of String; create,
 * the static provide method and get all lead back to the same constant from
 * DriveTimeFilterViewModelClassName.
 */
package com.melrerex.ui.dashboard.search.filters.forms;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Provides the fully qualified class name of {@code DriveTimeFilterViewModel}.
 */
public final class DriveTimeFilterViewModelNameProvider implements Factory<String> {
    /**
     * A nested holder class builds the shared instance on first use, so each call returns the same
     * object.
     */
    public static DriveTimeFilterViewModelNameProvider create() {
        return SingletonHolder.INSTANCE;
    }

    public static String provideDriveTimeFilterViewModelName() {
        return Preconditions.checkNotNullFromProvides(DriveTimeFilterViewModelClassName.getDriveTimeFilterViewModelName());
    }

    @Override
    public String get() {
        return provideDriveTimeFilterViewModelName();
    }

    private static final class SingletonHolder {
        private static final DriveTimeFilterViewModelNameProvider INSTANCE = new DriveTimeFilterViewModelNameProvider();
    }
}
