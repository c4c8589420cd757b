/*
 * Holds a mortgage interest rate as a plain Float value.
 */
package com.melrerex.API.models

import androidx.annotation.Keep

@Keep
data class MortgageCalculatorRates(
    val interestRate: Float
)
