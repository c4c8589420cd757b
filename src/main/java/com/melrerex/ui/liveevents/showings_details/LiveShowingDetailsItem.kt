/*
 * Models the entries of a live showing's details as Parcelable items: a header and a date/time
 * entry built from the same LiveEventDetails, a labelled value, and a labelled value tied to a
 * Uri. Header and DateTime hand their parcel format to LiveEventDetails. The labelled items write
 * a label resource id followed by nested Parcelables, whose classes writeParcelable records so
 * that readParcelable can find the matching CREATOR.
 */
package com.melrerex.ui.liveevents.showings_details

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.melrerex.ui.liveevents.LiveEventDetails

sealed class LiveShowingDetailsItem : Parcelable {

    /**
     * Header and DateTime carry the same payload in the same format, so only their class tells
     * them apart.
     */
    data class Header(val liveEventDetails: LiveEventDetails) : LiveShowingDetailsItem() {

        override fun writeToParcel(out: Parcel, flags: Int) {
            // LiveEventDetails writes the whole payload, so the CREATOR must read it with
            // LiveEventDetails.CREATOR to stay aligned.
            liveEventDetails.writeToParcel(out, flags)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Header> = object : Parcelable.Creator<Header> {
                override fun createFromParcel(parcel: Parcel): Header {
                    return Header(
                        liveEventDetails = LiveEventDetails.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<Header?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class DateTime(val liveEventDetails: LiveEventDetails) : LiveShowingDetailsItem() {

        override fun writeToParcel(out: Parcel, flags: Int) {
            liveEventDetails.writeToParcel(out, flags)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DateTime> = object : Parcelable.Creator<DateTime> {
                override fun createFromParcel(parcel: Parcel): DateTime {
                    return DateTime(
                        liveEventDetails = LiveEventDetails.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<DateTime?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class DataValue(
        @StringRes
        val labelStringResId: Int,
        val value: DataValueContainer
    ) : LiveShowingDetailsItem() {

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(labelStringResId)
            // writeParcelable stores the container's class before its fields, which tells the
            // reader which DataValueContainer subclass follows.
            out.writeParcelable(value, flags)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DataValue> = object : Parcelable.Creator<DataValue> {
                override fun createFromParcel(parcel: Parcel): DataValue {
                    return DataValue(
                        labelStringResId = parcel.readInt(),
                        value = parcel.readParcelable(DataValue::class.java.classLoader)!!
                    )
                }

                override fun newArray(size: Int): Array<DataValue?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class ClickableDataValue(
        @StringRes
        val labelStringResId: Int,
        val value: DataValueContainer,
        val url: Uri
    ) : LiveShowingDetailsItem() {

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(labelStringResId)
            out.writeParcelable(value, flags)
            // The Uri goes last, after the label and the container, and createFromParcel reads the
            // three in exactly this order.
            out.writeParcelable(url, flags)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ClickableDataValue> =
                object : Parcelable.Creator<ClickableDataValue> {
                    override fun createFromParcel(parcel: Parcel): ClickableDataValue {
                        return ClickableDataValue(
                            labelStringResId = parcel.readInt(),
                            value = parcel.readParcelable(ClickableDataValue::class.java.classLoader)!!,
                            url = parcel.readParcelable(ClickableDataValue::class.java.classLoader)!!
                        )
                    }

                    override fun newArray(size: Int): Array<ClickableDataValue?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }
}
