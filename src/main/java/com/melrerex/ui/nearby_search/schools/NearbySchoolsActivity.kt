/*
 * Hosts NearbySchoolsFragment for a required map position and an optional property detail. Both
 * values travel as intent extras and are handed to the fragment through its createInstance. The
 * fragment is added only on first creation, so a recreated activity keeps the fragment the
 * FragmentManager restores. Each resume logs a screen view.
 */
package com.melrerex.ui.nearby_search.schools

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.commit
import com.google.android.gms.maps.model.LatLng
import com.melrerex.API.models.PropertyDetail
import com.melrerex.androidapp.R
import com.melrerex.ui.base.BaseActivity
import com.melrerex.helpers.AnalyticsHelper

class NearbySchoolsActivity : BaseActivity() {

    companion object {

        private const val latLngArgKey = "LAT_LNG"

        private const val propertyDetailsArgKey = "PROPERTY_DETAILS"

        @JvmStatic
        fun createIntent(context: Context, latLng: LatLng): Intent {
            // The intent is built without a property detail, so the fragment shows no property on
            // the map.
            return createIntentWithDetails(context, latLng)
        }

        @JvmStatic
        fun createIntentWithDetails(context: Context, latLng: LatLng, propertyDetail: PropertyDetail? = null): Intent {
            return Intent(context, NearbySchoolsActivity::class.java)
                .putExtra(latLngArgKey, latLng)
                .putExtra(propertyDetailsArgKey, propertyDetail)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.nearby_schools_activity)

        // After recreation the FragmentManager has already restored the fragment, so replacing it
        // here would discard its saved state.
        if (savedInstanceState == null) {
            // The !! throws if the intent was not built by createIntent or
            // createIntentWithDetails.
            val latLng = intent.getParcelableExtra<LatLng>(latLngArgKey)!!
            val propertyDetail = intent.getParcelableExtra<PropertyDetail>(propertyDetailsArgKey)

            supportFragmentManager.commit {
                val fragment = NearbySchoolsFragment.createInstance(latLng, propertyDetail)
                replace(R.id.fragment_layout, fragment)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, not only the first, so returning to this screen logs another
        // view.
        AnalyticsHelper.logScreenView(this, "nearby-schools")
    }
}
