/*
 * Maps the "email", "showing" and "homevalue" JSON arrays onto a LeadsResponse, converting each
 * entry with toLeadItem.
 */
package com.melrerex.API.response

import com.google.gson.annotations.SerializedName
import com.melrerex.API.models.LeadItemContainer

data class LeadsResponseContainer(
    @SerializedName("email")
    val emails: List<LeadItemContainer>?,
    @SerializedName("showing")
    val showings: List<LeadItemContainer>?,
    @SerializedName("homevalue")
    val homeValues: List<LeadItemContainer>?
) {
    /**
     * An absent or null array becomes an empty list, so LeadsResponse never receives a null list.
     */
    fun toLeadsResponse2(): LeadsResponse = LeadsResponse(
        emails = emails?.map { it.toLeadItem() } ?: emptyList(),
        showings = showings?.map { it.toLeadItem() } ?: emptyList(),
        homeValues = homeValues?.map { it.toLeadItem() } ?: emptyList()
    )
}
