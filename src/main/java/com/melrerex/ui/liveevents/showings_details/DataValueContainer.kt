/*
 * Wraps the value shown beside a label in one of four shapes (a string resource id with an
 * optional string, plain text, a flag, or nothing) and makes each shape Parcelable. No subclass
 * writes a type marker, so the writer must record the class, as writeParcelable does, and each
 * CREATOR must read the same fields in the same order its writeToParcel wrote them.
 */
package com.melrerex.ui.liveevents.showings_details

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

sealed class DataValueContainer : Parcelable {

    /**
     * value defaults to null and can travel through the parcel as null.
     */
    data class ResIdValue(
        @StringRes
        val stringResId: Int,
        val value: String? = null,
    ) : DataValueContainer() {

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The id goes first, then the string, and createFromParcel reads them back in that
            // order; a null value is written by writeString and comes back as null from
            // readString.
            out.writeInt(stringResId)
            out.writeString(value)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ResIdValue> = object : Parcelable.Creator<ResIdValue> {
                override fun createFromParcel(parcel: Parcel): ResIdValue {
                    return ResIdValue(
                        stringResId = parcel.readInt(),
                        value = parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<ResIdValue?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class StringValue(
        val string: String
    ) : DataValueContainer() {

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(string)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<StringValue> = object : Parcelable.Creator<StringValue> {
                override fun createFromParcel(parcel: Parcel): StringValue {
                    // The !! throws a NullPointerException if the parcel holds a null string, so
                    // string is never null after reading.
                    return StringValue(
                        string = parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<StringValue?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class BooleanValue(
        val value: Boolean
    ) : DataValueContainer() {

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(if (value) 1 else 0)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BooleanValue> =
                object : Parcelable.Creator<BooleanValue> {
                    // Any non-zero int reads as true, so the stored 1 gives true and 0 gives
                    // false.
                    override fun createFromParcel(parcel: Parcel): BooleanValue {
                        return BooleanValue(
                            value = parcel.readInt() != 0
                        )
                    }

                    override fun newArray(size: Int): Array<BooleanValue?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * As an object there is one instance, and createFromParcel returns that same instance.
     */
    object Blank : DataValueContainer() {

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Writes a placeholder int whose value is never checked on reading.
            out.writeInt(1)
        }

        override fun describeContents(): Int = 0

        @JvmField
        val CREATOR: Parcelable.Creator<Blank> = object : Parcelable.Creator<Blank> {

            override fun createFromParcel(source: Parcel): Blank {
                // Consumes the int written by writeToParcel so the parcel position stays in step
                // for whatever is read next.
                source.readInt()
                return Blank
            }

            override fun newArray(size: Int): Array<Blank?> {
                return arrayOfNulls(size)
            }
        }
    }

}
