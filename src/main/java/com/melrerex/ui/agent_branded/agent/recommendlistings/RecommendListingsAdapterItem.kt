/*
 * Pairs a customer with its checked state, while getStableId hashes uid, userid and email so that
 * adapter ids and diffing follow the customer regardless of isSelected.
 */
package com.melrerex.ui.agent_branded.agent.recommendlistings

import android.os.Parcelable
import com.melrerex.API.models.Customer
import com.melrerex.HashUtil
import kotlinx.parcelize.Parcelize

@Parcelize
data class RecommendListingsAdapterItem(

    val customer: Customer,

    val isSelected: Boolean
) : Parcelable {

    fun getStableId(): Long {
        return HashUtil.hashStrings(customer.uid, customer.userid, customer.email)
    }

}
