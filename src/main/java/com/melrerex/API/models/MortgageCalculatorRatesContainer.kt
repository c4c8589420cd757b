/*
 * Reads the rate string from JSON and converts it into MortgageCalculatorRates.
 */
package com.melrerex.API.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MortgageCalculatorRatesContainer(
    @SerializedName("initial_rate")
    val interestRateString: String?
) {
    /**
     * A null or unparseable string, such as "abc", falls back to 4.0f.
     */
    fun toMortgageCalculatorRates() = MortgageCalculatorRates(
        interestRate = interestRateString?.toFloatOrNull() ?: 4.0f
    )
}
