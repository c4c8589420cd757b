/*
 * Holds a list of agents so it can be passed through a Parcel. writeToParcel writes the count and
 * then each agent's own data. The private Parcel constructor, reached only through CREATOR, reads
 * that count and rebuilds the same number of agents with Agent.CREATOR.
 */
package com.melrerex.API.models

import android.os.Parcel
import android.os.Parcelable

class NearbyAgents(
    var agents: List<Agent>
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        mutableListOf<Agent>().apply {
            val agentCount = parcel.readInt()
            repeat(agentCount) {
                add(Agent.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // An empty list writes just 0, which reads back as an empty list.
            writeInt(agents.size)
            agents.forEach {
                it.writeToParcel(this, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NearbyAgents> = object : Parcelable.Creator<NearbyAgents> {
            override fun createFromParcel(parcel: Parcel): NearbyAgents {
                return NearbyAgents(parcel)
            }

            override fun newArray(size: Int): Array<NearbyAgents?> {
                return arrayOfNulls(size)
            }
        }
    }
}
