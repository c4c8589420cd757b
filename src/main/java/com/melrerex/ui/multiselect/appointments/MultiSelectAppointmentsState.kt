/*
 * Models the three states of the appointments multi-select screen (loading, loaded items and
 * failure) as Parcelable variants. Content writes the item count and then each item with
 * writeParcelable, which records the concrete subclass, so readParcelable can find that subclass's
 * CREATOR on the way back. Loading writes a single placeholder int, which its reader consumes
 * before returning the singleton. Error relies on Java serialization of the Throwable.
 */
package com.melrerex.ui.multiselect.appointments

import android.os.Parcel
import android.os.Parcelable

sealed class MultiSelectAppointmentsState : Parcelable {
    object Loading : MultiSelectAppointmentsState() {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Loading> {
            override fun createFromParcel(parcel: Parcel): Loading {
                // Consumes the placeholder int so the parcel position matches what was written.
                // The value itself is ignored.
                parcel.readInt()
                return Loading
            }

            override fun newArray(size: Int) = arrayOfNulls<Loading>(size)
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    data class Content(
        val items: List<MultiSelectAppointmentsItem>
    ) : MultiSelectAppointmentsState() {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Content> {
                override fun createFromParcel(parcel: Parcel): Content {
                    // The count written first sets how many items follow. A count of zero yields
                    // an empty list.
                    val size = parcel.readInt()
                    val items = ArrayList<MultiSelectAppointmentsItem>(size)
                    for (i in 0 until size) {
                        // Content's class loader resolves the item subclasses. The !! fails if an
                        // entry was written as null.
                        items.add(parcel.readParcelable<MultiSelectAppointmentsItem>(Content::class.java.classLoader)!!)
                    }
                    return Content(items)
                }

                override fun newArray(size: Int) = arrayOfNulls<Content>(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(items.size)
            items.forEach {
                out.writeParcelable(it, flags)
            }
        }
    }

    data class Error(
        val error: Throwable
    ) : MultiSelectAppointmentsState() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Error> {
                // The cast throws if the stored object is null or is not a Throwable. Writing
                // fails if the exception graph holds an object that cannot be serialized.
                override fun createFromParcel(parcel: Parcel) = Error(
                    parcel.readSerializable() as Throwable
                )

                override fun newArray(size: Int) = arrayOfNulls<Error>(size)
            }
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeSerializable(error)
        }
    }
}
