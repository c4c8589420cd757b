/*
 * Pairs a sort key, matched in SavedSearchesViewModel, with the string resource used as its label.
 */
package com.melrerex.ui.saved_search

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class SortOption(val value: String, @StringRes val labelId: Int) : Parcelable
