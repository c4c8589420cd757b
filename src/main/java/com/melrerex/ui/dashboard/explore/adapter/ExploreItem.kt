/*
 * Models each row of the explore dashboard list as one sealed case, so adapter code can branch
 * over every kind of row in one exhaustive `when`. Each case computes a stableId by passing a
 * fixed text tag and its own key to HashUtil. The stableId serves as the row's adapter id and
 * diffing key.
 */
package com.melrerex.ui.dashboard.explore.adapter

import androidx.annotation.StringRes
import com.melrerex.HashUtil
import com.melrerex.API.models.RecommendationNeighborhood
import com.melrerex.ui.dashboard.PhotoButton
import com.melrerex.ui.dashboard.explore.ExploreMainButton
import com.melrerex.ui.dashboard.explore.harapps.ExploreHarAppsButton

/**
 * Each case uses its own tag, so a HeaderItem and a SubheaderItem built from the same resId are
 * hashed from different inputs.
 */
sealed class ExploreItem {
    abstract val stableId: Long

    data class ButtonItem(val button: ExploreButton) : ExploreItem() {
        override val stableId: Long = HashUtil.hashStringWithLong("button", button.label.toLong())
    }

    data class HeaderItem(@StringRes val resId: Int) : ExploreItem() {
        override val stableId: Long = HashUtil.hashStringWithLong("header", resId.toLong())
    }

    data class FormattedHeaderItem(
        @StringRes val resId: Int,
        val value: String,
    ) : ExploreItem() {
        /**
         * Both the resId, turned into text, and the value feed the hash. So one format string
         * shown with two different values gives two separate ids.
         */
        override val stableId: Long = HashUtil.hashStrings("header2", resId.toString(), value)
    }

    data class SubheaderItem(@StringRes val resId: Int) : ExploreItem() {
        override val stableId: Long = HashUtil.hashStringWithLong("subheader", resId.toLong())
    }

    data class HarAppsButtonItem(val button: ExploreHarAppsButton) : ExploreItem() {
        override val stableId: Long =
            HashUtil.hashStringWithLong("har-apps-button", button.titleResId.toLong())
    }

    data class MainButtonItem(val button: ExploreMainButton) : ExploreItem() {
        override val stableId: Long = HashUtil.hashStringWithLong("main-button", button.label.toLong())
    }

    data class DividerItem(val name: String) : ExploreItem() {
        override val stableId: Long = HashUtil.hashStrings("divider", name)
    }

    /**
     * The id comes from the tag alone, so it stays the same when the neighborhood list changes.
     * Two of these items in one list would share an id.
     */
    data class FeaturedNeighborhoodsItem(val neighborhoods: List<RecommendationNeighborhood>) : ExploreItem() {
        override val stableId: Long = HashUtil.hashString("featured-neighborhoods")
    }

    /**
     * As with the neighborhoods row, the id ignores the buttons list, so changing the buttons
     * keeps the same row identity.
     */
    data class PhotoButtonsItem(val buttons: List<PhotoButton>) : ExploreItem() {
        override val stableId: Long = HashUtil.hashString("photo-buttons")
    }
}
