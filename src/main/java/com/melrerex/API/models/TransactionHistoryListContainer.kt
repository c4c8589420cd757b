/*
 * Wraps a transaction history response parsed by Gson and turns its result array into
 * TransactionHistory items, one per entry, in the same order.
 */
package com.melrerex.API.models

import com.google.gson.annotations.SerializedName

data class TransactionHistoryListContainer(
    @SerializedName("result")
    val results : List<TransactionHistoryItemContainer>?,
    @SerializedName("status")
    val status : String?
) {
    data class TransactionHistoryItemContainer(
        @SerializedName("date")
        val date : String?,
        @SerializedName("seller")
        val seller : String?,
        @SerializedName("buyer")
        val buyer : String?,
    ) {
        fun toTransactionHistory() = TransactionHistory(date = date, seller = seller, buyer = buyer)
    }

    fun toTransactionHistoryList() : List<TransactionHistory> {
        // A missing or null result key yields an empty list; status is never checked here.
        val transactions = this.results ?: listOf()
        return transactions.map { it.toTransactionHistory() }
    }
}
