/*
 * Defines the entries of an agents bar: one per agent plus a More entry holding a count, each with
 * a stableId hashed from fixed text and, for agents, the agent key.
 */
package com.melrerex.ui.details.adapter

import android.os.Parcelable
import com.melrerex.HashUtil
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

sealed class BrokerAgentsBarItem : Parcelable {
    abstract val stableId: Long

    @Parcelize
    data class Agent(
        val agent: com.melrerex.API.models.Agent,
    ) : BrokerAgentsBarItem() {
        @IgnoredOnParcel
        override val stableId = HashUtil.hashStrings("agent", agent.agentKey)
    }

    @Parcelize
    data class More(
        val count: Int,
    ) : BrokerAgentsBarItem() {
        /**
         * Every More item gets the same id, whatever its count.
         */
        @IgnoredOnParcel
        override val stableId = HashUtil.hashString("more")
    }
}
