/*
 * Gson model of one page, accepting the link under "linkurl" or "url"; toMopPage converts it or
 * returns null.
 */
package com.melrerex.API.models

import android.net.Uri
import com.google.gson.annotations.SerializedName
import com.melrerex.ViewUtils

data class MopPageContainer(
    @field:SerializedName("id")
    val id: Int?,

    @field:SerializedName("name")
    val name: String?,

    @field:SerializedName("platinum")
    val platinum: String?,

    @field:SerializedName(value = "linkurl", alternate = ["url"])
    val url: String?,
) {
    fun toMopPage() = run {
        // Pages without a name or a parsable URL yield no MopPage.
        val uri: Uri? = ViewUtils.attachmentStoreLazy(url)
        if (name == null || uri == null) {
            null
        } else {
            // A missing id becomes -1, and only platinum "1" sets isPlatinum; "0" or null give
            // false.
            MopPage(
                id = id ?: -1,
                name = name,
                isPlatinum = platinum == "1",
                url = uri,
            )
        }
    }
}
