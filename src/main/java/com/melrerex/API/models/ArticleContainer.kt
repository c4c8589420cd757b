/*
 * Gson-mapped article whose fields may be missing; toArticle turns it into an Article, replacing
 * missing strings with empty ones and parsing photo and url through AppUtils.toUri.
 */
package com.melrerex.API.models

import com.google.gson.annotations.SerializedName as JsonKey

import com.melrerex.Utils.AppUtils

data class ArticleContainer(
    @JsonKey("articlekey") val articleKey: String?,
    @JsonKey("name") val name: String?,
    @JsonKey("photo") val photo: String?,
    @JsonKey("short_desc") val shortDesc: String?,
    @JsonKey("title") val title: String?,
    @JsonKey("url") val url: String?
) {
    fun toArticle() = Article(
        articleKey.orEmpty(),
        name.orEmpty(),
        AppUtils.toUri(photo),
        shortDesc.orEmpty(),
        title.orEmpty(),
        AppUtils.toUri(url)
    )
}
