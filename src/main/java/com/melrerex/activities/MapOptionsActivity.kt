/*
 * Hosts the map options screen. newIntent puts a filter map and a saved-search flag into intent
 * extras, and onCreate reads them back to build the MapOptionsFragment placed in the layout's
 * fragment container.
 */
package com.melrerex.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.melrerex.androidapp.R
import com.melrerex.ui.base.BaseActivity
import java.io.Serializable

class MapOptionsActivity : BaseActivity() {

    companion object {
        const val EXTRA_FILTERS = "FILTERS"
        private const val EXTRA_IS_SAVED_SEARCH = "IS_SAVED_SEARCH"

        @JvmStatic
        fun newIntent(context: Context, filters: Map<String, String>, isSavedSearch: Boolean): Intent =
            Intent(context, MapOptionsActivity::class.java)
                .putExtra(EXTRA_FILTERS, filters as Serializable)
                .putExtra(EXTRA_IS_SAVED_SEARCH, isSavedSearch)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_map_options)
        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment, so a new one is not built over it.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().apply {
                MapOptionsFragment.newInstance(
                    intent.getSerializableExtra(EXTRA_FILTERS) as Map<String, String>,
                    intent.getBooleanExtra(EXTRA_IS_SAVED_SEARCH, false)
                ).also {
                    replace(R.id.fragment_layout, it)
                }

            }.commit()
        }
    }
}
