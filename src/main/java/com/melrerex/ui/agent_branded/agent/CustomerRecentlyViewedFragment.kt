/*
 * Shows a contact's recently viewed listings by hosting a list/map child fragment and pushing this
 * screen's view-model state into the child's view model. State is observed from onViewCreated and
 * routed through renderState. The child is added in onResume, and user actions in the child (pull
 * to refresh, favorite, not interested) flow back to this view model through a listener. Action
 * mode callbacks are passed on to the child when it implements ActionModeListener. The toolbar's
 * top margin follows the system bar inset.
 */
package com.melrerex.ui.agent_branded.agent

import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import androidx.appcompat.view.ActionMode
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import com.google.android.material.appbar.AppBarLayout
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.AbaFragmentAgentCustomerRecentlyViewedBinding
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.listings.listmap.ListingsListMapFragment2

class CustomerRecentlyViewedFragment : HiltAgentActivityBase(R.layout.aba_fragment_agent_customer_recently_viewed),
    ActionModeListener {
    companion object {
        /**
         * Puts contactUid into the arguments bundle under the key CONTACT_UID, so it survives
         * fragment recreation.
         */
        fun create(contactUid: Int) = CustomerRecentlyViewedFragment().apply {
            arguments = bundleOf(
                "CONTACT_UID" to contactUid
            )
        }
    }

    // Views
    private val binding by fragmentViewBinding(AbaFragmentAgentCustomerRecentlyViewedBinding::bind)

    // ViewModel
    private val viewModel: CustomerRecentlyViewedViewModel by viewModels()

    // Child fragment
    private val listMapFragment: ListingsListMapFragment2?
        get() = childFragmentManager.findFragmentById(R.id.fragment_container) as? ListingsListMapFragment2

    /**
     * Null when the child is absent or does not implement ActionModeListener, so the action mode
     * overrides then do nothing.
     */
    private val mapHost: ActionModeListener?
        get() = listMapFragment as? ActionModeListener

    // Render
    private fun renderState(result: CustomerRecentlyViewedStateModel) {
        // Every branch uses safe calls, so a state that arrives before the child exists is
        // dropped; onResume replays the current state once it adds the child.
        when (result) {
            is CustomerRecentlyViewedStateModel.Loading -> {
                listMapFragment?.viewModel?.showLoading()
            }

            is CustomerRecentlyViewedStateModel.Content -> {
                listMapFragment?.viewModel?.setData(result.total, result.listings)
            }

            is CustomerRecentlyViewedStateModel.Error -> {
                listMapFragment?.viewModel?.showError(result.error)
            }
        }
    }

    // Callbacks
    private fun onApplyInsets(view: View, insets: WindowInsets): WindowInsets {
        val systemInsets = WindowInsetsCompat
            .toWindowInsetsCompat(insets, view)
            .getInsets(WindowInsetsCompat.Type.systemBars())

        // Only the top margin changes; the left, right and bottom margins keep their current
        // values.
        binding.toolbar.updateLayoutParams<AppBarLayout.LayoutParams> {
            setMargins(leftMargin, systemInsets.top, rightMargin, bottomMargin)
        }

        // The insets are returned as received, so they are not consumed here.
        return insets;
    }

    private fun onNavigateBack(view: View) {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    override fun onActionModeStarted(mode: ActionMode) {
        mapHost?.onActionModeStarted(mode)
    }

    /**
     * Always reports the action mode as not dismissible.
     */
    override fun isActionModeDismissible() = false

    override fun onActionModeFinished(mode: ActionMode) {
        mapHost?.onActionModeFinished(mode)
    }

    // Lifecycle
    override fun onPause() {
        super.onPause()
        viewModel.onResume()
    }

    override fun onResume() {
        super.onResume()

        // Looks up the child by container id, so a later resume does not add a second list/map
        // fragment.
        if (listMapFragment == null) {
            // commitNow runs the transaction synchronously, so listMapFragment resolves to the new
            // child for the replay and listener assignment below.
            childFragmentManager
                .beginTransaction()
                .add(
                    R.id.fragment_container,
                    ListingsListMapFragment2.newInstance(
                        supportMultiSelection = true,
                    )
                )
                .commitNow()

            // Forward the current state to the newly added fragment
            renderState(viewModel.getViewState().value!!)
        }

        // The listener is reassigned on every resume, including when the child already existed.
        listMapFragment?.listener = (object : ListingsListMapFragment2.ListingsMapListener {
            override fun onPullToRefresh() {
                viewModel.reload()
            }

            override fun onFavoritesChanged(
                mlsNumbers: List<String>,
                isFav: Boolean
            ): Boolean {
                viewModel.toggleListings(mlsNumbers, isFav)
                return true
            }

            override fun onNotInterestedChanged(
                mlsNumbers: List<String>,
                isNtrstd: Boolean
            ): Boolean {
                viewModel.markNotInterested(mlsNumbers, isNtrstd)
                return true
            }
        })

        viewModel.onPause()
    }

    /**
     * The observer is tied to viewLifecycleOwner, so it first dispatches when the view starts.
     * That happens before onResume adds the child, so the first render is a no-op until the
     * replay.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Insets
        view.setOnApplyWindowInsetsListener(::onApplyInsets)

        // Callbacks
        binding.toolbar.setNavigationOnClickListener(::onNavigateBack)

        // ViewModel
        viewModel.getViewState().observe(viewLifecycleOwner, ::renderState)
    }
}
