package com.melrerex.ui.dashboard.search.filters.forms;

import providers.Preconditions;
import dagger.internal.b_2;

/**
 * Provides the fully qualified class name of {@code SchoolDistrictFilterViewModel}.
 */
public final class SchoolDistrictFilterViewModelNameProvider implements b_2<String> {
    /**
     * Always returns the one shared instance; the holder class defers creating it until the first
     * call.
     */
    public static SchoolDistrictFilterViewModelNameProvider create() {
        return SingletonHolder.INSTANCE;
    }

    public static String provideSchoolDistrictFilterViewModelName() {
        return Preconditions.f(SchoolDistrictFilterViewModelClassName.getSchoolDistrictFilterViewModelName());
    }

    @Override
    public String get() {
        // Gives the same value as the static method, for callers holding the provider instance.
        return provideSchoolDistrictFilterViewModelName();
    }

    private static final class SingletonHolder {
        private static final SchoolDistrictFilterViewModelNameProvider INSTANCE = new SchoolDistrictFilterViewModelNameProvider();
    }
}
