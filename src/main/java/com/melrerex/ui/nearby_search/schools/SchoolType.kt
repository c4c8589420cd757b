/*
 * Lists the school types offered as tabs, each pairing a code value with a string resource for its
 * tab label.
 */
package com.melrerex.ui.nearby_search.schools

import androidx.annotation.StringRes
import com.melrerex.androidapp.R

enum class SchoolType(val value: String, @param:StringRes val labelRes: Int) {
    ELEMENTARY("E", R.string.elementary_school),
    MIDDLE("M", R.string.middle_school),
    HIGH("S", R.string.high_school),
    PRIVATE("PRIVATE", R.string.private_school),
}
