/*
 * Provides the AbaAgentActivities ViewModel class name to Dagger as a Factory of String; get and
 * provideViewModelClassName both null-check the constant via checkNotNullFromProvides, and create
 * returns one shared instance.
 */
package com.melrerex.ui.agent_branded.agent;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class AbaAgentActivitiesViewModelClassName_Factory implements Factory<String> {
  @Override
  public String get() {
    return provideViewModelClassName();
  }

  public static AbaAgentActivitiesViewModelClassName_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideViewModelClassName() {
    return Preconditions.checkNotNullFromProvides(AbaAgentActivitiesViewModelClassName.getViewModelClassName());
  }

  /**
   * Loaded on the first create call, so the sole instance is built lazily.
   */
  private static final class InstanceHolder {
    private static final AbaAgentActivitiesViewModelClassName_Factory INSTANCE = new AbaAgentActivitiesViewModelClassName_Factory();
  }
}
