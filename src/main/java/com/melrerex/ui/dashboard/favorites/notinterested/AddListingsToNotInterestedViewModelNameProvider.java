/*
 * Supplies the class name string both as a Dagger Factory instance and through static calls that
 * bypass the instance.
 */
package com.melrerex.ui.dashboard.favorites.notinterested;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

// Supplies the view model's class name as a map key.
public final class AddListingsToNotInterestedViewModelNameProvider implements Factory<String> {
    @Override
    public String get() {
        // Every call returns the result of the static method below.
        return provideClassName();
    }

    public static AddListingsToNotInterestedViewModelNameProvider getInstance() {
        // Lazily created single instance via the holder idiom.
        return SingletonHolder.INSTANCE;
    }

    public static String provideClassName() {
        // The null check passes here because the name is a fixed literal.
        return Preconditions.checkNotNullFromProvides(AddListingsToNotInterestedViewModelName.getClassName());
    }

    private static final class SingletonHolder {
        private static final AddListingsToNotInterestedViewModelNameProvider INSTANCE = new AddListingsToNotInterestedViewModelNameProvider();
    }
}
