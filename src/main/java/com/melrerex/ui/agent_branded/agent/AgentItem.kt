/*
 * Wraps customers, review requests and customer activities in one sealed item type, each with a
 * Long key computed by hashStrings from a per-kind tag followed by that item's identifying fields.
 */
package com.melrerex.ui.agent_branded.agent

import com.melrerex.hashStrings
import com.melrerex.API.models.AbaRequest
import com.melrerex.API.models.CustomerActivity

sealed class AgentItem {

    abstract val key: Long

    data class Customer(val customer: com.melrerex.API.models.Customer) : AgentItem() {

        override val key = hashStrings(
            "customer",
            customer.uid,
            customer.userid,
        )
    }

    data class Request(
        val request: AbaRequest,
        val status: ReviewStatus,
    ) : AgentItem() {

        /**
         * Only the request id is hashed, so one request with a different ReviewStatus gets the
         * same key inputs.
         */
        override val key = hashStrings(
            "request",
            request.id.toString(),
        )
    }

    data class Activity(val activity: CustomerActivity) : AgentItem() {

        /**
         * Activities have no single id, so four fields are combined.
         */
        override val key = hashStrings(
            "activity",
            activity.identifierId,
            activity.date.toString(),
            activity.text,
            activity.type,
        )
    }
}
