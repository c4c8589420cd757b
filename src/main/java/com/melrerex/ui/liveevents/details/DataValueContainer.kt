/*
 * Wraps a displayable value in one of four parcelable variants: a plain string, a string resource
 * id with an optional value, a boolean, or a blank. Each variant writes its fields in the same
 * order that its creator reads them back. Each variant also exposes CREATOR as a static field
 * through @JvmField, which is where Android's Parcelable lookup expects it.
 */
package com.melrerex.ui.liveevents.details

import android.os.Parcel
import android.os.Parcelable

sealed class DataValueContainer : Parcelable {

    data class StringValue(val string: String) : DataValueContainer() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcelOut: Parcel, flags: Int) {
            parcelOut.writeString(string)
        }

        class StringValueCreator : Parcelable.Creator<StringValue> {
            override fun createFromParcel(parcelIn: Parcel): StringValue {
                // The !! throws if the parcel holds null. writeToParcel never writes null, because
                // string is non-null.
                return StringValue(parcelIn.readString()!!)
            }

            override fun newArray(size: Int): Array<StringValue?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<StringValue> = StringValueCreator()
        }
    }

    data class ResIdValue(val stringResId: Int, val value: String? = null) : DataValueContainer() {

        override fun describeContents(): Int = 0

        /**
         * The int goes first, then the nullable string, and the creator reads them in the same
         * order. A null value comes back as null.
         */
        override fun writeToParcel(parcelOut: Parcel, flags: Int) {
            parcelOut.writeInt(stringResId)
            parcelOut.writeString(value)
        }

        class ResIdValueCreator : Parcelable.Creator<ResIdValue> {
            override fun createFromParcel(parcelIn: Parcel): ResIdValue {
                return ResIdValue(parcelIn.readInt(), parcelIn.readString())
            }

            override fun newArray(size: Int): Array<ResIdValue?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ResIdValue> = ResIdValueCreator()
        }
    }

    data class BooleanValue(val value: Boolean) : DataValueContainer() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcelOut: Parcel, flags: Int) {
            // The boolean is stored as an int, and any nonzero value reads back as true.
            parcelOut.writeInt(if (value) 1 else 0)
        }

        class BooleanValueCreator : Parcelable.Creator<BooleanValue> {
            override fun createFromParcel(parcelIn: Parcel): BooleanValue {
                return BooleanValue(parcelIn.readInt() != 0)
            }

            override fun newArray(size: Int): Array<BooleanValue?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BooleanValue> = BooleanValueCreator()
        }
    }

    object Blank : DataValueContainer() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcelOut: Parcel, flags: Int) {
            // Writes one int that the creator reads and discards, so writes and reads stay in
            // step.
            parcelOut.writeInt(1)
        }

        class BlankCreator : Parcelable.Creator<Blank> {
            override fun createFromParcel(parcelIn: Parcel): Blank {
                parcelIn.readInt()
                // Returns the singleton, so identity checks against Blank still hold after
                // unparceling.
                return Blank
            }

            override fun newArray(size: Int): Array<Blank?> = arrayOfNulls(size)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Blank> = BlankCreator()
    }
}
