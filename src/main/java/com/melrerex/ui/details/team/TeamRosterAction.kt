/*
 * One-time actions for the team roster: open sharing for a team URL, or dismiss.
 */
package com.melrerex.ui.details.team

sealed class TeamRosterAction {
    data class OpenShareTeam(
        val urlString: String,
    ) : TeamRosterAction()

    object Dismiss : TeamRosterAction()
}
