/*
 * Wraps the deserialized article list and converts it to MortgageArticles, treating a null list as
 * empty.
 */
package com.melrerex.API.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MortgageArticlesContainer(
    @SerializedName("articles")
    val articles: List<MortgageHomeContainer.ArticleContainer>?
) {
    /**
     * mapNotNull drops any article whose toArticle() result is null.
     */
    fun toMortgageArticles() = MortgageArticles(
        articles = articles.orEmpty().mapNotNull { articleContainer ->
            articleContainer.toArticle()
        }
    )
}
