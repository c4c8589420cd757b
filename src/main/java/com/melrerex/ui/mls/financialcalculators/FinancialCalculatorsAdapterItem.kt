/*
 * Models the two row kinds the adapter shows, each with an itemId built from a type tag plus its
 * name.
 */
package com.melrerex.ui.mls.financialcalculators

import android.net.Uri
import com.melrerex.HashUtil

sealed class FinancialCalculatorsAdapterItem {

    abstract val itemId: Long

    data class Category(val name: String) : FinancialCalculatorsAdapterItem() {
        override val itemId: Long get() = HashUtil.hashStrings("category", name)
    }

    data class Link(val name: String, val url: Uri) : FinancialCalculatorsAdapterItem() {
        override val itemId: Long get() = HashUtil.hashStrings("link", name)
    }
}
