/*
 * Dagger members injector that fills the searchRepository field of a CmaChooseListingsFragment
 * from a ListingSearchRepository provider.
 */
package com.melrerex.ui.cma.new_cma;

import com.melrerex.data.ListingSearchRepository;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class DataSourceInjector implements MembersInjector<CmaChooseListingsFragment> {
    private final Provider<ListingSearchRepository> dataProvider;

    public DataSourceInjector(Provider<ListingSearchRepository> provider) {
        this.dataProvider = provider;
    }

    public static MembersInjector<CmaChooseListingsFragment> create(Provider<ListingSearchRepository> provider) {
        return new DataSourceInjector(provider);
    }

    public static void injectDataSource(CmaChooseListingsFragment cmaChooseListingsFragment, ListingSearchRepository listingSearchRepository) {
        // A direct field write, so searchRepository must be visible to this package; the static
        // form lets a caller inject a repository it already holds.
        cmaChooseListingsFragment.searchRepository = listingSearchRepository;
    }

    @Override 
    public void injectMembers(CmaChooseListingsFragment cmaChooseListingsFragment) {
        // Asks the provider on every call, so each injection gets whatever instance the provider
        // hands out then.
        injectDataSource(cmaChooseListingsFragment, this.dataProvider.get());
    }
}
