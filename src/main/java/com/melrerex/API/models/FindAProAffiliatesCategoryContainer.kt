package com.melrerex.API.models

import com.google.gson.annotations.SerializedName
import com.melrerex.ui.findapro.FindAProFormItem

/**
 * Gson model for one affiliate category; every field is nullable because any key may be absent.
 */
data class FindAProAffiliatesCategoryContainer(
    // The category name
    @SerializedName("name")
    val name: String?,

    // The category type
    @SerializedName("type")
    val type: String?,

    // The number of members in the category
    @SerializedName("total_members")
    val count: String?,

    // The display image for the category
    @SerializedName("image")
    val photo: String?
) {
    /**
     * Translate the API model into a [FindAProFormItem]. If the type is null or blank, it returns null.
     * A missing name or photo becomes an empty string and a missing or non-numeric count becomes 0.
     */
    fun toFindAProFormItem(): FindAProFormItem? {
        return if (type.isNullOrBlank()) null else FindAProFormItem(
            logoUrl = photo?.replace("http://", "https://") ?: "",
            shortName = name ?: "",
            fullName = type,
            agentsCount = count?.toIntOrNull() ?: 0
        )
    }
}
