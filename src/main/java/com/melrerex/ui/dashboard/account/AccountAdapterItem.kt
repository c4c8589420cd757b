/*
 * Row types for the account list, each exposing a stableId computed through HashUtil from a fixed
 * label; Header and OptionsSection also mix in their resId.
 */
package com.melrerex.ui.dashboard.account

import com.melrerex.HashUtil
import com.melrerex.API.models.ConsumerStats

sealed class AccountAdapterItem {

    /**
     * HeroBanner and Stats hash a constant label, so every instance of each shares one id whatever
     * its fields hold.
     */
    abstract val stableId: Long

    data class HeroBanner(val matrixEnabled: Boolean) : AccountAdapterItem() {
        override val stableId: Long = HashUtil.hashString("hero-banner")
    }

    data class Stats(
        val isUserConnected: Boolean,
        val consumerStats: ConsumerStats,
    ) : AccountAdapterItem() {
        override val stableId: Long = HashUtil.hashString("consumer-stats")
    }

    data class Header(val resId: Int) : AccountAdapterItem() {
        override val stableId: Long = HashUtil.hashStringWithLong("header", resId.toLong())
    }

    data class OptionsSection(
        val resId: Int,
        val options: List<LinkMopItem>
    ) : AccountAdapterItem() {
        override val stableId: Long = HashUtil.hashStringWithLong("options-section", resId.toLong())
    }
}
