/*
 * Dagger factory that yields the view model class name. create always returns one shared instance,
 * and get delegates to the static provideName.
 */
package com.melrerex.ui.dashboard.explore.sell_your_home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

// Supplies the class name of SellYourHomeViewModel.
public final class SellYourHomeViewModelNameProvider implements Factory<String> {
    public static SellYourHomeViewModelNameProvider create() {
        return InstanceHolder.getInstance();
    }

    public static String provideName() {
        // Fails with a NullPointerException if the name is null, since it comes from a provides
        // method.
        return Preconditions.checkNotNullFromProvides(SellYourHomeViewModelNames.getViewModelName());
    }

    @Override
    public String get() {
        return provideName();
    }

    /**
     * Holder idiom: INSTANCE is built the first time create is called, thread-safely by class
     * initialization.
     */
    private static final class InstanceHolder {
        private static final SellYourHomeViewModelNameProvider INSTANCE = new SellYourHomeViewModelNameProvider();

        static SellYourHomeViewModelNameProvider getInstance() {
            return INSTANCE;
        }
    }
}
