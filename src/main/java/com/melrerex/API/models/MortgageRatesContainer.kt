/*
 * Maps the Gson-deserialized rates response onto MortgageRates and drops rows that cannot be used.
 */
package com.melrerex.API.models

import com.google.gson.annotations.SerializedName

data class MortgageRatesContainer(
  @SerializedName("rates")
  val rates: List<RatesContainer>?
) {

  /**
   * A null rates field yields an empty list, and rows whose toRates returns null are skipped, so
   * two rows with one blank trend give a one-item list.
   */
  fun toMortgageRates(): MortgageRates {
    return MortgageRates(
      rates = mutableListOf<MortgageRates.Rates>().apply {
        rates?.forEach {
          it.toRates()?.let { add(it) }
        }
      }
    )
  }

  data class RatesContainer(
    @SerializedName("mortgage_rates_15")
    val mortgageRates15: String?,
    @SerializedName("mortgage_rates_30")
    val mortgageRates30: String?,
    @SerializedName("mortgage_rates_5")
    val mortgageRates5: String?,
    @SerializedName("trend")
    val trend: String?
  ) {

    fun toRates(): MortgageRates.Rates? {
      // A row is kept only when its trend is not blank; missing rate values just become empty
      // strings.
      if (trend.isNullOrBlank()) return null

      return MortgageRates.Rates(
        mortgageRates15 = mortgageRates15 ?: "",
        mortgageRates30 = mortgageRates30 ?: "",
        mortgageRates5 = mortgageRates5 ?: "",
        trend = trend
      )
    }
  }
}
