/*
 * Models a name search's result list, its failure, or its in-progress state. Each case implements
 * Parcelable by hand with its own CREATOR, which reads exactly what the matching writeToParcel
 * wrote.
 */
package com.melrerex.ui.findapro

import android.os.Parcel
import android.os.Parcelable

sealed class NameSearchState : Parcelable {
    data class Content(val items: List<FindAProResultItem>) : NameSearchState() {
        override fun describeContents() = 0
        /**
         * Writes the item count first, so the reader knows how many parcelables follow.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(items.size)
            items.forEach {
                dest.writeParcelable(it, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Content> {
                override fun newArray(size: Int) = arrayOfNulls<Content>(size)
                override fun createFromParcel(source: Parcel): Content {
                    val itemsCount = source.readInt()
                    val items = buildList {
                        for (i in 0 until itemsCount) {
                            // The !! throws if an item comes back null, for example when the
                            // parcel does not match the format written above.
                            add(source.readParcelable<FindAProResultItem>(Content::class.java.classLoader)!!)
                        }
                    }

                    return Content(items)
                }
            }
        }
    }

    data class Error(val error: Throwable) : NameSearchState() {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The Throwable is stored through Java serialization, so writing fails if the error or
            // its cause holds a non-serializable field.
            dest.writeSerializable(error)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Error> {
                override fun newArray(size: Int) = arrayOfNulls<Error>(size)
                override fun createFromParcel(source: Parcel): Error = Error(source.readSerializable() as Throwable)
            }
        }
    }

    object Loading : NameSearchState() {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The int written here has no meaning of its own; createFromParcel reads it and
            // discards it, which keeps writer and reader in step.
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Loading> {
            override fun newArray(size: Int) = arrayOfNulls<Loading>(size)
            override fun createFromParcel(source: Parcel): Loading {
                source.readInt()

                // Returns the singleton, so identity checks against Loading still hold after
                // restore.
                return Loading
            }
        }
    }
}
