/*
 * Describes a broker details screen as loading, failed with its error, or loaded with the broker
 * record and its detail items.
 */
package com.melrerex.ui.details.broker

import com.melrerex.API.models.BrokerDetails
import com.melrerex.ui.details.adapter.DetailItems

sealed class BrokerDetailsState {
    data class Content(
        val brokerDetails: BrokerDetails,
        val adapterItems: List<DetailItems>,
    ) : BrokerDetailsState()

    object Loading : BrokerDetailsState()
    data class Error(val error: Throwable) : BrokerDetailsState()
}
