/*
 * Hosts a list of nearby home values passed in through newIntent, which copies the list into an
 * ArrayList so it can travel as a parcelable extra. onCreate reads the extra back and installs
 * NearbyHomeValuesListFragment with commitNow. It does this only on first creation, so a restored
 * fragment is kept.
 */
package com.melrerex.ui.nearby_search.home_values

import android.content.Context
import android.content.Intent
import android.os.Bundle
import butterknife.ButterKnife
import com.melrerex.API.models.NearbyHomeValue
import com.melrerex.androidapp.R
import com.melrerex.ui.base.BaseActivity
import java.util.ArrayList

class NearbyHomeValuesListActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.nearby_home_values_list_activity)
        ButterKnife.bind(this)

        if (savedInstanceState == null) {
            // A launch not made through newIntent has no extra and fails on the non-null
            // assertion.
            val items = intent.getParcelableArrayListExtra<NearbyHomeValue>(EXTRA_NEARBY_HOME_VALUES)!!
            supportFragmentManager.beginTransaction()
                .replace(R.id.frame_layout, NearbyHomeValuesListFragment.createInstance(items))
                .commitNow()
        }
    }

    companion object {
        private const val EXTRA_NEARBY_HOME_VALUES = "NEARBY_HOME_VALUES"

        @JvmStatic
        fun newIntent(context: Context, nearbyHomeValues: List<NearbyHomeValue>) =
            Intent(context, NearbyHomeValuesListActivity::class.java)
                .putParcelableArrayListExtra(EXTRA_NEARBY_HOME_VALUES, ArrayList(nearbyHomeValues))
    }
}
