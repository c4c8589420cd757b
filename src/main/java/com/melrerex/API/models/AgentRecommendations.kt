/*
 * Parcelable page of recommendations with total and shown counts, passable between Android
 * components.
 */
package com.melrerex.API.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AgentRecommendations(
    val total: Int,
    val showing: Int,
    val recommendations: List<AgentRecommendation>
) : Parcelable
