/*
 * Declares sharing calls that each produce a short URL string through a Single.
 */
package com.melrerex.data

import com.melrerex.API.models.Listing
import com.melrerex.ui.multiselect.MultiSelectListing
import io.reactivex.rxjava3.core.Single

interface ShareService {

    fun createShortUrl(url: String): Single<String>

    fun shareMultiSelect(listings: List<MultiSelectListing>): Single<String>

    fun shareListings(listings: List<Listing>): Single<String>
}
