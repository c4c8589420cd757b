/*
 * Parcelable audio tour model holding a string-to-string languages map plus share and audio Uris.
 */
package com.melrerex.API.models

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ListingAudioTour(
    val languages: Map<String, String>,
    val shareUrl: Uri,
    val audioUrl: Uri
) : Parcelable
