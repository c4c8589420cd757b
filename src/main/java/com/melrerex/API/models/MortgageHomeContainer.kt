/*
 * Is the Gson-parsed shape of a response with "articles" and "rates" keys, where every field is
 * nullable. toMortgageHome turns it into a non-null MortgageHome. A missing list becomes empty,
 * missing rates become three empty strings, and each missing text field becomes "". The photo and
 * url strings are handed to ViewUtils.toUri to produce Uri values.
 */
package com.melrerex.API.models

import com.google.gson.annotations.SerializedName
import com.melrerex.ViewUtils

data class MortgageHomeContainer(
    @SerializedName("articles")
    val articleContainers: List<ArticleContainer>?,
    @SerializedName("rates")
    val ratesContainer: RatesContainer?
) {

    fun toMortgageHome(): MortgageHome {
        // An absent "articles" key gives emptyList() rather than failing.
        val articles = articleContainers?.map { it.toArticle() } ?: emptyList()
        // An absent "rates" object falls back to Rates("", "", ""), so callers always receive a
        // Rates.
        val rates = ratesContainer?.toRates() ?: MortgageHome.Rates("", "", "")
        return MortgageHome(
            articles,
            rates
        )
    }

    data class ArticleContainer(
        @SerializedName("articlekey")
        val articleKey: String?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("photo")
        val photo: String?,
        @SerializedName("short_desc")
        val shortDesc: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("url")
        val url: String?
    ) {

        /**
         * Text fields default to "". The nullable photo and url strings are passed as they are to
         * ViewUtils.toUri.
         */
        fun toArticle(): MortgageHome.Article {
            return MortgageHome.Article(
                articleKey = articleKey ?: "",
                name = name ?: "",
                photo = ViewUtils.toUri(photo),
                shortDesc = shortDesc ?: "",
                title = title ?: "",
                url = ViewUtils.toUri(url)
            )
        }
    }

    data class RatesContainer(
        @SerializedName("mortgage_rates_15")
        val mortgageRates15: String?,
        @SerializedName("mortgage_rates_30")
        val mortgageRates30: String?,
        @SerializedName("mortgage_rates_5")
        val mortgageRates5: String?
    ) {

        /**
         * Each rate missing from the JSON becomes "", the same default used when the whole rates
         * object is absent.
         */
        fun toRates(): MortgageHome.Rates {
            return MortgageHome.Rates(
                mortgageRates15 = mortgageRates15 ?: "",
                mortgageRates30 = mortgageRates30 ?: "",
                mortgageRates5 = mortgageRates5 ?: ""
            )
        }
    }
}
