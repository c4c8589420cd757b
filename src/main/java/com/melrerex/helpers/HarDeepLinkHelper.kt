/*
 * Turns incoming deep-link URIs into HarDeepLink values. parse routes each Uri by scheme, host and
 * path through an ordered when, where the first matching branch wins, and hands it to one private
 * parser that returns null when a needed part is absent. Any exception is logged and leaves the
 * result null. Every null result is also logged as an InvalidDeepLink. Several parsers share one
 * referral rule: cid, falling back to by.
 */
package com.melrerex.helpers

import android.net.Uri
import androidx.annotation.Keep
import com.melrerex.API.models.HarDeepLink
import com.melrerex.nullIfBlank
import extensions.hasValue
import timber.log.Timber

@Suppress("ktlint", "KDocUnresolvedReference")
object HarDeepLinkHelper {

    // region private parse functions

    private fun parseDetails(uri: Uri): HarDeepLink? {
        val lid = uri.pathSegments.getOrNull(0) ?: return null
        return HarDeepLink.ListingDetails(mlsNumber = lid)
    }

    // either "{type}_{id}" in one segment or "{type}/{id}" in two segments
    private fun parseListing(uri: Uri): HarDeepLink? {
        if (uri.pathSegments.size < 1) return null

        // One segment is split on underscores, so sale_123 gives [sale, 123]. Two segments are
        // taken as they are, and three or more end parsing with null.
        var listingTypeAndId =
            if (uri.pathSegments.size == 1) {
                uri.pathSegments[0].split("_")
            } else if (uri.pathSegments.size == 2) {
                listOf(uri.pathSegments[0], uri.pathSegments[1])
            } else {
                return null
            }

        val cid = uri.getQueryParameter("cid").nullIfBlank() ?: uri.getQueryParameter("by").nullIfBlank()

        // A homevalue type yields a tax-id link only when hasValue accepts the id, otherwise the
        // method falls through to null. Any other type is discarded and its id becomes the MLS
        // number.
        if (listingTypeAndId[0] == "homevalue") {
            val homevalueAddress = listingTypeAndId[1]
            if (homevalueAddress.hasValue()) return HarDeepLink.ListingDetails(taxId = homevalueAddress, cid = cid)
        } else {
            val sid = listingTypeAndId[1]
            return HarDeepLink.ListingDetails(mlsNumber = sid, cid = cid)
        }

        return null
    }

    // second path segment looks like "agent_{pid}"
    private fun parseAgentDetails(uri: Uri): HarDeepLink? {
        // For /jane-doe/agent_42 the part after the first underscore, 42, becomes the agent key. A
        // second segment without an underscore gives null.
        val memberNamePid =
            uri.pathSegments[1]
        val pid =
            memberNamePid.split("_").getOrNull(1)
                ?: return null
        return HarDeepLink.AgentDetails(agentKey = pid)
    }

    private fun parseAbaInviteRequest(uri: Uri): HarDeepLink? {
        val membernumber = uri.getQueryParameter("membernumber")?.toIntOrNull() ?: return null
        return HarDeepLink.AbaInviteRequest(membernumber, null)
    }

    private fun parseAbaInvite(uri: Uri): HarDeepLink? {
        // All three parameters are required: memberid and userid must parse as integers and key
        // must survive nullIfBlank, or the result is null.
        val memberId = uri.getQueryParameter("memberid")?.toIntOrNull() ?: return null
        val profileId = uri.getQueryParameter("userid")?.toIntOrNull() ?: return null
        val linkKey = uri.getQueryParameter("key").nullIfBlank() ?: return null
        return HarDeepLink.AbaInvite(memberNumber = memberId, userId = profileId, token = linkKey)
    }

    // member id, profile id and key are path segments 0, 2 and 4
    private fun parseInviteFromPath(uri: Uri): HarDeepLink? {
        val segments = uri.pathSegments
        val memberId = segments.getOrNull(0)?.toIntOrNull() ?: return null
        val profileId = segments.getOrNull(2)?.toIntOrNull() ?: return null
        val linkKey = segments.getOrNull(4).nullIfBlank() ?: return null
        return HarDeepLink.AbaInvite(memberNumber = memberId, userId = profileId, token = linkKey)
    }

    @Suppress("KDocUnresolvedReference")
    private fun parseHomeDetail(uri: Uri): HarDeepLink? {
        // /homedetail/street/123456
        // /homedetail/street/123456/openhouse_gallery
        if (uri.pathSegments.size < 3) return null

        val cid = uri.getQueryParameter("cid").nullIfBlank() ?: uri.getQueryParameter("by").nullIfBlank()
        // True only when newprop is exactly 1 and cmid is exactly fb-newprop. The comparisons are
        // case-sensitive, and a missing parameter makes it false.
        val newPropBuildId = uri.getQueryParameter("newprop") == "1" && uri.getQueryParameter("cmid") == "fb-newprop"

        val isGallery = uri.pathSegments.getOrNull(3)?.endsWith("_gallery") == true
        // The third segment becomes harId through toInt below, so a non-numeric id throws
        // NumberFormatException, which parse catches and reports as an invalid link.
        val lid = uri.pathSegments[2]
        if (lid.hasValue()) {
            // the first of these query parameters that has a value
            var listingIdKey: String? = null
            var listingId: String? = null
            // The names are checked in this order, so a link carrying both lid and mlsnum
            // overrides with lid. The chosen name travels with the value as overrideKey.
            for (key in listOf("lid", "sid", "mlsnum")) {
                val value = uri.getQueryParameter(key)
                if (!value.isNullOrBlank()) {
                    listingIdKey = key
                    listingId = value
                    break
                }
            }
            return HarDeepLink.ListingDetails(harId = lid.toInt(), cid = cid, overrideValue = listingId, overrideKey = listingIdKey, isForFBJustListed = newPropBuildId, openGalleryOnLoad = isGallery)
        }

        return null
    }

    // /api/mlsnum/{mlsNumber}
    private fun parseMlsNumber(uri: Uri): HarDeepLink? {
        if (uri.pathSegments.size != 3) return null
        val cid = uri.getQueryParameter("cid").nullIfBlank() ?: uri.getQueryParameter("by").nullIfBlank()
        val newPropBuildId = uri.getQueryParameter("newprop") == "1" && uri.getQueryParameter("cmid") == "fb-newprop"
        val mlsNumber = uri.pathSegments[2]
        return HarDeepLink.ListingDetails(mlsNumber = mlsNumber, cid = cid, isForFBJustListed = newPropBuildId)
    }

    // /{address}/{type}_{id}
    private fun parseListingSegment(uri: Uri): HarDeepLink? {
        if (uri.pathSegments.size < 2) return null
        // sold_detail would otherwise pass the sold_ routing pattern and be read as an MLS number,
        // so both of these names return null here instead.
        if (uri.pathSegments[1] in listOf("listing_detail", "sold_detail")) return null // specific pathSegment

        val cid = uri.getQueryParameter("cid").nullIfBlank() ?: uri.getQueryParameter("by").nullIfBlank()
        val newPropBuildId = uri.getQueryParameter("newprop") == "1" && uri.getQueryParameter("cmid") == "fb-newprop"
        val isGallery = uri.pathSegments[1].endsWith("_gallery")

        val listingTypeAndId = uri.pathSegments[1].split("_")
        // Only an exact two-part split yields a link. /123-main-st/sale_456 gives MLS number 456,
        // and a segment with more underscores gives null.
        if (listingTypeAndId.size == 2) {
            if (listingTypeAndId[0] == "homevalue") {
                val homevalueAddress = listingTypeAndId[1]
                if (homevalueAddress.hasValue()) return HarDeepLink.ListingDetails(taxId = homevalueAddress, cid = cid, isForFBJustListed = newPropBuildId, openGalleryOnLoad = isGallery)
            } else {
                return HarDeepLink.ListingDetails(mlsNumber = listingTypeAndId[1], cid = cid, isForFBJustListed = newPropBuildId, openGalleryOnLoad = isGallery)
            }
        }

        return null
    }

    //    mapsearch/11/-95.396568/29.627530/-95.491234/29.793517
    //    mapsearch/11/-95.396568/29.627530/-95.491234/29.793517?propertysubtype=Single%20Family&photos=Yes&searchfor=Sale&zip=77496
    //    mapsearch/11/-95.396568/29.627530/-95.491234/29.793517?propertysubtype=Single+Family&photos=Yes&searchfor=Sale&zip=77496
    private fun parseMapSearch(uri: Uri): HarDeepLink? {
        // The path values are not read; only the query becomes filters. The first-query example
        // gives zip_code 77496, for_sale 1, photos Yes and propsubtype Single Family.
        return HarDeepLink.Search(filters = searchCriteria(uri))
    }

    // The site's parameter names (and searchfor's Sale/Lease) under the names the app's filters read.
    private fun searchCriteria(uri: Uri): Map<String, String> =
        uri.queryParameterNames.associate { name ->
            val value = uri.getQueryParameter(name) ?: ""
            // searchfor is matched case-insensitively, so Lease gives for_sale 0, while any other
            // value such as Rent passes through unchanged. A repeated parameter contributes only
            // its first value.
            when (name) {
                "zip" -> "zip_code" to value
                "searchfor" -> "for_sale" to (mapOf("sale" to "1", "lease" to "0")[value.lowercase()] ?: value)
                "propertysubtype" -> "propsubtype" to value
                else -> name to value
            }
        }

    //    /search/OpenHouseLive/676e54ea-2021-488d-9f0d-52b5c3c8e74c/17034631
    private fun parseOpenHouse(uri: Uri): HarDeepLink? {
        // Index 3 is the last segment in the example above, so 17034631 becomes the MLS number;
        // the segment before it is not read.
        uri.pathSegments.getOrNull(3)?.let { lid ->
            return HarDeepLink.ListingDetails(mlsNumber = lid)
        }
        return null
    }

    //    dosearch/11/-96.415340/29.432531/-95.800437/29.892302/Sale/Any+Style/5/Single+Family/-1/-1/-1/-1/-1/Yes/-1/-1/-1/-1/-1/-1/-1/-1
    private fun parseSearch(uri: Uri): HarDeepLink? {
        return HarDeepLink.Search(filters = searchCriteria(uri))
    }

    // /account/activate/har/{email}/{token}
    private fun parseActivateAccountPath(uri: Uri): HarDeepLink? {
        // The routing branch requires exactly five segments (account, activate, har, email,
        // token), so indexes 3 and 4 are always in range here.
        val token = uri.pathSegments[4]
        val email = uri.pathSegments[3]
        if (token == null || email == null) {
            return null
        }

        return HarDeepLink.ValidateAccount(email = email, token = token)
    }

    private fun parseActivateAccount(uri: Uri): HarDeepLink? {
        val email = uri.getQueryParameter("email").nullIfBlank()
        val token = uri.getQueryParameter("token").nullIfBlank()

        if (email != null && token != null) {
            return HarDeepLink.ValidateAccount(email, token)
        }
        return null
    }
    // endregion

    fun parse(data: Uri): HarDeepLink? {
        Timber.d("URL: %s", data)
        var res: HarDeepLink? = null
        try {
            // Branch order matters. The har-internal and har schemes are tested first and end
            // routing even when their host matches nothing. Path patterns are tried before the
            // host checks.
            when {
                // internal app links
                data.scheme == "har-internal" -> {
                    when (data.host) {
                        "nearby_for_sale" -> {
                            res = HarDeepLink.NearbySearch(forSale = true)
                        }

                        "nearby_for_lease" -> {
                            res = HarDeepLink.NearbySearch(forSale = false)
                        }

                        "find_a_pro" -> {
                            res = HarDeepLink.FindAPro
                        }
                    }
                }

                // open listing details or agent invites
                data.scheme == "har" -> {
                    when (data.host) {
                        "agent" -> {
                            res = parseInviteFromPath(data)
                        }
                        "details" -> {
                            res = parseDetails(data)
                        }
                        "listing" -> {
                            res = parseListing(data)
                        }
                    }
                }

                // invitations paths

                data.path == "/inviteview" -> {
                    res = parseAbaInvite(data)
                }

                // Matches /homedetail/{a}/{b} and longer paths. A fourth segment of downpayment
                // skips this branch, so the later patterns are tried instead.
                data.path?.matches("/homedetail/.*/.*".toRegex()) == true &&
                    data.pathSegments.getOrNull(3) !=
                    "downpayment" -> {
                    res = parseHomeDetail(data)
                }
                data.path?.matches("/.*/(sale|rent|sold|homevalue)_.*".toRegex()) == true -> {
                    res = parseListingSegment(data)
                }
                data.path?.matches("/api/mlsnum/.*".toRegex()) == true -> {
                    res = parseMlsNumber(data)
                }
                data.pathSegments[0] == "search" && data.pathSegments[1] == "dosearch" -> {
                    res = parseSearch(data)
                }
                data.pathSegments[0] == "mapsearch" && data.pathSegments[1] == "11" -> {
                    res = parseMapSearch(data)
                }
                data.pathSegments[0] == "search" && data.pathSegments[1] == "OpenHouseLive" -> {
                    res = parseOpenHouse(data)
                }

                // Tested after the listing patterns, so an agent_ path reaches this branch only
                // when it matched none of them.
                data.path?.matches("/.*/agent_.*".toRegex()) == true -> {
                    res = parseAgentDetails(data)
                }

                // secure
                data.host == "secure.homes.example" &&
                    data.path?.startsWith("/account/activate/har") == true &&
                    data.pathSegments.size == 5 -> {
                    res = parseActivateAccountPath(data)
                }

                // www
                data.host == "www.homes.example" && data.path == "/account/activateaccount" -> {
                    res = parseActivateAccount(data)
                }

                data.host == "www.homes.example" && data.path == "/dynamiclink" && data.getQueryParameter("action") == "connect_ab_link" -> {
                    res = parseAbaInviteRequest(data)
                }
            }
        } catch (e: Exception) {
            // res is assigned only after a parser returns, so an exception inside any parser
            // leaves res null, and the link is then reported as invalid below.
            Timber.e(e)
        }

        if (res == null) {
            Timber.e(InvalidDeepLink(data.toString()))
        }

        return res
    }

    @Keep
    private class InvalidDeepLink(message: String) : Exception(message)
}
