package com.melrerex.ui.streetview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.commit
import com.google.android.gms.maps.model.LatLng
import com.melrerex.androidapp.R
import com.melrerex.ui.base.BaseActivity

/**
 * Hosts StreetViewFragment for the older screens (listing map, nearby places) that start Street
 * View as an activity. The title and point come in the intent.
 */
class StreetViewActivity : BaseActivity() {

    companion object {

        private const val TITLE_KEY = "TITLE"
        private const val LAT_LNG_KEY = "LAT_LNG"

        @JvmStatic
        fun createIntent(context: Context, title: String, latLng: LatLng): Intent =
            Intent(context, StreetViewActivity::class.java)
                .putExtra(TITLE_KEY, title)
                .putExtra(LAT_LNG_KEY, latLng)

        @JvmStatic
        fun newIntent(context: Context, title: String, latLng: LatLng): Intent =
            createIntent(context, title, latLng)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.street_view_activity)

        // After recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            val title = intent.getStringExtra(TITLE_KEY).orEmpty()
            val latLng = intent.getParcelableExtra<LatLng>(LAT_LNG_KEY)!!

            supportFragmentManager.commit {
                replace(R.id.street_view_container, StreetViewFragment.newInstance(title, latLng))
            }
        }
    }
}
