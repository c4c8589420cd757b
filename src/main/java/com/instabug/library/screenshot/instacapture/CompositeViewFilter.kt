package com.instabug.library.screenshot.instacapture

import android.view.View

/**
 * Exclude a view from being captured
 *
 * @param filters a collection of [ViewFilter] to combine checks from
 */
class CompositeViewFilter(filters: Collection<ViewFilter>) : ViewFilter {

    private val filters = filters.toSet()

    /**
     * A view is excluded when any filter matches it; an empty collection matches no view.
     */
    override fun matches(view: View?) = filters.any { it.matches(view) }
}
