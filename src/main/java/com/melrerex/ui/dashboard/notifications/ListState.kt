package com.melrerex.ui.dashboard.notifications

sealed class ListState {

    /**
     * total counts every loaded conversation; items holds only those the sort option keeps.
     */
    data class ContentState(val total: Int, val items: List<ListItem>) :
        ListState()

    data class ErrorState(val error: Throwable) : ListState()

    object LoadingState : ListState()
}
