/*
 * Models what the favorites screen renders: loading, a list of listings, or a failure, each
 * parcelable for saved state.
 */
package com.melrerex.ui.favorites

import android.os.Parcelable
import com.melrerex.API.models.Property
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class FavoritesState : Parcelable {

    @Parcelize
    object Loading : FavoritesState()

    @Parcelize
    data class Content(val listings: List<Property>) : FavoritesState()

    @Parcelize
    data class Error(val error: Throwable) : FavoritesState()

}
