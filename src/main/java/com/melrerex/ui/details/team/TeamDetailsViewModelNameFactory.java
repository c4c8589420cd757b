/*
 * Exposes the team details view model name as a Factory<String>, checking it for null. create
 * always returns one lazily built holder instance.
 */
package com.melrerex.ui.details.team;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TeamDetailsViewModelNameFactory implements Factory<String> {
  @Override
  public String get() {
    return viewModelName();
  }

  public static TeamDetailsViewModelNameFactory create() {
    return TeamDetailsViewModelNameHolder.INSTANCE;
  }

  public static String viewModelName() {
    return Preconditions.checkNotNullFromProvides(TeamDetailsViewModelName.viewModelName());
  }

  private static final class TeamDetailsViewModelNameHolder {
    static final TeamDetailsViewModelNameFactory INSTANCE = new TeamDetailsViewModelNameFactory();
  }
}
