package com.melrerex.API.models

import com.google.gson.annotations.SerializedName

data class TagContainer(
        @SerializedName("description") val description: String?,
        @SerializedName("group") val group: String?,
        @SerializedName("id") val id: String?,
        @SerializedName("name") val name: String?,
        @SerializedName("position_x") val positionX: String?,
        @SerializedName("position_y") val positionY: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("display_flag") val displayFlag: String?
){
    /**
     * Null text fields become empty strings and a missing position becomes 0f. A position string
     * that is not numeric, such as "abc", also becomes 0f.
     */
    fun toTag() = Tag(
            description = description.orEmpty(),
            group = group.orEmpty(),
            id = id.orEmpty(),
            name = name.orEmpty(),
            positionX = positionX?.toFloatOrNull() ?: 0f,
            positionY = positionY?.toFloatOrNull() ?: 0f,
            title = title.orEmpty(),
            displayFlag = displayFlag.orEmpty()
    )
}
