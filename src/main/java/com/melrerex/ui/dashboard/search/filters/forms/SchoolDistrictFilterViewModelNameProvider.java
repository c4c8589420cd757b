/*
 * Supplies SchoolDistrictFilterViewModel's fully qualified name as a dagger Factory of String;
 * create, the static provide method and get all lead back to the same constant from
 * SchoolDistrictFilterViewModelClassName.
 */
package com.melrerex.ui.dashboard.search.filters.forms;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Provides the fully qualified class name of {@code SchoolDistrictFilterViewModel}.
 */
public final class SchoolDistrictFilterViewModelNameProvider implements Factory<String> {
    /**
     * A nested holder class builds the shared instance on first use, so each call returns the same
     * object.
     */
    public static SchoolDistrictFilterViewModelNameProvider create() {
        return SingletonHolder.INSTANCE;
    }

    public static String provideSchoolDistrictFilterViewModelName() {
        return Preconditions.checkNotNullFromProvides(SchoolDistrictFilterViewModelClassName.getSchoolDistrictFilterViewModelName());
    }

    @Override
    public String get() {
        return provideSchoolDistrictFilterViewModelName();
    }

    private static final class SingletonHolder {
        private static final SchoolDistrictFilterViewModelNameProvider INSTANCE = new SchoolDistrictFilterViewModelNameProvider();
    }
}
