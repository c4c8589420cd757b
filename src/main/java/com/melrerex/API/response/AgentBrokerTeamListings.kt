/*
 * Holds converted listings in five categories; isEmpty is true only when every one of the five
 * lists is empty.
 */
package com.melrerex.API.response

import com.melrerex.API.models.Listing

data class AgentBrokerTeamListings(
        var sale: List<Listing>,
        var lease: List<Listing>,
        var sold: List<Listing>,
        var leased: List<Listing>,
        var showings: List<Listing>
) {
    val isEmpty get() = sale.isEmpty() && lease.isEmpty() && sold.isEmpty() && leased.isEmpty() && showings.isEmpty()
}
