/*
 * Serves DocumentsViewModelNameHolder's name as a Factory<String>; get() and
 * provideViewModelName() both return it after a non-null check.
 */
package com.melrerex.ui.multiselect.documents;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DocumentsViewModelNameProvider implements Factory<String> {
    private static final class InstanceHolder {
        /**
         * Built on the first create(), when this holder class initializes; because it is
         * stateless, one instance serves all callers.
         */
        private static final DocumentsViewModelNameProvider INSTANCE = new DocumentsViewModelNameProvider();

        static DocumentsViewModelNameProvider instance() {
            return INSTANCE;
        }
    }

    public static DocumentsViewModelNameProvider create() {
        return InstanceHolder.instance();
    }

    public static String provideViewModelName() {
        return Preconditions.checkNotNullFromProvides(DocumentsViewModelNameHolder.viewModelClassName());
    }

    @Override
    public String get() {
        return provideViewModelName();
    }
}
