/*
 * Maps the JSON calculators payload onto MortgageCalculators and replaces each missing value with
 * an empty default, so the resulting model has no nulls except url. toMortgageCalculators calls
 * CalculatorsContainer.toCalculators, which in turn runs each CalculatorContainer through
 * toCalculator.
 */
package com.melrerex.API.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.melrerex.ViewUtils

@Keep
data class MortgageCalculatorsContainer(
    @SerializedName("calculators")
    val calculatorsContainer: CalculatorsContainer?
) {
    /**
     * A missing calculators object yields two empty lists, never a null Calculators.
     */
    fun toMortgageCalculators() = MortgageCalculators(
        calculators = calculatorsContainer?.toCalculators() ?: MortgageCalculators.Calculators(
            home = emptyList(),
            personal = emptyList()
        )
    )

    data class CalculatorsContainer(
        @SerializedName("home")
        val homeContainer: List<CalculatorContainer>?,
        @SerializedName("personal")
        val personalContainer: List<CalculatorContainer>?
    ) {
        // Each absent list becomes empty, and entries are mapped one-to-one, so their order and
        // count are kept.
        fun toCalculators() = MortgageCalculators.Calculators(
            home = homeContainer?.map { container ->
                container.toCalculator()
            } ?: emptyList(),
            personal = personalContainer?.map { container ->
                container.toCalculator()
            } ?: emptyList()
        )
    }

    data class CalculatorContainer(
        @SerializedName("description")
        val description: String?,
        @SerializedName("id")
        val id: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("url")
        val url: String?
    ) {
        /**
         * Null strings become empty strings, and converting url is left to ViewUtils.toUri.
         */
        fun toCalculator() = MortgageCalculators.Calculator(
            description = description ?: "",
            id = id ?: "",
            title = title ?: "",
            url = ViewUtils.toUri(url)
        )
    }
}
