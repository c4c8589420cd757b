package com.melrerex.ui.dashboard.explore.apartments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.commit
import com.melrerex.androidapp.R
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.explore.apartments.search.ApartmentsSearchFragment

/**
 * The Apartments entry of the Explore tab. It hosts the apartments search, from which results,
 * the map and a community's details open in the tab container.
 */
class ApartmentsFragment : ApartmentsBaseFragment(R.layout.apartments_fragment), ActionModeListener {

    override fun isActionModeDismissible() = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A restored child fragment manager already holds the search page.
        if (childFragmentManager.findFragmentById(R.id.apartments_container) == null) {
            childFragmentManager.commit {
                replace(R.id.apartments_container, ApartmentsSearchFragment())
            }
        }
    }
}
