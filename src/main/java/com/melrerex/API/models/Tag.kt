package com.melrerex.API.models

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * One tag placed on a photo: what it marks and where, positionX and positionY being the point on
 * the photo it is pinned to.
 */
@Keep
@Parcelize
data class Tag(
    val description: String,
    val group: String,
    val id: String,
    val name: String,
    val positionX: Float,
    val positionY: Float,
    val title: String,
    val displayFlag: String
) : Parcelable
