/*
 * Turns the nullable designation, culture and language lists from a parsed payload into a
 * FindAProFormDataResult whose lists are never null.
 */
package com.melrerex.API.models

import com.google.gson.annotations.SerializedName
import com.melrerex.ui.findapro.FindAProFormItemContainer

data class FindAProFormDataResultContainer(
    @SerializedName("designations")
    val designations: List<FindAProFormItemContainer>?,

    @SerializedName("cultures")
    val cultures: List<FindAProFormItemContainer>?,

    @SerializedName("languages")
    val languages: List<FindAProFormItemContainer>?
) {
    /**
     * A null list maps to an empty one; only designations pass true to toFormItem.
     */
    fun toFindAProFormDataResult() = FindAProFormDataResult(
        designations = (designations ?: listOf()).map { it.toFormItem(true) },
        cultures = (cultures ?: listOf()).map { it.toFormItem(false) },
        languages = (languages ?: listOf()).map { it.toFormItem(false) }
    )
}
