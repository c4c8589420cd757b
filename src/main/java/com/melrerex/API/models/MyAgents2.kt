/*
 * Lets the current agent, which may be absent, and the full agent list travel through an Android
 * Parcel. writeToParcel and createFromParcel must keep the same order: a presence flag, then the
 * optional agent, then a count followed by each list entry, all written through AgentInfo2's own
 * parcel code.
 */
package com.melrerex.API.models

import android.os.Parcel
import android.os.Parcelable

data class MyAgents2(
    val myAgent: AgentInfo2?,
    val allAgents: List<AgentInfo2>
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val agent = myAgent
        if (agent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            agent.writeToParcel(parcel, flags)
        }
        parcel.writeInt(allAgents.size)
        for (info in allAgents) {
            info.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MyAgents2> {
        override fun createFromParcel(parcel: Parcel): MyAgents2 {
            // A flag of 0 means no agent was written; any other value reads one from the parcel.
            val agent = if (parcel.readInt() == 0) null else AgentInfo2.CREATOR.createFromParcel(parcel)
            val size = parcel.readInt()
            val allAgents = ArrayList<AgentInfo2>(size)
            for (i in 0 until size) {
                allAgents.add(AgentInfo2.CREATOR.createFromParcel(parcel))
            }
            return MyAgents2(agent, allAgents)
        }

        override fun newArray(size: Int): Array<MyAgents2?> {
            return arrayOfNulls(size)
        }
    }
}
