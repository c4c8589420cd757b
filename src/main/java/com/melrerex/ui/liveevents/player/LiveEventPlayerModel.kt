/*
 * Parcelable data for one live event that the player view model reads from its saved state under
 * MODEL_KEY.
 */
package com.melrerex.ui.liveevents.player

import android.net.Uri
import android.os.Parcelable
import com.melrerex.ui.liveevents.LiveEventStatus
import com.melrerex.ui.liveevents.LiveEventVideoAsset
import kotlinx.parcelize.Parcelize

/**
 * The view model uses only videoAssets from this, keeping the assets whose url is non-null.
 */
@Parcelize
data class LiveEventPlayerModel(
    val id: Int,
    val isLive: Boolean,
    val title: String,
    val subtitle: String,
    val photoUrl: Uri?,
    val status: LiveEventStatus,
    val shareUrl: Uri?,
    val videoAssets: List<LiveEventVideoAsset>,
    val agentName: String?,
    val agentPhoto: Uri?,
    val agentBrokerName: String?,
) : Parcelable
