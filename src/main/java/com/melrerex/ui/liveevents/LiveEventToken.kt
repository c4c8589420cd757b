/*
 * Carries the three TokBox connection strings as a Parcelable so they can pass through Android
 * Parcels. writeToParcel and CREATOR must handle the fields in the same order.
 */
package com.melrerex.ui.liveevents

import android.os.Parcel
import android.os.Parcelable

data class LiveEventToken(
    val tokBoxApiKey: String,
    val tokBoxSessionId: String,
    val tokBoxToken: String,
) : Parcelable {
    override fun describeContents() = 0

    /**
     * The order here must match createFromParcel: api key, session id, then token.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(tokBoxApiKey)
        out.writeString(tokBoxSessionId)
        out.writeString(tokBoxToken)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LiveEventToken> {
            // The !! throws if a null string is read, but writeToParcel writes only non-null
            // fields.
            override fun createFromParcel(source: Parcel) = LiveEventToken(
                tokBoxApiKey = source.readString()!!,
                tokBoxSessionId = source.readString()!!,
                tokBoxToken = source.readString()!!,
            )

            override fun newArray(size: Int) = arrayOfNulls<LiveEventToken>(size)
        }
    }
}
