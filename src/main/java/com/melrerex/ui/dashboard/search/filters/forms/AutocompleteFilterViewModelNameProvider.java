/*
 * Supplies AutocompleteFilterViewModel's fully qualified name as a dagger Factory of String;
 * create, the static provide method and get all lead back to the same constant from
 * AutocompleteFilterViewModelClassName.
 */
package com.melrerex.ui.dashboard.search.filters.forms;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Provides the fully qualified class name of {@code AutocompleteFilterViewModel}.
 */
public final class AutocompleteFilterViewModelNameProvider implements Factory<String> {
    /**
     * A nested holder class builds the shared instance on first use, so each call returns the same
     * object.
     */
    public static AutocompleteFilterViewModelNameProvider create() {
        return SingletonHolder.INSTANCE;
    }

    public static String provideAutocompleteFilterViewModelName() {
        return Preconditions.checkNotNullFromProvides(AutocompleteFilterViewModelClassName.getAutocompleteFilterViewModelName());
    }

    @Override
    public String get() {
        return provideAutocompleteFilterViewModelName();
    }

    private static final class SingletonHolder {
        private static final AutocompleteFilterViewModelNameProvider INSTANCE = new AutocompleteFilterViewModelNameProvider();
    }
}
