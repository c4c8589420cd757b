/*
 * Sets the eight injected fields of CarModeActivity. injectMembers first fills the two fields
 * declared for BaseActivity through the shared static setters of BaseActivityMembersInjector. It
 * then fills the six CarModeActivity fields through this class's own setters, each taking a value
 * from its provider's get() at injection time. Nothing is resolved when the injector is built, so
 * each injection asks the providers again.
 */
package com.melrerex.ui.car_mode;

import com.melrerex.data.AccountService;
import com.melrerex.data.CarModeRepository;
import com.melrerex.data.FlagStore;
import com.melrerex.data.HarRepository;
import com.melrerex.data.ListingApi;
import com.melrerex.data.ListingSearchRepository;
import com.melrerex.data.LocationRepository;
import com.melrerex.data.MapDataSource;
import com.melrerex.ui.base.BaseActivityMembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CarModeActivityMembersInjectorFull implements MembersInjector<CarModeActivity> {
    /**
     * Supplies the AccountService that the base setter stores in userRepository.
     */
    private final Provider<AccountService> sessionProvider;

    /**
     * Supplies the HarRepository that the base setter stores in abaRepository.
     */
    private final Provider<HarRepository> preferencesProvider;

    /**
     * Supplies the ListingSearchRepository for searchRepository.
     */
    private final Provider<ListingSearchRepository> storeProvider;

    /**
     * Supplies the LocationRepository for locationRepository.
     */
    private final Provider<LocationRepository> dataStoreProvider;

    private final Provider<CarModeRepository> repositoryProvider;

    /**
     * Supplies the ListingApi for listingDetailsRepository.
     */
    private final Provider<ListingApi> cacheProvider;

    /**
     * Supplies the MapDataSource for parcelsRepository.
     */
    private final Provider<MapDataSource> serviceProvider;

    /**
     * Supplies the FlagStore for feedbackRepository.
     */
    private final Provider<FlagStore> helperProvider;

    /**
     * The providers are matched by position, and create passes them through in the same order, so
     * argument order matters.
     */
    public CarModeActivityMembersInjectorFull(Provider<AccountService> sessionProvider,
                                              Provider<HarRepository> preferencesProvider, Provider<ListingSearchRepository> storeProvider,
                                              Provider<LocationRepository> dataStoreProvider,
                                              Provider<CarModeRepository> repositoryProvider, Provider<ListingApi> cacheProvider,
                                              Provider<MapDataSource> serviceProvider, Provider<FlagStore> helperProvider) {
        this.sessionProvider = sessionProvider;
        this.preferencesProvider = preferencesProvider;
        this.storeProvider = storeProvider;
        this.dataStoreProvider = dataStoreProvider;
        this.repositoryProvider = repositoryProvider;
        this.cacheProvider = cacheProvider;
        this.serviceProvider = serviceProvider;
        this.helperProvider = helperProvider;
    }

    /**
     * Plain factory around the constructor; it does not validate the providers.
     */
    public static MembersInjector<CarModeActivity> create(
            Provider<AccountService> sessionProvider,
            Provider<HarRepository> preferencesProvider,
            Provider<ListingSearchRepository> storeProvider,
            Provider<LocationRepository> dataStoreProvider,
            Provider<CarModeRepository> repositoryProvider,
            Provider<ListingApi> cacheProvider,
            Provider<MapDataSource> serviceProvider,
            Provider<FlagStore> helperProvider) {
        return new CarModeActivityMembersInjectorFull(sessionProvider, preferencesProvider, storeProvider, dataStoreProvider, repositoryProvider, cacheProvider, serviceProvider, helperProvider);
    }

    @Override
    public void injectMembers(CarModeActivity instance) {
        // Inherited fields go first and reuse the base injector's setters, so the assignment logic
        // for them lives in one place.
        BaseActivityMembersInjector.injectSession(instance, sessionProvider.get());
        BaseActivityMembersInjector.injectPreferences(instance, preferencesProvider.get());
        // The remaining calls follow the constructor order; if a provider throws, injection stops
        // with earlier fields already set and later ones untouched.
        injectSearchRepository(instance, storeProvider.get());
        injectLocationRepository(instance, dataStoreProvider.get());
        injectCarModeRepository(instance, repositoryProvider.get());
        injectListingDetailsRepository(instance, cacheProvider.get());
        injectParcelsRepository(instance, serviceProvider.get());
        injectFeedbackRepository(instance, helperProvider.get());
    }

    /**
     * Each setter is public and static so that a subclass injector can reuse it, and it assigns
     * without a null check.
     */
    public static void injectSearchRepository(CarModeActivity instance,
                                              ListingSearchRepository repository) {
        instance.searchRepository = repository;
    }

    public static void injectLocationRepository(CarModeActivity instance,
                                                LocationRepository repository) {
        instance.locationRepository = repository;
    }

    public static void injectCarModeRepository(CarModeActivity instance,
                                               CarModeRepository repository) {
        instance.carModeRepository = repository;
    }

    public static void injectListingDetailsRepository(CarModeActivity instance,
                                                      ListingApi repository) {
        instance.listingDetailsRepository = repository;
    }

    public static void injectParcelsRepository(CarModeActivity instance,
                                               MapDataSource repository) {
        instance.parcelsRepository = repository;
    }

    public static void injectFeedbackRepository(CarModeActivity instance,
                                                FlagStore repository) {
        instance.feedbackRepository = repository;
    }
}
