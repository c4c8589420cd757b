/*
 * Parcelable wrapper for a result total plus the list of AgentShowing items. It writes the total,
 * then the list size, then each showing. CREATOR reads the same sequence back.
 */
package com.melrerex.API.models

import android.os.Parcel
import android.os.Parcelable

data class AgentShowings(
    val total: Int,
    val showings: List<AgentShowing>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(total)
        // The size is written separately from total because total need not equal the list length,
        // and the reader needs the exact count.
        out.writeInt(showings.size)
        showings.forEach { it.writeToParcel(out, flags) }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<AgentShowings> = object : Parcelable.Creator<AgentShowings> {
            override fun createFromParcel(parcel: Parcel): AgentShowings {
                val total = parcel.readInt()
                val showingsCount = parcel.readInt()
                // Reads the showings one after another from the same parcel position, in write
                // order.
                val showings = (0 until showingsCount).map { AgentShowing.CREATOR.createFromParcel(parcel) }
                return AgentShowings(total, showings)
            }

            override fun newArray(size: Int): Array<AgentShowings?> = arrayOfNulls(size)
        }
    }
}
