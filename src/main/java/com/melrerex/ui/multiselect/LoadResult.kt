/*
 * Possible states of the mapped-listings load: idle, success with listings, failure with a
 * throwable, or failure without one.
 */
package com.melrerex.ui.multiselect

import com.melrerex.API.models.Listing

sealed class LoadResult {
    object Idle : LoadResult()
    object GenericFailure : LoadResult()
    data class OnSuccess(val listings: List<Listing>) : LoadResult()
    data class OnFailure(val error: Throwable) : LoadResult()
}
