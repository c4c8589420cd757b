/*
 * Models the items of an agents bar, either one agent or a "more" entry carrying a count, each
 * parcelable with a numeric key hashed from strings.
 */
package com.melrerex.ui.details

import android.os.Parcelable
import com.melrerex.HashUtil
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

sealed class BrokerAgentsBarItem : Parcelable {
    abstract val key: Long

    @Parcelize
    data class Agent(val agent: com.melrerex.API.models.Agent) : BrokerAgentsBarItem() {
        /**
         * Not parcelled because it is rebuilt from the agent key whenever the item is recreated.
         */
        @IgnoredOnParcel
        override val key = HashUtil.hashStrings("agent", agent.agentKey)
    }

    @Parcelize
    data class More(val count: Int) : BrokerAgentsBarItem() {
        /**
         * Every More item gets the same key, whatever its count.
         */
        @IgnoredOnParcel
        override val key: Long = HashUtil.hashString("more")
    }
}
