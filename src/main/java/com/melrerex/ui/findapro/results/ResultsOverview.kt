/*
 * Holds the header shown above results: an optional logo from a resource or URL, and a label.
 */
package com.melrerex.ui.findapro.results

import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class ResultsOverview(@DrawableRes val logoResId: Int?, val logoUrl: Uri?, @StringRes val labelResId: Int, val labelValue: String?)
