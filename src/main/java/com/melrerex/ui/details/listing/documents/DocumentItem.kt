/*
 * Wraps a listing document and exposes its id as a Long key.
 */
package com.melrerex.ui.details.listing.documents

import com.melrerex.API.models.ListingDetails

internal data class DocumentItem(val document: ListingDetails.Document) {
    val id: Long = document.id.toLong()
}
