/*
 * Hosts a list/map child fragment for one MLS listings list and connects it both to this
 * fragment's view model and to the enclosing MlsListingsFragment. On each resume it adds the child
 * if it is missing and replays the current state into it. It then re-attaches a listener that
 * routes refresh, favorite and not-interested actions back to the view model. State changes
 * observed after onViewCreated go to the child's own view model, and these calls do nothing while
 * the child is absent. Action-mode start and finish hide and show the host's tabs, then forward
 * the event to the child when it implements ActionModeListener.
 */
package com.melrerex.ui.mls.listings

import android.os.Bundle
import android.view.View
import androidx.appcompat.view.ActionMode
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.MlsFragmentListingsListBinding
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.listings.listmap.ListingsListMapFragment2

class MlsListingsListFragment : HiltMlsListingsListFragment(R.layout.mls_fragment_listings_list), ActionModeListener {
    private val binding by fragmentViewBinding(MlsFragmentListingsListBinding::bind)
    private val viewModel by viewModels<MlsListingsListViewModel>()

    companion object {
        // The list type goes into the arguments bundle under MLS_LISTINGS_LIST_TYPE, so it is kept
        // when the framework recreates the fragment.
        fun newInstance(mlsListingsListType: MlsListingsListType): MlsListingsListFragment {
            return MlsListingsListFragment().apply {
                arguments = bundleOf(
                    "MLS_LISTINGS_LIST_TYPE" to mlsListingsListType
                )
            }
        }
    }

    // Walks up the parent chain until the enclosing MlsListingsFragment is found.
    private fun findHost(): MlsListingsFragment {
        // requireParentFragment throws IllegalStateException if the chain ends before an
        // MlsListingsFragment is reached, so this must only run while nested under one.
        var fragment: Fragment = requireParentFragment()
        while (fragment !is MlsListingsFragment) {
            fragment = fragment.requireParentFragment()
        }
        return fragment
    }

    /**
     * The child is looked up again on each access, so this is null while no child is attached or
     * when the child does not implement ActionModeListener.
     */
    private val dashboardCallback: ActionModeListener?
        get() = findListMapFragment() as? ActionModeListener

    override fun onActionModeStarted(mode: ActionMode) {
        findHost().setTabsVisible(false)
        dashboardCallback?.onActionModeStarted(mode)
    }

    override fun isActionModeDismissible() = false

    override fun onActionModeFinished(mode: ActionMode) {
        findHost().setTabsVisible(true)
        dashboardCallback?.onActionModeFinished(mode)
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The child is created only once; on later resumes the existing instance, including one
        // restored by the framework, is reused.
        if (findListMapFragment() == null) {
            val transaction = childFragmentManager.beginTransaction()
            transaction.replace(
                R.id.fragment_container,
                ListingsListMapFragment2.newInstance(
                    nameBy = viewModel.officeName,
                    isForMlsScreen = true,
                ),
            )
            // commitNow rather than commit, so the fragment is attached at once and the
            // findListMapFragment calls in handleState below can find it.
            transaction.commitNow()
            // Replays the current state, because any state observed before the child existed was
            // dropped by the null-safe calls in handleState.
            handleState(viewModel.state.value!!)
        }
        // The listener is set on every resume, not just at creation, so a child restored after
        // recreation also gets one bound to this view model.
        findListMapFragment()?.listener = object : ListingsListMapFragment2.ListingsMapListener {
            override fun onPullToRefresh() {
                viewModel.refresh()
            }

            override fun onNotInterestedChanged(mlsNumbers: List<String>, state: Boolean): Boolean {
                viewModel.markNotInterested(mlsNumbers, state)
                return true
            }

            override fun setRefreshing(refreshing: Boolean) {
                findHost().setTabsVisible(refreshing)
            }

            override fun onFavoritesChanged(mlsNumbers: List<String>, state: Boolean): Boolean {
                viewModel.toggleListings(mlsNumbers, state)
                return true
            }
        }
        viewModel.onResume()
    }

    private fun findListMapFragment() =
        childFragmentManager.findFragmentById(R.id.fragment_container) as? ListingsListMapFragment2

    /**
     * Maps each state onto the child's view model; with no child attached, the state is ignored
     * until onResume replays it.
     */
    private fun handleState(state: MlsListingsListStateModel) {
        when (state) {
            MlsListingsListStateModel.Loading -> {
                findListMapFragment()?.viewModel?.showLoading()
            }

            is MlsListingsListStateModel.Content -> {
                findListMapFragment()?.viewModel?.setData(state.total, state.listings)
            }

            is MlsListingsListStateModel.Error -> {
                findListMapFragment()?.viewModel?.showError(state.error)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed, even
        // if the fragment instance survives.
        viewModel.state.observe(viewLifecycleOwner, ::handleState)
    }
}
