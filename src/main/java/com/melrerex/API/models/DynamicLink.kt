/*
 * Carries a dynamic link's long URL between Android components through Parcel. DynamicLink writes
 * nothing of its own: it delegates to its DynamicLinkData, and its Creator reads back through
 * DynamicLinkData.CREATOR, so both must keep the same single field in the same order.
 */
package com.melrerex.API.models

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class DynamicLink(val data: DynamicLinkData): Parcelable {

    data class DynamicLinkData(
        val longUrl: Uri?
    ): Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Written as a nullable parcelable, so a null longUrl comes back as null when read.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(longUrl, flags)
        }

        class Creator : Parcelable.Creator<DynamicLinkData> {
            /**
             * The class loader of DynamicLinkData is passed so the stored Uri can be loaded while
             * reading.
             */
            override fun createFromParcel(parcel: Parcel): DynamicLinkData {
                return DynamicLinkData(
                    parcel.readParcelable(DynamicLinkData::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<DynamicLinkData?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DynamicLinkData> = Creator()
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        data.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<DynamicLink> {
        override fun createFromParcel(parcel: Parcel): DynamicLink {
            return DynamicLink(
                DynamicLinkData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<DynamicLink?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DynamicLink> = Creator()
    }
}
