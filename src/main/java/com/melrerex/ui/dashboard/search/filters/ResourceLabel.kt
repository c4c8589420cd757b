/*
 * A closed set of two label singletons, each holding a string resource id.
 */
package com.melrerex.ui.dashboard.search.filters

import com.melrerex.androidapp.R

sealed class ResourceLabel(val resId: Int) {
    object PrimaryLabel : ResourceLabel(R.string.primaryLabel)
    object SecondaryLabel : ResourceLabel(R.string.secondaryLabel)
}
