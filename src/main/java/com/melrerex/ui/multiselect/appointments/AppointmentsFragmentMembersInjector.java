/*
 * Fills the analyticsRepository field of MultiSelectAppointmentsFragment from a
 * Provider<TrackingRepository>. Each injectMembers() call asks the provider for a value and stores
 * it through the static injectData().
 */
package com.melrerex.ui.multiselect.appointments;

import com.melrerex.data.TrackingRepository;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class AppointmentsFragmentMembersInjector implements MembersInjector<MultiSelectAppointmentsFragment> {
    private final Provider<TrackingRepository> dataProvider;

    public AppointmentsFragmentMembersInjector(Provider<TrackingRepository> provider) {
        this.dataProvider = provider;
    }

    public static MembersInjector<MultiSelectAppointmentsFragment> create(Provider<TrackingRepository> provider) {
        return new AppointmentsFragmentMembersInjector(provider);
    }

    /**
     * Static so the field can be set without an injector instance; the field must stay visible
     * from this package for the assignment to compile.
     */
    public static void injectData(MultiSelectAppointmentsFragment multiSelectAppointmentsFragment, TrackingRepository analyticsRepository) {
        multiSelectAppointmentsFragment.analyticsRepository = analyticsRepository;
    }

    @Override
    public void injectMembers(MultiSelectAppointmentsFragment multiSelectAppointmentsFragment) {
        injectData(multiSelectAppointmentsFragment, this.dataProvider.get());
    }
}
