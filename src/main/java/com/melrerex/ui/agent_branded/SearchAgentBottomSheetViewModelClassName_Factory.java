/*
 * Supplies the search-agent ViewModel class name to Dagger as a Factory of String. get and
 * provideViewModelClassName both pass the constant through checkNotNullFromProvides, which throws
 * on null; create returns one shared instance.
 */
package com.melrerex.ui.agent_branded;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class SearchAgentBottomSheetViewModelClassName_Factory implements Factory<String> {
  @Override
  public String get() {
    return provideViewModelClassName();
  }

  public static SearchAgentBottomSheetViewModelClassName_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideViewModelClassName() {
    return Preconditions.checkNotNullFromProvides(SearchAgentBottomSheetViewModelClassName.getViewModelClassName());
  }

  /**
   * This holder loads on the first create call, so the single instance is built lazily.
   */
  private static final class InstanceHolder {
    private static final SearchAgentBottomSheetViewModelClassName_Factory INSTANCE = new SearchAgentBottomSheetViewModelClassName_Factory();
  }
}
