/*
 * Dagger members injector that fills five fields of a HARApplication from providers. injectMembers
 * pulls one value from each provider and passes it to a static setter, in this order: worker
 * factory, account service, live-event repository, flag store, image loader. The static setters
 * can also be called on their own. Field names on HARApplication don't match the types: the
 * FlagStore goes into feedbackRepository, besides the two mappings described on the setters.
 */
package com.melrerex;

import com.melrerex.data.AccountService;
import com.melrerex.data.FlagStore;
import com.melrerex.data.LiveEventRepository;

import javax.inject.Provider;

public final class HARApplicationMembersInjector implements dagger.MembersInjector<HARApplication> {
    private final Provider<AccountService> appPreferencesProvider;
    private final Provider<FlagStore> settingsStoreProvider;
    private final Provider<coil.ImageLoader> imageLoaderProvider;
    private final Provider<LiveEventRepository> userSessionProvider;
    private final Provider<androidx.hilt.work.HiltWorkerFactory> workerFactoryProvider;

    /**
     * Parameter order (worker factory, account service, live events, flags, image loader) differs
     * from the field declaration order. create passes its arguments in this same order, so callers
     * must match it.
     */
    public HARApplicationMembersInjector(Provider<androidx.hilt.work.HiltWorkerFactory> workerFactoryProvider, Provider<AccountService> appPreferencesProvider, Provider<LiveEventRepository> userSessionProvider, Provider<FlagStore> settingsStoreProvider, Provider<coil.ImageLoader> imageLoaderProvider) {
        super();
        this.workerFactoryProvider = workerFactoryProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.userSessionProvider = userSessionProvider;
        this.settingsStoreProvider = settingsStoreProvider;
        this.imageLoaderProvider = imageLoaderProvider;
    }

    public static dagger.MembersInjector<HARApplication> create(Provider<androidx.hilt.work.HiltWorkerFactory> workerFactoryProvider, Provider<AccountService> appPreferencesProvider, Provider<LiveEventRepository> userSessionProvider, Provider<FlagStore> settingsStoreProvider, Provider<coil.ImageLoader> imageLoaderProvider) {
        return new HARApplicationMembersInjector(workerFactoryProvider, appPreferencesProvider, userSessionProvider, settingsStoreProvider, imageLoaderProvider);
    }

    public static void injectSettingsStore(HARApplication application, FlagStore settingsStore) {
        // The FlagStore instance is stored in the feedbackRepository field.
        application.feedbackRepository = settingsStore;
    }

    public static void injectImageLoader(HARApplication app, coil.ImageLoader imageLoader) {
        app.imageLoader = imageLoader;
    }

    /**
     * The parameter named contract is stored in liveEventsRepository.
     */
    public static void injectUserSession(HARApplication application, LiveEventRepository contract) {
        application.liveEventsRepository = contract;
    }

    /**
     * The AccountService is stored in the application's userRepository field.
     */
    public static void injectAppPreferences(HARApplication application, AccountService appPreferences) {
        application.userRepository = appPreferences;
    }

    public static void injectWorkerFactory(HARApplication application, androidx.hilt.work.HiltWorkerFactory hiltWorkerFactory) {
        application.workerFactory = hiltWorkerFactory;
    }

    @Override
    public void injectMembers(HARApplication instance) {
        // Each provider's get() runs once per injectMembers call; whether it returns a new or a
        // shared value depends on how that provider is bound.
        HARApplicationMembersInjector.injectWorkerFactory(instance, this.workerFactoryProvider.get());
        HARApplicationMembersInjector.injectAppPreferences(instance, this.appPreferencesProvider.get());
        HARApplicationMembersInjector.injectUserSession(instance, this.userSessionProvider.get());
        HARApplicationMembersInjector.injectSettingsStore(instance, this.settingsStoreProvider.get());
        HARApplicationMembersInjector.injectImageLoader(instance, this.imageLoaderProvider.get());
    }
}
