/*
 * Checks how HarDeepLinkHelper.parse maps web URIs to HarDeepLink values, for a home-detail link
 * and for an account-activation link.
 */
package com.melrerex.helpers

import android.net.Uri
import com.melrerex.API.models.HarDeepLink
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Robolectric supplies a working android.net.Uri, and the plain Application keeps the app's own
 * start-up out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HarDeepLinkHelperTest {

    @Test
    fun homeDetailLinkOpensTheListingByItsHarId() {
        // From this URI the numeric path segment becomes the HAR id, lid becomes the override key
        // and value, cid is kept, and the gallery opens on load. The URI also carries newprop and
        // cmid parameters, and the link comes out as a Facebook just-listed one.
        val link = HarDeepLinkHelper.parse(
            Uri.parse("https://www.homes.example/homedetail/12-elm-st/8412345/openhouse_gallery?lid=99&cid=ab&newprop=1&cmid=fb-newprop")
        )

        assertEquals(
            HarDeepLink.ListingDetails(
                harId = 8412345,
                cid = "ab",
                overrideKey = "lid",
                overrideValue = "99",
                isForFBJustListed = true,
                openGalleryOnLoad = true,
            ),
            link
        )
    }

    @Test
    fun activationLinkKeepsEmailAndTokenApart() {
        // The two path segments after account/activate/har are taken as the email and the token.
        val link = HarDeepLinkHelper.parse(
            Uri.parse("https://secure.homes.example/account/activate/har/jo@mail.example/t0k3n")
        )

        assertEquals(HarDeepLink.ValidateAccount(email = "jo@mail.example", token = "t0k3n"), link)
    }
}
