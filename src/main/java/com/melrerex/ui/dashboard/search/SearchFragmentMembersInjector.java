/*
 * Dagger members injector for SearchMapFragment. Each injectMembers call takes one IdStore from
 * its provider and stores it in the fragment's visitedListingsRepository field via the static
 * setter, which injection code can call without an injector instance.
 */
package com.melrerex.ui.dashboard.search;

import com.melrerex.data.IdStore;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SearchFragmentMembersInjector implements MembersInjector<SearchMapFragment> {

  private final Provider<IdStore> searchServiceProvider;

  public SearchFragmentMembersInjector(Provider<IdStore> searchServiceProvider) {
    this.searchServiceProvider = searchServiceProvider;
  }

  public static MembersInjector<SearchMapFragment> create(
      Provider<IdStore> searchServiceProvider) {
    return new SearchFragmentMembersInjector(searchServiceProvider);
  }

  public static void setService(SearchMapFragment instance,
      IdStore service) {
    instance.visitedListingsRepository = service;
  }

  @Override
  public void injectMembers(SearchMapFragment instance) {
    setService(instance, searchServiceProvider.get());
  }
}
