/*
 * Holds one fixed string naming the team details view model class.
 */
package com.melrerex.ui.details.team;

public final class TeamDetailsViewModelName {


    private TeamDetailsViewModelName() {
    }

    public static String viewModelName() {
        return "com.melrerex.ui.details.team.TeamDetailsViewModel";
    }
}
