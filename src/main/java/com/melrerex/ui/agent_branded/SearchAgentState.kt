/*
 * Represents the agent search states as Parcelable values, each with its own write and read code.
 * Error writes its throwable as a Serializable. Content writes an item count followed by each
 * item. Loading writes one int, which its reader discards before returning the single Loading
 * instance.
 */
package com.melrerex.ui.agent_branded

import android.os.Parcel
import android.os.Parcelable
import com.melrerex.ui.findapro.FindAProResultItem

sealed class SearchAgentState : Parcelable {

    data class Error(val error: Throwable) : SearchAgentState() {

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeSerializable(error)
        }

        /**
         * Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable
         * needs.
         */
        companion object CREATOR : Parcelable.Creator<Error> {
            override fun createFromParcel(parcel: Parcel) = Error(parcel.readSerializable() as Throwable)
            override fun newArray(size: Int): Array<Error?> = arrayOfNulls(size)
        }
    }

    data class Content(val items: List<FindAProResultItem>) : SearchAgentState() {

        override fun describeContents() = 0

        /**
         * The count comes first so the reader knows how many items follow; for two items the
         * parcel holds 2 and then both items in list order.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(items.size)
            items.forEach { out.writeParcelable(it, flags) }
        }

        companion object CREATOR : Parcelable.Creator<Content> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): Content {
                val size = parcel.readInt()
                return Content(
                    ArrayList<FindAProResultItem?>(size).apply {
                        repeat(size) {
                            add(parcel.readParcelable(Content::class.java.classLoader))
                        }
                    } as List<FindAProResultItem>
                )
            }

            override fun newArray(size: Int): Array<Content?> = arrayOfNulls(size)
        }
    }

    object Loading : SearchAgentState() {

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Loading> = object : Parcelable.Creator<Loading> {
            override fun createFromParcel(parcel: Parcel): Loading {
                parcel.readInt()
                return Loading
            }

            override fun newArray(size: Int): Array<Loading?> = arrayOfNulls(size)
        }
    }
}
