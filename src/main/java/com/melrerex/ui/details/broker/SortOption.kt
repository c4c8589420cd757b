/*
 * Pairs a sort value with the string resource id of its label.
 */
package com.melrerex.ui.details.broker

import androidx.annotation.StringRes

data class SortOption(val value: String, @StringRes val labelId: Int)
