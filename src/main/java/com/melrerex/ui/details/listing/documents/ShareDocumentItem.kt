/*
 * Pairs a listing document with whether it is checked in the share list.
 */
package com.melrerex.ui.details.listing.documents

import com.melrerex.API.models.ListingDetails

data class ShareDocumentItem(
    val document: ListingDetails.Document,
    val checked: Boolean
) {
    val id = document.id
}
