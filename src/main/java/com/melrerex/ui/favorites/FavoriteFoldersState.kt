/*
 * Models the favorite-folders screen as Loading, Content or Error, each written to a Parcel and
 * read back by its CREATOR. In each subtype, writeToParcel and createFromParcel must handle the
 * same values in the same order. Content nests ManageFavoriteFoldersAdapterItem parcelables, and
 * their creators are found through the class name the Parcel records.
 */
package com.melrerex.ui.favorites

import android.os.Parcel
import android.os.Parcelable

sealed class FavoriteFoldersState : Parcelable {
    object Loading : FavoriteFoldersState() {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<Loading> = object : Parcelable.Creator<Loading> {
            override fun createFromParcel(parcel: Parcel): Loading {
                // The placeholder int written by writeToParcel is read and dropped so the parcel
                // position stays in step. The singleton is then returned, so identity survives a
                // round trip.
                parcel.readInt()
                return Loading
            }

            override fun newArray(size: Int): Array<Loading?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    data class Content(val items: List<ManageFavoriteFoldersAdapterItem>) : FavoriteFoldersState() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The count goes first so the creator knows how many items follow; for two items the
            // parcel holds 2 and then two parcelables.
            out.writeInt(items.size)
            items.forEach { out.writeParcelable(it, flags) }
        }

        class ContentCreator : Parcelable.Creator<Content> {
            // Entries are added exactly as read, including nulls.
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): Content {
                val count = parcel.readInt()
                return Content(
                    ArrayList<ManageFavoriteFoldersAdapterItem?>(count).apply {
                        repeat(count) {
                            // Items are read with this class's loader, which must be able to load
                            // every item subclass recorded by writeParcelable.
                            add(parcel.readParcelable(Content::class.java.classLoader))
                        }
                    } as List<ManageFavoriteFoldersAdapterItem>
                )
            }

            override fun newArray(size: Int): Array<Content?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Content> = ContentCreator()
        }
    }

    data class Error(val error: Throwable) : FavoriteFoldersState() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The throwable goes through Java serialization, so the exception and everything it
            // references must be serializable for the write to succeed.
            out.writeSerializable(error)
        }

        class ErrorCreator : Parcelable.Creator<Error> {
            override fun createFromParcel(parcel: Parcel): Error =
                Error(parcel.readSerializable() as Throwable)

            override fun newArray(size: Int): Array<Error?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Error> = ErrorCreator()
        }
    }
}
