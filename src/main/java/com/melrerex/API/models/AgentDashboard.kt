/*
 * Makes the dashboard a Parcelable by writing its key and then each of the three lists as a count
 * followed by the elements. The Creator reads these back in the same order into new ArrayLists.
 */
package com.melrerex.API.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class AgentDashboard(
        val mopKey: String,
        val mopPages: List<MopPage>,
        val mlsPlatinum: List<AgentDashboardLink>,
        val quickAccess: List<AgentDashboardLink>
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(mopKey)
            writeInt(mopPages.size)
            mopPages.forEach { it.writeToParcel(out, flags) }
            writeInt(mlsPlatinum.size)
            mlsPlatinum.forEach { it.writeToParcel(out, flags) }
            writeInt(quickAccess.size)
            quickAccess.forEach { it.writeToParcel(out, flags) }
        }
    }

    companion object CREATOR : Parcelable.Creator<AgentDashboard> by Creator()

    class Creator : Parcelable.Creator<AgentDashboard> {
        override fun createFromParcel(parcel: Parcel): AgentDashboard {
            // The key is a non-null String, so writeToParcel always writes a string here, which is
            // why the read is asserted non-null.
            return AgentDashboard(parcel.readString()!!,
                    ArrayList<MopPage>().apply {
                        // Each element is written by its own writeToParcel with no class header,
                        // so it is read straight through its type's creator, count times. A count
                        // of 0 gives an empty list.
                        repeat(parcel.readInt()) { add(parcelableCreator<MopPage>().createFromParcel(parcel)) }
                    },
                    ArrayList<AgentDashboardLink>().apply {
                        repeat(parcel.readInt()) { add(AgentDashboardLink.CREATOR.createFromParcel(parcel)) }
                    },
                    ArrayList<AgentDashboardLink>().apply {
                        repeat(parcel.readInt()) { add(AgentDashboardLink.CREATOR.createFromParcel(parcel)) }
                    })
        }

        override fun newArray(size: Int): Array<AgentDashboard?> = arrayOfNulls(size)

    }
}
