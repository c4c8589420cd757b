/*
 * A Dagger factory for the HomeValuesViewModel class name string, shared as one lazily created
 * instance.
 */
package com.melrerex.ui.homevalues;

/**
 * Provides the string key of the ViewModel.
 */
public final class HomeValuesViewModelNameProvider implements dagger.internal.Factory<String> {
    private static final class Holder {
        private static final HomeValuesViewModelNameProvider INSTANCE = new HomeValuesViewModelNameProvider();
    }
    @Override
    public String get() {
        return provideName();
    }
    public static HomeValuesViewModelNameProvider create() {
        return Holder.INSTANCE;
    }
    public static String provideName() {
        // Throws NullPointerException if the name is null; otherwise it returns the constant
        // unchanged, so each get yields the same string.
        return dagger.internal.Preconditions.checkNotNullFromProvides(HomeValuesViewModelName.getViewModelClassName());
    }
}
