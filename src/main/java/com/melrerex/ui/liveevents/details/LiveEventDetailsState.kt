/*
 * Models the loading, error and loaded states of the live event details screen as Parcelable
 * types, so the current state can be saved and restored. Loading is a single shared object, and
 * Error carries a Throwable through Java serialization. Content parcels its LiveEventDetailsItem
 * rows one by one, each tagged with its class so that the right CREATOR rebuilds it.
 */
package com.melrerex.ui.liveevents.details

import android.os.Parcel
import android.os.Parcelable

sealed class LiveEventDetailsState : Parcelable {
    object Loading : LiveEventDetailsState() {
        override fun describeContents(): Int = 0
        /**
         * Writes a placeholder int so the body is not empty; createFromParcel consumes it and
         * returns the same singleton rather than a new instance.
         */
        override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(1)
        @JvmField val CREATOR = object : Parcelable.Creator<Loading> {
            override fun createFromParcel(parcel: Parcel): Loading {
                parcel.readInt()
                return Loading
            }

            override fun newArray(size: Int) = arrayOfNulls<Loading>(size)
        }
    }

    data class Error(val error: Throwable) : LiveEventDetailsState() {
        override fun describeContents(): Int = 0
        /**
         * This uses Java serialization, so the throwable and everything it references, such as its
         * cause, must be serializable for the write to succeed.
         */
        override fun writeToParcel(out: Parcel, flags: Int) = out.writeSerializable(error)
        companion object {
            @JvmField val CREATOR = object : Parcelable.Creator<Error> {
                override fun createFromParcel(parcel: Parcel) = Error(parcel.readSerializable() as Throwable)
                override fun newArray(size: Int) = arrayOfNulls<Error>(size)
            }
        }
    }

    data class Content(val items: List<LiveEventDetailsItem>) : LiveEventDetailsState() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            // The layout is the item count followed by each item. For two items that is 2, then
            // two class-tagged entries; an empty list writes just 0.
            out.writeInt(items.size)
            items.forEach { item -> out.writeParcelable(item, flags) }
        }

        companion object {
            @JvmField val CREATOR = object : Parcelable.Creator<Content> {
                override fun createFromParcel(parcel: Parcel): Content {
                    val count = parcel.readInt()
                    return Content(
                        ArrayList<LiveEventDetailsItem>(count).apply {
                            // Reads exactly count items, so the count must match what
                            // writeToParcel wrote; with a count of 0 the list stays empty.
                            repeat(count) {
                                add(parcel.readParcelable<LiveEventDetailsItem>(Content::class.java.classLoader)!!)
                            }
                        }
                    )
                }

                override fun newArray(size: Int) = arrayOfNulls<Content>(size)
            }
        }
    }
}
