/*
 * Passes a list of agents through an Android Parcel by writing the list size and then each agent,
 * which createFromParcel reads back in that same order.
 */
package com.melrerex.API.models

import android.os.Parcel
import android.os.Parcelable

data class BrokerAgentsRoster(
    val agents: List<Agent>
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(agents.size)
        agents.forEach { it.writeToParcel(out, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BrokerAgentsRoster> = object : Parcelable.Creator<BrokerAgentsRoster> {
            // A size of 0 makes 1..0 an empty range, so the roster comes back with no agents.
            override fun createFromParcel(parcel: Parcel): BrokerAgentsRoster =
                BrokerAgentsRoster((1..parcel.readInt()).map { Agent.CREATOR.createFromParcel(parcel) })

            override fun newArray(size: Int): Array<BrokerAgentsRoster?> = arrayOfNulls(size)
        }
    }
}
