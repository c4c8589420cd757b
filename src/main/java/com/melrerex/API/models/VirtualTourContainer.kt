/*
 * Raw tour data for Gson and parcels, converted into VirtualTour below.
 */
package com.melrerex.API.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.melrerex.ViewUtils
import kotlinx.parcelize.Parcelize

@Parcelize
data class VirtualTourContainer(
    @SerializedName("url") val urlString: String?,
    @SerializedName("is_3d") val is3D: String?
) : Parcelable {
    /**
     * Returns null when attachmentStoreLazy yields null; is3D is true only for "1".
     */
    fun toVirtualTour() = ViewUtils.attachmentStoreLazy(urlString)?.let { VirtualTour(it, is3D == "1")  }
}
