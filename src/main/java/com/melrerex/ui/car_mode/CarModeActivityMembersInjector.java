/*
 * Sets three repository fields on a CarModeListingFragment from providers. injectMembers calls
 * get() once on each provider and passes the result to a public static setter, which other code
 * can also call directly.
 */
package com.melrerex.ui.car_mode;

import com.melrerex.data.CarModeRepository;
import com.melrerex.data.ShareService;
import com.melrerex.data.UserDataService;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CarModeActivityMembersInjector implements MembersInjector<CarModeListingFragment> {
    private final Provider<CarModeRepository> dataProvider;

    private final Provider<UserDataService> sessionProvider;

    private final Provider<ShareService> storeProvider;

    public CarModeActivityMembersInjector(Provider<CarModeRepository> dataProvider,
                                          Provider<UserDataService> sessionProvider, Provider<ShareService> storeProvider) {
        this.dataProvider = dataProvider;
        this.sessionProvider = sessionProvider;
        this.storeProvider = storeProvider;
    }

    /**
     * Static entry point that only wraps the constructor; the providers are kept and not resolved
     * until injectMembers runs.
     */
    public static MembersInjector<CarModeListingFragment> create(
            Provider<CarModeRepository> dataProvider,
            Provider<UserDataService> sessionProvider, Provider<ShareService> storeProvider) {
        return new CarModeActivityMembersInjector(dataProvider, sessionProvider, storeProvider);
    }

    @Override
    public void injectMembers(CarModeListingFragment instance) {
        // Fields are set in a fixed order, and the setters assign plainly with no null check, so a
        // null from a provider is stored as is.
        injectCarModeRepository(instance, dataProvider.get());
        // sessionProvider supplies the UserDataService stored in favoritesRepository.
        injectFavoritesRepository(instance, sessionProvider.get());
        // storeProvider supplies the ShareService stored in shortUrlRepository.
        injectShortUrlRepository(instance, storeProvider.get());
    }

    public static void injectCarModeRepository(CarModeListingFragment instance, CarModeRepository repository) {
        instance.carModeRepository = repository;
    }

    public static void injectFavoritesRepository(CarModeListingFragment instance, UserDataService repository) {
        instance.favoritesRepository = repository;
    }

    public static void injectShortUrlRepository(CarModeListingFragment instance, ShareService repository) {
        instance.shortUrlRepository = repository;
    }
}
