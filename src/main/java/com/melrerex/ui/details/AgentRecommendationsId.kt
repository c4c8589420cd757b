/*
 * Identifies whose recommendations a details screen shows: one agent by string key or one team by
 * integer id, each carrying the header labels and photo, and Parcelable so it can pass through
 * saved state.
 */
package com.melrerex.ui.details

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class AgentRecommendationsId : Parcelable {
    abstract val label1: String?
    abstract val label2: String?
    abstract val photoUrl: Uri?

    @Parcelize
    data class Agent(
        val agentKey: String,
        override val label1: String?,
        override val label2: String?,
        override val photoUrl: Uri?,
    ) : AgentRecommendationsId()

    @Parcelize
    data class Team(
        val teamId: Int,
        override val label1: String?,
        override val label2: String?,
        override val photoUrl: Uri?,
    ) : AgentRecommendationsId()
}
