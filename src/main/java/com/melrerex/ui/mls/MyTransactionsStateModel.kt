/*
 * Models the screen's three states: loading, a loaded total with its listings, or a failure with
 * its Throwable.
 */
package com.melrerex.ui.mls

import com.melrerex.API.models.Listing

sealed class MyTransactionsStateModel {
    object Loading : MyTransactionsStateModel()

    data class Content(
        val total: Int,
        val listings: List<Listing>,
    ) : MyTransactionsStateModel()

    data class Error(
        val error: Throwable,
    ) : MyTransactionsStateModel()
}
