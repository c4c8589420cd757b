/*
 * Defines the parcelable rows of the nearby agents list: a header, one row per agent and a closing
 * Find a Pro button. Each row's Long id comes from hash() on a fixed tag.
 */
package com.melrerex.ui.findapro.nearby

import android.os.Parcelable
import androidx.annotation.StringRes
import com.melrerex.API.models.Agent
import com.melrerex.hash
import kotlinx.parcelize.Parcelize

sealed class NearbyAgentsAdapterItem : Parcelable {
    abstract val itemId: Long

    @Parcelize
    data class Header(@StringRes val label: Int) : NearbyAgentsAdapterItem() {
        override val itemId: Long
            get() = "header".hash()
    }

    @Parcelize
    data class AgentItem(val agent: Agent) : NearbyAgentsAdapterItem() {
        override val itemId: Long
            get() = "agent".hash(agent.agentKey, agent.memberNumber?.toString())
    }

    @Parcelize
    object FindAProButton : NearbyAgentsAdapterItem() {
        override val itemId: Long
            get() = "find-a-pro-button".hash()
    }
}
