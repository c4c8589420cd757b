/*
 * Groups the designation, country and language option lists into one value, plus a shared instance
 * whose three lists are empty.
 */
package com.melrerex.API.models

import com.google.gson.annotations.SerializedName
import com.melrerex.ui.findapro.FindAProFormItem

data class FindAProFormDataResult(
    @SerializedName("designation")
    val designations: List<FindAProFormItem>,
    @SerializedName("country")
    val cultures: List<FindAProFormItem>,
    @SerializedName("lang")
    val languages: List<FindAProFormItem>
) {
    companion object {
        @JvmField
        val EMPTY = FindAProFormDataResult(emptyList(), emptyList(), emptyList())
    }
}
