/*
 * Parcelable wrapper around a list of MortgageHome.Article entries.
 */
package com.melrerex.API.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MortgageArticles(
    val articles: List<MortgageHome.Article>,
) : Parcelable
