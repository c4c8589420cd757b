/*
 * Row types of an account list, each with a stableId that HashUtil derives from a fixed tag and,
 * for headers, the row's own fields, so adapters can match rows across updates.
 */
package com.melrerex.ui.dashboard.account

import androidx.annotation.StringRes
import com.melrerex.API.models.ConsumerStats
import com.melrerex.HashUtil

sealed class AccountItem {
    abstract val stableId: Long

    data class Header(@StringRes val resId: Int) : AccountItem() {
        override val stableId = HashUtil.hashStringWithLong("header", resId.toLong())
    }

    data class FormattedHeader(
        @StringRes val resId: Int,
        val value: String
    ) : AccountItem() {
        override val stableId = HashUtil.hashStrings("header2", resId.toString(), value)
    }

    data class Stats(
        val isUserConnected: Boolean,
        val consumerStats: ConsumerStats
    ) : AccountItem() {
        /**
         * Only a fixed tag is used, so the id stays the same when the stats change, and two Stats
         * rows would share one id.
         */
        override val stableId = HashUtil.hashString("consumer-stats")
    }
}
