/*
 * Parcelable value pairing a tour's Uri with its 3D flag.
 */
package com.melrerex.API.models

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VirtualTour(
    val url: Uri,
    val is3D: Boolean
): Parcelable
