package com.melrerex.ui.listing_details

import android.content.Context
import android.content.Intent
import com.melrerex.API.models.HarDeepLink
import com.melrerex.ui.dashboard.DashboardActivity

/**
 * The older screens (search lists, map cards, quick search, leads, chat, the URL router) open a
 * listing through these factories. The listing details screen of this version is
 * ListingDetailsFragment, which DashboardActivity opens from a HarDeepLink.ListingDetails extra,
 * so each factory builds that intent. Whether a listing is sold-like is looked up by the details
 * screen itself, so the likeSold arguments are not needed there.
 */
class ListingDetailsActivity private constructor() {

    companion object {

        private fun intentFor(context: Context, link: HarDeepLink.ListingDetails): Intent =
            Intent(context, DashboardActivity::class.java)
                .putExtra(DashboardActivity.EXTRA_DEEP_LINK, link)

        @JvmStatic
        fun newIntent(context: Context, mlsNumber: String?, likeSold: Boolean?): Intent =
            intentFor(context, HarDeepLink.ListingDetails(mlsNumber = mlsNumber))

        @JvmStatic
        fun newIntentForMlsNum(context: Context, mlsNumber: String?, likeSold: Boolean?): Intent =
            newIntent(context, mlsNumber, likeSold)

        @JvmStatic
        fun newIntentForMlsNumber(context: Context, mlsNumber: String?, likeSold: Boolean?): Intent =
            newIntent(context, mlsNumber, likeSold)

        @JvmStatic
        fun createIntentForMlsNum(context: Context, mlsNumber: String?, likeSold: Boolean?): Intent =
            newIntent(context, mlsNumber, likeSold)

        @JvmStatic
        fun newIntentForMlsnum(context: Context, mlsNumber: String?): Intent =
            newIntent(context, mlsNumber, null)

        @JvmStatic
        fun createIntent(context: Context, mlsNumber: String?, likeSold: Boolean?): Intent =
            newIntent(context, mlsNumber, likeSold)

        /**
         * The session token of the older listing screen is not used by the details screen.
         */
        @JvmStatic
        fun createIntent(context: Context, mlsNumber: String?, likeSold: Boolean?, sessionToken: String?): Intent =
            newIntent(context, mlsNumber, likeSold)

        /**
         * The last argument is the older screen's tab index; the details screen has one page.
         */
        @JvmStatic
        fun createIntent(context: Context, mlsNumber: String?, likeSold: Boolean?, cid: String?, tab: Int): Intent =
            intentFor(context, HarDeepLink.ListingDetails(mlsNumber = mlsNumber, cid = cid))

        @JvmStatic
        fun createListingIntent(context: Context, mlsNumber: String?, likeSold: Boolean?, cid: String?): Intent =
            intentFor(context, HarDeepLink.ListingDetails(mlsNumber = mlsNumber, cid = cid))

        /**
         * A home value is opened by its tax id, as HarDeepLinkHelper does for /homevalue links.
         */
        @JvmStatic
        fun createHomeValueIntent(context: Context, taxId: String?, cid: String?): Intent =
            intentFor(context, HarDeepLink.ListingDetails(taxId = taxId, cid = cid))

        @JvmStatic
        fun newIntentForTaxId(context: Context, taxId: String?): Intent =
            createHomeValueIntent(context, taxId, null)

        @JvmStatic
        fun newIntentForId(context: Context, taxId: String?): Intent =
            createHomeValueIntent(context, taxId, null)

        @JvmStatic
        fun createIntentForListingId(context: Context, taxId: String?): Intent =
            createHomeValueIntent(context, taxId, null)

        @JvmStatic
        fun createHomeDetailIntent(
            context: Context,
            harId: Int,
            overrideKey: String?,
            overrideValue: String?,
            cid: String?,
            isForFBJustListed: Boolean,
            openGalleryOnLoad: Boolean,
        ): Intent = intentFor(
            context,
            HarDeepLink.ListingDetails(
                harId = harId,
                overrideKey = overrideKey,
                overrideValue = overrideValue,
                cid = cid,
                isForFBJustListed = isForFBJustListed,
                openGalleryOnLoad = openGalleryOnLoad,
            )
        )

        @JvmStatic
        fun newIntentForHarId(
            context: Context,
            harId: Int,
            overrideKey: String?,
            overrideValue: String?,
            cid: String?,
            isForFBJustListed: Boolean,
            openGalleryOnLoad: Boolean,
        ): Intent = createHomeDetailIntent(context, harId, overrideKey, overrideValue, cid, isForFBJustListed, openGalleryOnLoad)

        @JvmStatic
        fun createListingLinkIntent(
            context: Context,
            mlsNumber: String?,
            cid: String?,
            isForFBJustListed: Boolean,
            openGalleryOnLoad: Boolean,
        ): Intent = intentFor(
            context,
            HarDeepLink.ListingDetails(
                mlsNumber = mlsNumber,
                cid = cid,
                isForFBJustListed = isForFBJustListed,
                openGalleryOnLoad = openGalleryOnLoad,
            )
        )

        @JvmStatic
        fun createHomeValueLinkIntent(
            context: Context,
            taxId: String?,
            cid: String?,
            isForFBJustListed: Boolean,
            openGalleryOnLoad: Boolean,
        ): Intent = intentFor(
            context,
            HarDeepLink.ListingDetails(
                taxId = taxId,
                cid = cid,
                isForFBJustListed = isForFBJustListed,
                openGalleryOnLoad = openGalleryOnLoad,
            )
        )
    }
}
