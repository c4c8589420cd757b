/*
 * Gson-mapped record of one form from the API response, which toForm converts into a Form. It
 * yields null when the URL can't be parsed or the id is absent, and missing text fields become
 * empty strings.
 */
package com.melrerex.API.models

import com.google.gson.annotations.SerializedName
import com.melrerex.ViewUtils

data class FormContainer
(
    @SerializedName("id")           val id: Int?,
    @SerializedName("form_number")  val formNumber: String?,
    @SerializedName("category")     val category: String?,
    @SerializedName("sub_category") val subCategory: String?,
    @SerializedName("form_name")    val formName: String?,
    @SerializedName("form_url")     val formUrlString: String?
)
{
    /** Container -> Form */
    fun toForm(): Form?
    {

        // Ensure URL present (if it can't be parsed, there is no form)
        val url = ViewUtils.parseUri(formUrlString) ?: return null

        // Ensure id present
        if (id == null) { return null }

        // id is smart-cast to a non-null Int here after the null check above.
        return Form(
            id,
            formNumber ?: "",
            category ?: "",
            subCategory ?: "",
            formName ?: "",
            url
        )

    }
}
