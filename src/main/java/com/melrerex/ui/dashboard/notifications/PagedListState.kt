/*
 * Models a paged list as loading, as failed with a Throwable, or as content with a total count and
 * the current items.
 */
package com.melrerex.ui.dashboard.notifications

sealed class PagedListState {

    data class PagedContentState(val total: Int, val items: List<ListItem>) : PagedListState() {
        override fun toString() = "Content(total=$total, items=$items)"
    }

    data class PagedErrorState(val error: Throwable) : PagedListState() {
        override fun toString() = "Error(error=$error)"
    }

    object PagedLoadingState : PagedListState()
}
