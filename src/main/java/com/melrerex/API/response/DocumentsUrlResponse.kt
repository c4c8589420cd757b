/*
 * Carries a status and a link string read from JSON and converts the link to a Uri. It also
 * travels through a Parcel as two strings.
 */
package com.melrerex.API.response

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.google.gson.annotations.SerializedName
import com.melrerex.ViewUtils

data class DocumentsUrlResponse(
    @SerializedName("status")
    val status: String?,
    @SerializedName("link")
    val link: String?
): Parcelable {

    fun toUri(): Uri = ViewUtils.parseUri(link)

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes status and then link, and createFromParcel must read them back in this same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(status)
        out.writeString(link)
    }

    /**
     * The companion is named CREATOR so that Android's Parcelable lookup finds it.
     */
    companion object CREATOR : Creator<DocumentsUrlResponse> {
        override fun createFromParcel(parcel: Parcel): DocumentsUrlResponse {
            return DocumentsUrlResponse(
                status = parcel.readString(),
                link = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DocumentsUrlResponse?> = arrayOfNulls(size)
    }
}
