/*
 * Defines the rows of a live event details screen as a closed set of Parcelable types, so that a
 * list of them can be saved and restored through a Parcel. Each subtype writes its own fields in a
 * fixed order, and its CREATOR reads them back in that same order. Which subtype's CREATOR runs is
 * decided by the caller's writeParcelable, which records the class name ahead of the fields.
 */
package com.melrerex.ui.liveevents.details

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.melrerex.ui.liveevents.LiveEventDetails

sealed class LiveEventDetailsItem : Parcelable {
    /**
     * Header writes no tag of its own: the parcel body is exactly what LiveEventDetails writes, so
     * reading has to go through LiveEventDetails.CREATOR with the same layout.
     */
    data class Header(val liveEventDetails: LiveEventDetails) : LiveEventDetailsItem() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) = liveEventDetails.writeToParcel(out, flags)
        companion object {
            @JvmField val CREATOR = object : Parcelable.Creator<Header> {
                override fun createFromParcel(parcel: Parcel) = Header(LiveEventDetails.CREATOR.createFromParcel(parcel))
                override fun newArray(size: Int) = arrayOfNulls<Header>(size)
            }
        }
    }

    /**
     * DateTime has the same body as Header. The two are told apart only by the class name that
     * writeParcelable stores before the body, not by anything written here.
     */
    data class DateTime(val liveEventDetails: LiveEventDetails) : LiveEventDetailsItem() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) = liveEventDetails.writeToParcel(out, flags)
        companion object {
            @JvmField val CREATOR = object : Parcelable.Creator<DateTime> {
                override fun createFromParcel(parcel: Parcel) = DateTime(LiveEventDetails.CREATOR.createFromParcel(parcel))
                override fun newArray(size: Int) = arrayOfNulls<DateTime>(size)
            }
        }
    }

    data class ClickableDataValue(
        val labelStringResId: Int,
        val value: DataValueContainer,
        val url: Uri
    ) : LiveEventDetailsItem() {
        override fun describeContents(): Int = 0
        /**
         * Fields are written as int, then value, then url, and createFromParcel reads them in that
         * same order, so changing the order on one side alone breaks restoration.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(labelStringResId)
            out.writeParcelable(value, flags)
            out.writeParcelable(url, flags)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ClickableDataValue> {
                // The ClickableDataValue class loader is passed so the nested Parcelable classes
                // can be found, and the !! makes a null read for value or url throw instead of
                // building an item.
                override fun createFromParcel(parcel: Parcel) = ClickableDataValue(
                    parcel.readInt(),
                    parcel.readParcelable<DataValueContainer>(ClickableDataValue::class.java.classLoader)!!,
                    parcel.readParcelable<Uri>(ClickableDataValue::class.java.classLoader)!!,
                )

                override fun newArray(size: Int) = arrayOfNulls<ClickableDataValue>(size)
            }
        }
    }

    data class DataValue(
        val labelStringResId: Int,
        val value: DataValueContainer,
    ) : LiveEventDetailsItem() {
        override fun describeContents(): Int = 0
        /**
         * Writes the same first two fields as ClickableDataValue, in the same order, but without
         * the url.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(labelStringResId)
            out.writeParcelable(value, flags)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<DataValue> {
                // Reads the int and then the container, matching writeToParcel; a null container
                // throws through !!.
                override fun createFromParcel(parcel: Parcel) = DataValue(
                    parcel.readInt(),
                    parcel.readParcelable<DataValueContainer>(DataValue::class.java.classLoader)!!,
                )

                override fun newArray(size: Int) = arrayOfNulls<DataValue>(size)
            }
        }
    }
}
