/*
 * Parcelable label-and-icon button model for a bottom menu icons row; its stableId hashes the tag
 * "icon-button", the label and the icon resource id.
 */
package com.melrerex.ui.details.listing

import android.os.Parcelable
import androidx.annotation.DrawableRes
import com.melrerex.HashUtil
import kotlinx.parcelize.Parcelize

@Parcelize
data class BottomMenuIconButton(
    val label: String,
    @param:DrawableRes val iconResId: Int
) : Parcelable {

    val stableId = HashUtil.hashStrings(
        "icon-button",
        label,
        iconResId.toString(),
    )
}
