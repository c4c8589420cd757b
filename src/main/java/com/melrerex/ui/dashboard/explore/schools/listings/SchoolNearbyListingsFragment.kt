/*
 * Shows the listings near one school by putting a child ListingsListMapFragment2 into
 * fragmentContainer and feeding it the state from SchoolNearbyListingsViewModel. The child is
 * added in onResume, not onViewCreated. State that arrives before the child exists finds no child
 * and is dropped, so the current state is replayed once the child is added. The child's listener
 * sends pull-to-refresh, favorite and not-interested events back to the view model. Action mode
 * callbacks are passed on to the child when it implements ActionModeListener.
 */
package com.melrerex.ui.dashboard.explore.schools.listings

import android.os.Bundle
import android.view.View
import androidx.appcompat.view.ActionMode
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.commitNow
import androidx.fragment.app.viewModels
import com.google.android.material.appbar.AppBarLayout
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.SchoolFragmentNearbyListingsBinding
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.listings.listmap.ListingsListMapFragment2

class SchoolNearbyListingsFragment :
    SchoolNearbyListingsFragmentBase(R.layout.school_fragment_nearby_listings),
    ActionModeListener {

    private val binding by fragmentViewBinding(SchoolFragmentNearbyListingsBinding::bind)

    private val viewModel: SchoolNearbyListingsViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Keeps the toolbar below the status bar by setting its top margin to the system-bars top
        // inset. The other margins stay as they were.
        view.setOnApplyWindowInsetsListener { v, insets ->
            val statusBar = WindowInsetsCompat.toWindowInsetsCompat(insets, v)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            with(binding.toolbar) {
                val params = layoutParams as AppBarLayout.LayoutParams
                params.setMargins(
                    /* left */ params.leftMargin,
                    /* top */ statusBar.top,
                    /* right */ params.rightMargin,
                    /* bottom */ params.bottomMargin
                )
                layoutParams = params
            }

            // Returning the insets unchanged leaves them available to the rest of the view tree.
            insets
        }

        binding.toolbar.setNavigationOnClickListener {
            // The navigation icon uses the activity's back dispatcher, so it acts like the system
            // back action.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        viewModel.state.observe(viewLifecycleOwner) { state ->
            handleState(state)
        }
    }

    /**
     * Action mode events reach the child only if it implements ActionModeListener; otherwise they
     * are dropped.
     */
    private fun getListMapCallbacks(): ActionModeListener? {
        return findListMapFragment() as? ActionModeListener
    }

    override fun onActionModeStarted(mode: ActionMode) {
        getListMapCallbacks()?.onActionModeStarted(mode)
    }

    override fun isActionModeDismissible(): Boolean {
        return false
    }

    override fun onActionModeFinished(mode: ActionMode) {
        getListMapCallbacks()?.onActionModeFinished(mode)
    }

    override fun onResume() {
        super.onResume()

        // The child is created only when the container is empty, so a later resume reuses the
        // existing child. commitNow attaches it at once, so it can be found right away. The `!!`
        // relies on the view model's state starting as Idle, so its value is never null.
        if (findListMapFragment() == null) {
            childFragmentManager.commitNow {
                replace(
                    R.id.fragmentContainer,
                    ListingsListMapFragment2.newInstance(supportPullToRefresh = true)
                )
            }
            handleState(viewModel.state.value!!)
        }

        // The listener is set on every resume, so a new or restored child is wired up too.
        findListMapFragment()?.listener = object : ListingsListMapFragment2.ListingsMapListener {
            // Refresh progress is not tracked here. New data arrives through handleState instead.
            override fun setRefreshing(refreshing: Boolean) {}
            override fun onPullToRefresh() {
                viewModel.reloadListings()
            }

            override fun onFavoritesChanged(mlsNumbers: List<String>, isFavorite: Boolean): Boolean {
                viewModel.applyToggledListings(mlsNumbers, isFavorite)
                return true
            }

            override fun onNotInterestedChanged(list: List<String>, isNotInterested: Boolean): Boolean {
                viewModel.applyNotInterestedListings(list, isNotInterested)
                return true
            }
        }
    }

    private fun findListMapFragment(): ListingsListMapFragment2? {
        return childFragmentManager.findFragmentById(R.id.fragmentContainer) as? ListingsListMapFragment2
    }

    /**
     * Maps each ListingsState to one call on the child's view model. Nothing happens while no
     * child is attached.
     */
    private fun handleState(state: ListingsState) {
        when (state) {
            ListingsState.Idle -> findListMapFragment()?.viewModel?.showLoading()
            is ListingsState.Content -> findListMapFragment()?.viewModel?.setData(
                newPageNumber = null,
                newListings = state.listings)
            is ListingsState.Error -> findListMapFragment()?.viewModel?.showError(state.error)
        }
    }

    companion object {
        /**
         * The school id goes into the arguments under SCHOOL_ID_KEY. The view model reads it from
         * its SavedStateHandle and fails if it is missing.
         */
        fun newInstance(schoolId: Long): SchoolNearbyListingsFragment {
            val schoolNearbyFragment = SchoolNearbyListingsFragment()
            schoolNearbyFragment.arguments = bundleOf(
                SchoolNearbyListingsViewModel.SCHOOL_ID_KEY to schoolId
            )
            return schoolNearbyFragment
        }
    }
}
