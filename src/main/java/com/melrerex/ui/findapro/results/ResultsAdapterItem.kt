/*
 * Models the rows of a results list as a closed set: a single loading placeholder, plus wrappers
 * around an agent result or a broker result. Each row has an itemId that HashUtil derives from a
 * type tag and the result's key. Every row is Parcelable, so a list of them can be saved and
 * restored. Agent and Broker hand their parcel content to the wrapped result's own writer and
 * CREATOR. The placeholder writes one int and returns the same object when read.
 */
package com.melrerex.ui.findapro.results

import android.os.Parcel
import android.os.Parcelable
import com.melrerex.HashUtil
import com.melrerex.ui.findapro.FindAProResultItem

sealed class ResultsAdapterItem : Parcelable {

    /**
     * Id for the list row, built only from a fixed tag and the result's key, so it does not depend
     * on which instance holds the result.
     */
    abstract val itemId: Long

    object LoadingIndicator : ResultsAdapterItem() {

        private val stableId = HashUtil.hashString("loading-indicator")

        @JvmField
        val CREATOR: Parcelable.Creator<LoadingIndicator> = LoadingIndicatorCreator

        override val itemId: Long
            get() = stableId

        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            // Placeholder value: the creator below must consume exactly this one int so that any
            // later values in the same parcel stay aligned.
            out.writeInt(1)
        }
        private object LoadingIndicatorCreator : Parcelable.Creator<LoadingIndicator> {
            override fun createFromParcel(parcel: Parcel): LoadingIndicator {
                // consume the int written above
                parcel.readInt()
                return LoadingIndicator
            }
            override fun newArray(size: Int) = arrayOfNulls<LoadingIndicator>(size)
        }
    }

    data class Agent(
        val agent: FindAProResultItem.Agent,
    ) : ResultsAdapterItem() {

        /**
         * The "agent" tag keeps an agent's hash input apart from a broker's that has the same key
         * string.
         */
        override val itemId: Long = HashUtil.hashStrings("agent", agent.agentKey)

        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            // No fields of its own are written, so AgentCreator can read straight through the
            // wrapped type's CREATOR.
            agent.writeToParcel(out, flags)
        }
        private object AgentCreator : Parcelable.Creator<Agent> {
            override fun createFromParcel(parcel: Parcel): Agent {
                return Agent(FindAProResultItem.Agent.CREATOR.createFromParcel(parcel))
            }
            override fun newArray(size: Int) = arrayOfNulls<Agent>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Agent> = AgentCreator
        }
    }

    data class Broker(
        val broker: FindAProResultItem.Broker,
    ) : ResultsAdapterItem() {

        /**
         * The "broker" tag plays the same role as "agent" above, keyed by officeKey.
         */
        override val itemId: Long = HashUtil.hashStrings("broker", broker.officeKey)

        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            broker.writeToParcel(out, flags)
        }
        private object BrokerCreator : Parcelable.Creator<Broker> {
            override fun createFromParcel(parcel: Parcel): Broker {
                return Broker(FindAProResultItem.Broker.CREATOR.createFromParcel(parcel))
            }
            override fun newArray(size: Int) = arrayOfNulls<Broker>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Broker> = BrokerCreator
        }
    }
}
