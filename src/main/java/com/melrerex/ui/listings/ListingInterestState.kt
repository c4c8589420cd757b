/*
 * Defines the interest states shown on a listing, each giving a background color resource, an icon
 * drawable and a label string.
 */
package com.melrerex.ui.listings

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.melrerex.androidapp.R

/**
 * colorRes holds a color resource id, not a resolved color int as in ListingBadge, so it must be
 * resolved through a context before drawing.
 */
enum class ListingInterestState(
    @ColorRes val colorRes: Int,
    @DrawableRes val iconRes: Int,
    @StringRes val labelRes: Int
) {
    Recommended(
        colorRes = R.color.backgroundColorHighlighted,
        iconRes = R.drawable.ic_interested_label,
        labelRes = R.string.recommended_label
    ),
    Interested(
        colorRes = R.color.backgroundColorHighlighted,
        iconRes = R.drawable.ic_interested_label,
        labelRes = R.string.interested_label
    ),
    /**
     * Keeps the interested icon but uses the disabled background color.
     */
    Scheduled(
        colorRes = R.color.backgroundColorDisabled,
        iconRes = R.drawable.ic_interested_label,
        labelRes = R.string.scheduled_label
    ),
    NotInterested(
        colorRes = R.color.backgroundColorHighlighted2,
        iconRes = R.drawable.ic_not_interested_label,
        labelRes = R.string.not_interested_label
    );
}
