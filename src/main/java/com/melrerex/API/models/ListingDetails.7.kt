package com.melrerex.API.models

import android.net.Uri
import android.os.Parcelable
import com.melrerex.Utils.WktPolygon
import kotlinx.parcelize.Parcelize

/**
 * The constructor is private, so code outside this class cannot build an instance directly.
 */
@Parcelize
class ListingDetails private constructor(
    private val media: List<Media>,
    private val description: String,
    private val type: ListingType,
    private val mortgage: Mortgage,
) : Parcelable {

    @Parcelize
    data class Media(
        val type: String,
        val category: String,
        val url: Uri,
        val isActive: Boolean,
    ) : Parcelable {

        /**
         * Matches on the type's prefix ignoring case, so both "audio/mpeg" and "Audio" count. A
         * type can satisfy at most one of isAudio and isVideo.
         */
        fun isAudio() = type.startsWith("audio", ignoreCase = true)
        fun isVideo() = type.startsWith("video", ignoreCase = true)
    }

    @Parcelize
    data class Mortgage(
        val monthlyPayment: Float,
        val monthlyTax: Float,
        val principalInterest: Float,
        val rate: Float,
        val term: Int,
        val year: Int,
    ) : Parcelable

    @Parcelize
    data class Photo(
        val url: Uri,
        val description: String?,
    ) : Parcelable

    @Parcelize
    data class PrintOption(
        val name: String,
        val url: Uri,
    ) : Parcelable

    @Parcelize
    data class NeighborhoodInfo(
        val subdivisionName: String,
        val description: String?,
        val detailsUrl: Uri,
        val photoUrl: Uri?,
        val polygons: List<WktPolygon>,
    ) : Parcelable
}
