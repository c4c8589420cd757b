/*
 * Holds the Gson-parsed showings list and turns it into MyListingShowing values, skipping showings
 * whose times fail to parse.
 */
package com.melrerex.ui.liveevents

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MyListingsShowingsContainer(
    @SerializedName("showings")
    var showings: List<MyListingShowingContainer>?
) {
    fun toMyListingShowingList(): List<MyListingShowing> = showings.orEmpty().mapNotNull {
        it.toMyListingShowing()
    }
}
