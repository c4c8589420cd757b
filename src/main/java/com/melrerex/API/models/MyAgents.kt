/*
 * Parcels an optional chosen agent alongside the list of all agents. writeToParcel writes a
 * presence flag with the agent, then the count and each list entry. Creator reads that same
 * sequence back through AgentInfo2.CREATOR.
 */
package com.melrerex.API.models

import android.os.Parcel
import android.os.Parcelable

data class MyAgents(
  val myAgent: AgentInfo2?,
  val allAgents: List<AgentInfo2>
) : Parcelable {

  class Creator : Parcelable.Creator<MyAgents> {
    override fun createFromParcel(parcel: Parcel): MyAgents {
      // Reads the presence flag before anything else; when it is 0 no agent record follows, so the
      // next int is the list count.
      return MyAgents(
        myAgent = parcel.readInt().takeIf { it != 0 }?.let { AgentInfo2.CREATOR.createFromParcel(parcel) },
        allAgents = mutableListOf<AgentInfo2>().apply {
          repeat(parcel.readInt()) { add(AgentInfo2.CREATOR.createFromParcel(parcel)) }
        }
      )
    }

    override fun newArray(size: Int): Array<MyAgents?> {
      return arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    myAgent?.let{
      with(dest) {
        writeInt(1)
        it.writeToParcel(this, flags)
      }
    } ?: dest.writeInt(0)

    with(dest) {
      writeInt(allAgents.size)
      allAgents.forEach { it.writeToParcel(this, flags) }
    }

  }

  companion object {
    @JvmField
    val CREATOR = Creator()
  }
}
