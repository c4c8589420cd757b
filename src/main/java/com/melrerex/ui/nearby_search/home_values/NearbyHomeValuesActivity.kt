/*
 * Hosts the nearby home values screen. newIntent packs a LatLng into the launching intent, and
 * onCreate reads it back to build NearbyHomeValuesFragment in the fragment layout. It does this
 * only on first creation, so a restored fragment is kept rather than replaced. Each resume logs a
 * screen view.
 */
package com.melrerex.ui.nearby_search.home_values

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.gms.maps.model.LatLng
import com.melrerex.androidapp.R
import com.melrerex.ui.base.BaseActivity
import com.melrerex.helpers.AnalyticsHelper

class NearbyHomeValuesActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.nearby_home_values_activity)

        if (savedInstanceState == null) {
            // The extra must be present, so a launch not made through newIntent fails here on the
            // non-null assertion.
            val latLng = intent.getParcelableExtra<LatLng>(EXTRA_LAT_LNG)!!
            val fragment = NearbyHomeValuesFragment.newInstance(latLng)
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_layout, fragment)
                .commit()
        }
    }

    override fun onResume() {
        super.onResume()
        AnalyticsHelper.logScreenView(this, "nearby-home-values")
    }

    companion object {
        private const val EXTRA_LAT_LNG = "LAT_LNG"

        @JvmStatic
        fun newIntent(context: Context, latLng: LatLng) =
            Intent(context, NearbyHomeValuesActivity::class.java)
                .putExtra(EXTRA_LAT_LNG, latLng)
    }
}
