/*
 * Models gallery entries as a sealed set of parcelable kinds that wrap API models: photos, floor
 * plans, videos and virtual tours. Each kind derives a Long cacheKey from HashUtil.hashStrings
 * over a kind tag followed by identifying fields as strings. Being @IgnoredOnParcel, the key is
 * never written to a parcel and is computed again from the wrapped values whenever an item is
 * rebuilt.
 */
package com.melrerex.ui.details.listing.gallery

import android.net.Uri
import android.os.Parcelable
import com.melrerex.API.models.ListingDetails
import com.melrerex.API.models.VirtualTour
import com.melrerex.HashUtil
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

sealed class GalleryAdapterItem : Parcelable {

    abstract val cacheKey: Long

    @Parcelize
    data class Photo(val photo: ListingDetails.Photo) : GalleryAdapterItem() {
        @IgnoredOnParcel
        override val cacheKey = HashUtil.hashStrings(
            "photo",
            photo.url.toString(),
            photo.description
        )
    }

    @Parcelize
    data class FloorPlan(val floorPlan: ListingDetails.FloorPlan) : GalleryAdapterItem() {
        @IgnoredOnParcel
        override val cacheKey = HashUtil.hashStrings(
            "floor_plan",
            floorPlan.id.toString()
        )
    }

    @Parcelize
    data class Video(val media: ListingDetails.Media, val photo: Uri?) :
        GalleryAdapterItem() {
        /**
         * Only the media fields are hashed, so the preview photo does not affect the key.
         */
        @IgnoredOnParcel
        override val cacheKey = HashUtil.hashStrings(
            "video",
            media.category,
            media.type,
            media.url.toString(),
            media.isActive.toString()
        )
    }

    @Parcelize
    data class Tour(val virtualTour: VirtualTour, val photo: Uri?, val position: Int) :
        GalleryAdapterItem() {
        /**
         * Hashing the position keeps the same tour listed at two positions from sharing its hash
         * inputs.
         */
        @IgnoredOnParcel
        override val cacheKey = HashUtil.hashStrings(
            "tour",
            virtualTour.url.toString(),
            virtualTour.is3D.toString(),
            position.toString()
        )
    }
}
