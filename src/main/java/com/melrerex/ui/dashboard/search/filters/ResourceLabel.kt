package com.melrerex.ui.dashboard.search.filters

import resources.LabelIds

/**
 * Each object carries a fixed label resource id.
 */
sealed class ResourceLabel(val resId: Int) {
    object PrimaryLabel : ResourceLabel(LabelIds.primaryLabel)
    object SecondaryLabel : ResourceLabel(LabelIds.secondaryLabel)
}
