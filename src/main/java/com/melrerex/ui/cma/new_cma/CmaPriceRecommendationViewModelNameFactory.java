/*
 * Exposes the string from CmaPriceRecommendationViewModelName through a Dagger Factory<String>.
 * get() delegates to the static provideViewModelName(), which throws if the value is null. The
 * holder class creates the one shared instance only when getInstance() is first called.
 */
package com.melrerex.ui.cma.new_cma;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CmaPriceRecommendationViewModelNameFactory implements Factory<String> {
  public static CmaPriceRecommendationViewModelNameFactory getInstance() {
    return InstanceHolder.getInstance();
  }

  public static String provideViewModelName() {
    return Preconditions.checkNotNullFromProvides(CmaPriceRecommendationViewModelName.getViewModelName());
  }

  @Override
  public String get() {
    return provideViewModelName();
  }

  private static final class InstanceHolder {
    private static final CmaPriceRecommendationViewModelNameFactory INSTANCE = new CmaPriceRecommendationViewModelNameFactory();

    static CmaPriceRecommendationViewModelNameFactory getInstance() {
      return INSTANCE;
    }
  }
}
