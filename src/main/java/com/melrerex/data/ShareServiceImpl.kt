/*
 * Builds share links and shortens them through the injected HarApi. shareMultiSelect and
 * shareListings encode each listing as prefix^id, join the items with colons into a share URL and
 * pass it to createShortUrl. That method removes appview, may add a cid read from UserSession,
 * requests the short URL and maps the reply to its result value.
 */
package com.melrerex.data

import com.melrerex.API.models.Listing
import com.melrerex.API.models.ListingStatus
import com.melrerex.API.response.ShortUrlResponse
import com.melrerex.Utils.UserSession
import com.melrerex.data.remote.HarApi
import com.melrerex.ui.multiselect.MultiSelectListing
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.HttpUrl.Companion.toHttpUrl

@Singleton
class ShareServiceImpl @Inject constructor(
    harService: HarApi
) : ShareService {

    private val service = harService

    override fun createShortUrl(url: String): Single<String> {
        // toHttpUrl throws IllegalArgumentException for a string that is not a valid http or https
        // URL, before any request is made.
        val httpUrl = url.toHttpUrl()
        val builder = httpUrl.newBuilder()
        builder.removeAllQueryParameters("appview")
        // A user with a member number supplies their own agent key; otherwise a connected user
        // supplies their agent's key, and the !! throws if agentInfo is null.
        var agentKey: String? = null
        if (UserSession.hasMemberNumber()) {
            agentKey = UserSession.getUser().agentKey
        } else if (UserSession.isUserConnected()) {
            agentKey = UserSession.getUser().agentInfo!!.agentkey
        }
        // cid is added only when an agent key was found and httpUrl.host equals this domain.
        if (agentKey != null && httpUrl.host == "www.listings.example") {
            builder.addQueryParameter("cid", agentKey)
        }

        return service.getShortUrl(builder.toString()).map(ShortUrlMapper)
    }

    override fun shareMultiSelect(listings: List<MultiSelectListing>): Single<String> {
        val listingIds = ArrayList<String>()
        for (listing in listings) {
            if (listing.isLikeSold) {
                // Like-sold listings take prefix 6 and the rest 5; ids 10 (like-sold) and 11 give
                // items=6^10:5^11.
                listingIds.add("6^${listing.id}")
            } else {
                listingIds.add("5^${listing.id}")
            }
        }

        val url = "https://www.listings.example/share/?items=${listingIds.joinToString(":")}"
        return createShortUrl(url)
    }

    override fun shareListings(listings: List<Listing>): Single<String> {
        val items = ArrayList<String>()
        for (listing in listings) {
            // HOME_VALUE is checked first, so such a listing takes prefix 2 with its harId
            // whatever isLikeSold would return.
            if (listing.status == ListingStatus.HOME_VALUE) {
                items.add("2^${listing.harId}")
            } else if (listing.status.isLikeSold()) {
                items.add("6^${listing.id}")
            } else {
                items.add("5^${listing.id}")
            }
        }

        val url = "https://www.listings.example/share/?items=${items.joinToString(":")}"
        return createShortUrl(url)
    }

    private object ShortUrlMapper : Function<ShortUrlResponse, String> {
        override fun apply(it: ShortUrlResponse): String = it.result.value
    }
}
