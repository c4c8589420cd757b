/*
 * Maps the Gson-parsed block list response into a ChatBlockList, converting each entry; a missing
 * users array becomes an empty list.
 */
package com.melrerex.API.models

import com.google.gson.annotations.SerializedName

data class ChatBlockListContainer(
    @SerializedName("total")
    val total: Int,
    @SerializedName("users")
    val blockEntries: List<ChatBlockEntryContainer>?
) {
    fun toChatBlockList() =
        ChatBlockList(
            total,
            blockEntries.orEmpty().map { blockEntryContainer -> blockEntryContainer.toChatBlockEntry() }
        )
}
