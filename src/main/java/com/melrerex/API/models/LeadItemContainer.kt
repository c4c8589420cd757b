package com.melrerex.API.models

import com.google.gson.annotations.SerializedName

/**
 * One lead of the lists that /leads/{member_number} returns per type (email, showing, homevalue).
 * Every key may be absent; toLeadItem fills the gaps with 0, "" and false.
 */
data class LeadItemContainer(
    @SerializedName("leadid") val id: Int?,
    @SerializedName("leadtype") val type: String?,
    @SerializedName(value = "from", alternate = ["name"]) val name: String?,
    @SerializedName(value = "date", alternate = ["entrydate"]) val date: String?,
    @SerializedName("viewed") val viewed: String?,
) {
    // "viewed" arrives as "1"/"0" or true/false; anything else counts as not viewed.
    fun toLeadItem(): LeadItem = LeadItem(
        id = id ?: 0,
        type = type.orEmpty(),
        name = name.orEmpty(),
        date = date.orEmpty(),
        viewed = viewed == "1" || viewed.equals("true", ignoreCase = true),
    )
}
