/*
 * Events the schools view model posts: an error toast request, or Idle.
 */
package com.melrerex.ui.nearby_search.schools

sealed class ViewEvent {
    data class ShowErrorToast(
        val throwable: Throwable,
        val messageResId: Int
    ): ViewEvent()

    object Idle: ViewEvent()
}
