/*
 * Screen states posted by ChatListViewModel: loading at start, content with a total count and
 * rows, or a failed load's error.
 */
package com.melrerex.ui.dashboard.notifications

sealed class ListState {

    data class ContentState(val total: Int, val items: List<ListItem>) : ListState() {
        override fun toString() = "Content(total=$total, items=$items)"
    }

    data class ErrorState(val error: Throwable) : ListState() {
        override fun toString() = "Error(error=$error)"
    }

    object LoadingState : ListState()
}
