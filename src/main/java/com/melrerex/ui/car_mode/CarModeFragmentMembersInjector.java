/*
 * Sets the single CarModeRepository field of CarModeListingsFragment, taking the value from its
 * provider each time injectMembers runs.
 */
package com.melrerex.ui.car_mode;

import com.melrerex.data.CarModeRepository;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CarModeFragmentMembersInjector implements MembersInjector<CarModeListingsFragment> {
    private final Provider<CarModeRepository> dataProvider;

    public CarModeFragmentMembersInjector(Provider<CarModeRepository> dataProvider) {
        // Stores the provider only; no repository is requested until injection.
        this.dataProvider = dataProvider;
    }

    public static MembersInjector<CarModeListingsFragment> create(
            Provider<CarModeRepository> dataProvider) {
        return new CarModeFragmentMembersInjector(dataProvider);
    }

    @Override
    public void injectMembers(CarModeListingsFragment instance) {
        injectCarModeRepository(instance, dataProvider.get());
    }

    /**
     * Public and static so it can be called without an injector instance; plain assignment with no
     * null check.
     */
    public static void injectCarModeRepository(CarModeListingsFragment instance,
                                               CarModeRepository repository) {
        instance.carModeRepository = repository;
    }
}
