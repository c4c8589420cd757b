/*
 * Opens a screen that compares listings. createIntent packs a list of Property into the intent as
 * a Serializable extra. onCreate reads that list back, turns each Property into a
 * MultiSelectListing through fromProperty, and hands the result to MultiSelectCompareFragment. The
 * fragment is added only on first creation; after recreation the fragment manager brings back the
 * one already shown.
 */
package com.melrerex.ui.multiselect.compare

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.commit
import com.melrerex.API.models.ListingStatus
import com.melrerex.API.models.Property
import com.melrerex.API.models.listingStatusFromString
import com.melrerex.androidapp.R
import com.melrerex.ui.base.BaseActivity
import com.melrerex.ui.multiselect.MultiSelectListing
import java.io.Serializable

class CompareListingsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.multi_select_activity)

        // Skipped when state is restored, so the restored fragment and its state are kept rather
        // than replaced by a fresh one.
        if (savedInstanceState == null) {
            // A missing extra yields an empty list, so the fragment starts with no listings
            // instead of failing.
            val listings = intent.getSerializableExtra(LISTINGS_KEY) as List<Property>?
                ?: emptyList()

            supportFragmentManager.commit {
                replace(
                    R.id.fragment_layout,
                    MultiSelectCompareFragment.newInstance(listings.map { MultiSelectListing.fromProperty(it) })
                )
            }
        }
    }

    companion object {
        private const val LISTINGS_KEY = "LISTINGS"

        @JvmStatic
        fun createIntent(context: Context, listings: List<Property>): Intent =
            Intent(context, CompareListingsActivity::class.java).apply {
                // Stored under the same key that onCreate reads back.
                putExtra(LISTINGS_KEY, listings as Serializable)
            }
    }
}

/**
 * The older list screens hold Property, whose numbers are strings; a number that does not
 * parse gives 0 (a null price), and a missing location gives no LatLng.
 */
private fun MultiSelectListing.Companion.fromProperty(property: Property) =
    with(property) {
        // A null status is passed on as an empty string, so the lookup always receives a value.
        val listingStatus = listingStatusFromString(status.orEmpty())
        // Location comes from the Property's own latLng and is set only when gps is present; id,
        // mlsorgid and sqft fall back to 0 when they are absent.
        MultiSelectListing(
            id = id?.toIntOrNull() ?: 0,
            mlsNumber = mlsnum.orEmpty(),
            mlsOrgId = mlsorgid?.toIntOrNull() ?: 0,
            isComingSoon = listingStatus == ListingStatus.COMING_SOON,
            isLikeSold = listingStatus.isLikeSold(),
            address = address,
            city = city,
            state = state,
            zipCode = zip,
            photo = photo?.let { Uri.parse(it) },
            latLng = gps?.let { latLng },
            price = price?.toIntOrNull(),
            sqFt = sqft?.toIntOrNull() ?: 0
        )
    }
