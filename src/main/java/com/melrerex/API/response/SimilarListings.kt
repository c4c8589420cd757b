/*
 * Groups similar listings into sale, lease and sold, and isEmpty is true only when all three are
 * empty.
 */
package com.melrerex.API.response

import com.melrerex.API.models.Listing

data class SimilarListings(
    var sale: List<Listing>,
    var lease: List<Listing>,
    var sold: List<Listing>
) {
    fun isEmpty(): Boolean {
        return sale.isEmpty() && lease.isEmpty() && sold.isEmpty()
    }
}
