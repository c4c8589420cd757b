package com.melrerex.ui.multiselect.compare;

import dagger.internal.b_2;
import dagger.internal.c_2;

public final class CompareViewModelNameProvider implements b_2<String> {
    /**
     * Holder idiom: INSTANCE is built on the first create() call, and class initialization makes
     * that thread-safe.
     */
    private static final class InstanceHolder {
        private static final CompareViewModelNameProvider INSTANCE = new CompareViewModelNameProvider();

        static CompareViewModelNameProvider instance() {
            return INSTANCE;
        }
    }

    public static CompareViewModelNameProvider create() {
        return InstanceHolder.instance();
    }

    /**
     * Static, so callers can get the name without an instance.
     */
    public static String provideViewModelName() {
        return c_2.f(CompareViewModelNameHolder.viewModelClassName());
    }

    @Override
    public String get() {
        // Builds the value again on each call; the string never changes.
        return provideViewModelName();
    }
}
