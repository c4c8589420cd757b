/*
 * State of the team details screen: loading, a failure with its cause, or the loaded team with its
 * prepared adapter rows.
 */
package com.melrerex.ui.details.team

import com.melrerex.API.models.TeamDetails
import com.melrerex.ui.details.adapter.DetailItems

sealed class TeamUiState {
    data class Content(
        val teamDetails: TeamDetails,
        val adapterItems: List<DetailItems>,
    ) : TeamUiState()

    data class Error(
        val error: Throwable,
    ) : TeamUiState()

    object Loading : TeamUiState()
}
