/*
 * Wraps the teams array and converts it into Team objects, skipping entries whose id is missing or
 * not digits-only.
 */
package com.melrerex.API.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class RandomTeamsContainer(
    @SerializedName("teams")
    var containers: List<RandomTeamContainer>?,
) {
    fun toTeams(): List<Team> = (containers ?: emptyList()).mapNotNull { it.toTeam() }
}
