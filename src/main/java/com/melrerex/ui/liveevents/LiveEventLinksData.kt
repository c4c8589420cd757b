/*
 * Carries the five event URIs between Android components as a Parcelable. writeToParcel and
 * ParcelCreator.createFromParcel must keep the same field order, since the parcel stores values by
 * position and holds no names.
 */
package com.melrerex.ui.liveevents

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class LiveEventLinksData(
    val editUrl: Uri?,
    val shareUrl: Uri?,
    val registeredUrl: Uri?,
    val questionsUrl: Uri?,
    val feedbackUrl: Uri?,
) : Parcelable {
    class ParcelCreator : Parcelable.Creator<LiveEventLinksData> {
        override fun createFromParcel(parcel: Parcel): LiveEventLinksData {
            // Reads back in write order: edit, share, registered, questions, feedback; swapping
            // two lines would silently swap those URIs.
            return LiveEventLinksData(
                parcel.readParcelable(LiveEventLinksData::class.java.classLoader),
                parcel.readParcelable(LiveEventLinksData::class.java.classLoader),
                parcel.readParcelable(LiveEventLinksData::class.java.classLoader),
                parcel.readParcelable(LiveEventLinksData::class.java.classLoader),
                parcel.readParcelable(LiveEventLinksData::class.java.classLoader),
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<LiveEventLinksData>(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null Uri is written as a null marker, so readParcelable returns null for it.
        out.writeParcelable(editUrl, flags)
        out.writeParcelable(shareUrl, flags)
        out.writeParcelable(registeredUrl, flags)
        out.writeParcelable(questionsUrl, flags)
        out.writeParcelable(feedbackUrl, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LiveEventLinksData> = ParcelCreator()
    }
}
