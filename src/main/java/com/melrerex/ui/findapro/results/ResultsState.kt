/*
 * Describes a results screen as loading, as a page of rows with paging numbers, or as a failure,
 * and makes each state Parcelable. Content writes its rows as a counted sequence and reads them
 * back in the same order, relying on each row's own CREATOR. Loading round-trips one placeholder
 * int and returns the singleton. Error stores its Throwable through Java serialization.
 */
package com.melrerex.ui.findapro.results

import android.os.Parcel
import android.os.Parcelable

sealed class ResultsState : Parcelable {

    data class Content(
        val adapterItems: List<ResultsAdapterItem>,
        val total: Int,
        val start: Int,
    ) : ResultsState() {

        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            // Layout: the item count, then each row with its class name, then total, then start.
            // For example, two rows with total 50 and start 0 give 2, row, row, 50, 0, and the
            // creator must read them in exactly this order.
            out.writeInt(adapterItems.size)
            adapterItems.forEach { out.writeParcelable(it, flags) }
            out.writeInt(total)
            out.writeInt(start)
        }
        private object ContentCreator : Parcelable.Creator<Content> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): Content {
                val itemCount = parcel.readInt()
                val items = (0 until itemCount).map {
                    // This class's loader resolves the row subclass named in the parcel.
                    parcel.readParcelable<ResultsAdapterItem>(Content::class.java.classLoader)
                }
                val total = parcel.readInt()
                val start = parcel.readInt()
                // readParcelable returns nullable values, hence the unchecked cast to a list of
                // non-null rows.
                return Content(items as List<ResultsAdapterItem>, total, start)
            }
            override fun newArray(size: Int) = arrayOfNulls<Content>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Content> = ContentCreator
        }
    }

    object Loading : ResultsState() {

        @JvmField
        val CREATOR: Parcelable.Creator<Loading> = LoadingCreator

        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            // Same placeholder scheme as LoadingIndicator: the single int written here is read
            // back and discarded.
            out.writeInt(1)
        }
        private object LoadingCreator : Parcelable.Creator<Loading> {
            override fun createFromParcel(parcel: Parcel): Loading {
                // consume the int written above
                parcel.readInt()
                return Loading
            }
            override fun newArray(size: Int) = arrayOfNulls<Loading>(size)
        }
    }

    data class Error(
        val error: Throwable,
    ) : ResultsState() {

        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            // The Throwable travels through Java serialization rather than Parcelable, and the
            // creator casts the result of readSerializable back to Throwable.
            out.writeSerializable(error)
        }
        private object ErrorCreator : Parcelable.Creator<Error> {
            override fun createFromParcel(parcel: Parcel): Error {
                return Error(parcel.readSerializable() as Throwable)
            }
            override fun newArray(size: Int) = arrayOfNulls<Error>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Error> = ErrorCreator
        }
    }
}
