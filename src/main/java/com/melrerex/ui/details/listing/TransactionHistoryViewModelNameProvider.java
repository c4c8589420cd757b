/*
 * Supplies TransactionHistoryViewModelName.getName() through Dagger's Factory interface. get and
 * the static provideName return the same string.
 */
package com.melrerex.ui.details.listing;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the class name of TransactionHistoryViewModel.
 */
public final class TransactionHistoryViewModelNameProvider implements Factory<String> {
    public static TransactionHistoryViewModelNameProvider create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provideName() {
        // The null check throws only on a null value, and getName returns a non-null literal, so
        // the name is returned as is.
        return Preconditions.checkNotNullFromProvides(TransactionHistoryViewModelName.getName());
    }

    @Override
    public String get() {
        return provideName();
    }

    /**
     * The single shared instance is created the first time create reads INSTANCE, and JVM class
     * initialization makes that thread-safe.
     */
    private static final class InstanceHolder {
        private static final TransactionHistoryViewModelNameProvider INSTANCE = new TransactionHistoryViewModelNameProvider();
    }
}
