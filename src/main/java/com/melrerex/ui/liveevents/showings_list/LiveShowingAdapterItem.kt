/*
 * Items for the showings list: Mine wraps a LiveEvent and Other wraps a MyListingShowing, and each
 * exposes the id of the object it wraps.
 */
package com.melrerex.ui.liveevents.showings_list

import android.os.Parcelable
import com.melrerex.ui.liveevents.LiveEvent
import com.melrerex.ui.liveevents.MyListingShowing
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

sealed class LiveShowingAdapterItem: Parcelable {
    abstract val id: Int

    @Parcelize
    data class Mine(
        val event: LiveEvent,
    ): LiveShowingAdapterItem() {
        /**
         * Parcelize writes only constructor properties, so id is not stored and is recomputed from
         * the wrapped object when an item is restored.
         */
        @IgnoredOnParcel
        override val id = event.id
    }

    @Parcelize
    data class Other(
        val myListingShowing: MyListingShowing,
    ): LiveShowingAdapterItem() {
        @IgnoredOnParcel
        override val id = myListingShowing.id
    }
}
