/*
 * Holds the id and links returned after a CMA is created. It is Parcelable so the result can be
 * passed between Android components. The parcel carries the id first, then url, then shortUrl.
 */
package com.melrerex.API.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CreateCmaResult(@SerializedName("id") var id: Int,
                           @SerializedName("url") var url: String?,
                           @SerializedName("short_url") var shortUrl: String?) : Parcelable {

    /**
     * The order here must match createFromParcel. writeString accepts null, so absent links
     * survive the round trip.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(url)
        out.writeString(shortUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        /**
         * JvmField makes CREATOR a static field, which Android requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CreateCmaResult> = object : Parcelable.Creator<CreateCmaResult> {
            // readString may return null, which the nullable url fields accept.
            override fun createFromParcel(source: Parcel): CreateCmaResult {
                return CreateCmaResult(id = source.readInt(),
                        url = source.readString(),
                        shortUrl = source.readString())
            }

            override fun newArray(size: Int): Array<CreateCmaResult?> = arrayOfNulls(size)
        }
    }
}
