/*
 * Models loading, failure and loaded states for a listing's transaction history; the loaded state
 * carries the records and an optional tax link.
 */
package com.melrerex.ui.details.listing

import com.melrerex.API.models.ListingAgentView
import com.melrerex.API.models.TransactionHistory

sealed class TransactionHistoryState {
    data class Error(val error: Throwable) : TransactionHistoryState()

    data class Content(
        val transactionHistoryList: List<TransactionHistory>,
        val taxLink: ListingAgentView.Link?,
    ) : TransactionHistoryState()

    object Loading : TransactionHistoryState()
}
