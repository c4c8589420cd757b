/*
 * A Gson-mapped agent record, with every field optional, that converts into the Parcelable
 * LiveEventAgentData.
 */
package com.melrerex.ui.liveevents

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.melrerex.ViewUtils

@Keep
data class LiveEventAgentDataContainer(
    @SerializedName("agentkey")
    val agentKey: String?,
    @SerializedName("member_number")
    val memberNumber: String?,
    @SerializedName("firstname")
    val firstName: String?,
    @SerializedName("lastname")
    val lastName: String?,
    @SerializedName("photo")
    val photo: String?
) {

    /**
     * Missing strings become empty. memberNumber becomes null when it is absent or not an integer,
     * so "12a" gives null while "12" gives 12.
     */
    fun toLiveEventAgentData(): LiveEventAgentData {
        return LiveEventAgentData(
            agentKey = agentKey ?: "",
            memberNumber = memberNumber?.toIntOrNull(),
            firstName = firstName ?: "",
            lastName = lastName ?: "",
            photo = ViewUtils.parseUri(photo)
        )
    }

}
