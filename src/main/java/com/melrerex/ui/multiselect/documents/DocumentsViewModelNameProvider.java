package com.melrerex.ui.multiselect.documents;

import dagger.internal.b_2;
import dagger.internal.c_2;

public final class DocumentsViewModelNameProvider implements b_2<String> {
    /**
     * Holder idiom: INSTANCE is built on the first create() call, and class initialization makes
     * that thread-safe.
     */
    private static final class InstanceHolder {
        private static final DocumentsViewModelNameProvider INSTANCE = new DocumentsViewModelNameProvider();

        static DocumentsViewModelNameProvider instance() {
            return INSTANCE;
        }
    }

    public static DocumentsViewModelNameProvider create() {
        return InstanceHolder.instance();
    }

    /**
     * Static, so callers can get the name without an instance.
     */
    public static String provideViewModelName() {
        return c_2.f(DocumentsViewModelNameHolder.viewModelClassName());
    }

    @Override
    public String get() {
        // Builds the value again on each call; the string never changes.
        return provideViewModelName();
    }
}
