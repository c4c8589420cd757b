/*
 * Fills the fields of LocationSettingsRequestActivity from three providers. The two fields shared
 * with BaseActivity are set through the static setters of BaseActivityMembersInjector, and this
 * class assigns only the LocationRepository.
 */
package com.melrerex.ui.base;

import com.melrerex.data.AccountService;
import com.melrerex.data.HarRepository;
import com.melrerex.data.LocationRepository;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class LocationSettingsActivityMembersInjector implements MembersInjector<LocationSettingsRequestActivity> {
    private final Provider<AccountService> sessionProvider;

    private final Provider<HarRepository> preferencesProvider;

    private final Provider<LocationRepository> storeProvider;

    public LocationSettingsActivityMembersInjector(Provider<AccountService> sessionProvider,
                                                   Provider<HarRepository> preferencesProvider, Provider<LocationRepository> storeProvider) {
        this.sessionProvider = sessionProvider;
        this.preferencesProvider = preferencesProvider;
        this.storeProvider = storeProvider;
    }

    public static MembersInjector<LocationSettingsRequestActivity> create(
            Provider<AccountService> sessionProvider,
            Provider<HarRepository> preferencesProvider, Provider<LocationRepository> storeProvider) {
        return new LocationSettingsActivityMembersInjector(sessionProvider, preferencesProvider, storeProvider);
    }

    @Override
    public void injectMembers(LocationSettingsRequestActivity instance) {
        // Inherited fields are set first, in the same order BaseActivityMembersInjector uses, and
        // then the subclass field.
        BaseActivityMembersInjector.injectSession(instance, sessionProvider.get());
        BaseActivityMembersInjector.injectPreferences(instance, preferencesProvider.get());
        // storeProvider supplies the LocationRepository, and get() is called once per injection.
        injectStore(instance, storeProvider.get());
    }

    /**
     * Public and static so that other injectors for subclasses can set this field directly; no
     * null check is made.
     */
    public static void injectStore(LocationSettingsRequestActivity instance,
                                   LocationRepository store) {
        instance.locationRepository = store;
    }
}
