/*
 * Shows the user's recently visited listings by hosting a ListingsListMapFragment2 child in
 * listMapContainer and driving it from RecentlyVisitedListingsViewModel. State flows from the view
 * model's LiveData through handleState into the child's own view model. The child's favorite,
 * not-interested and pull-to-refresh callbacks flow back into this view model, and action mode
 * calls are passed on to the child. A toolbar clear-history action asks for confirmation before
 * the view model clears the history.
 */
package com.melrerex.ui.dashboard.account

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.view.ActionMode
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updateMargins
import androidx.fragment.app.commitNow
import androidx.fragment.app.viewModels
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melrerex.Utils.AppHelpers
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.listings.listmap.ListingsListMapFragment2
import com.melrerex.androidapp.databinding.DashboardFragmentAccountRecentlyVisitedListingsBinding
import com.melrerex.androidapp.R

class RecentlyVisitedListingsFragment :
    AccountBaseFragment(R.layout.dashboard_fragment_account_recently_visited_listings), ActionModeListener {
    companion object {
        fun create() = RecentlyVisitedListingsFragment()
    }

    /**
     * Scoped to this fragment, so the state survives configuration changes while the fragment
     * itself stays.
     */
    private val viewModel by viewModels<RecentlyVisitedListingsViewModel>()
    private val binding by fragmentViewBinding(DashboardFragmentAccountRecentlyVisitedListingsBinding::bind)

    /**
     * Yields null when the container is empty or holds a fragment of another type, so callers use
     * safe calls.
     */
    private fun findListMapFragment(): ListingsListMapFragment2? =
        childFragmentManager.findFragmentById(R.id.listMapContainer) as? ListingsListMapFragment2

    /**
     * Null unless the child also implements ActionModeListener, in which case the forwarded calls
     * below do nothing.
     */
    private fun findListMapChild(): ActionModeListener? = findListMapFragment() as? ActionModeListener

    /**
     * Every state sets the clear-history item's visibility and forwards to the child. Calls on the
     * child are skipped while it is absent, so a state arriving before onResume creates it only
     * updates the menu.
     */
    private fun handleState(state: RecentlyVisitedState) {
        val deleteItem = binding.toolbar.menu.findItem(R.id.actionClearHistory)
        when (state) {
            RecentlyVisitedState.Loading -> {
                deleteItem.isVisible = false
                findListMapFragment()?.viewModel?.showLoading()
            }

            is RecentlyVisitedState.Content -> {
                // For example, Content with total 0 and an empty list hides the item, so clearing
                // is offered only when there is something to clear.
                deleteItem.isVisible = state.listings.isNotEmpty()
                findListMapFragment()?.viewModel?.setData(state.total, state.listings)
            }

            is RecentlyVisitedState.Error -> {
                deleteItem.isVisible = false
                findListMapFragment()?.viewModel?.showError(state.error)
            }
        }
    }

    override fun onActionModeStarted(mode: ActionMode) {
        findListMapChild()?.onActionModeStarted(mode)
    }

    override fun isActionModeDismissible() = false

    override fun onActionModeFinished(mode: ActionMode) {
        findListMapChild()?.onActionModeFinished(mode)
    }

    override fun onResume() {
        super.onResume()

        // request to create list/map fragment
        if (findListMapFragment() == null) {
            // commitNow attaches the child synchronously, so the lookup right after it finds the
            // fragment. The current state is then pushed in, because the observer may already have
            // fired while no child existed.
            childFragmentManager.commitNow {
                replace(
                    R.id.listMapContainer,
                    ListingsListMapFragment2.newInstance(
                        sortButtonEnabled = false
                    )
                )
            }

            // apply the current state to the newly added fragment
            handleState(viewModel.getState().value!!)
        }

        // setup listener
        findListMapFragment()?.listener = (object : ListingsListMapFragment2.ListingsMapListener {
            // The listener is reassigned on every resume. Each callback passes the selected MLS
            // numbers and the add/remove flag to the view model.
            override fun onFavoritesChanged(mlsNumbers: List<String>, shouldAdd: Boolean): Boolean {
                viewModel.updateToggled(mlsNumbers, shouldAdd)
                return true
            }

            override fun onNotInterestedChanged(mlsNumbers: List<String>, shouldAdd: Boolean): Boolean {
                viewModel.updateNotInterested(mlsNumbers, shouldAdd)
                return true
            }

            // Pull-to-refresh reloads through the same retry path used after errors.
            override fun onPullToRefresh() {
                viewModel.retry()
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setup insets
        view.setOnApplyWindowInsetsListener { v, windowInsets ->
            val systemBars = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, v)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            // Pushes the toolbar below the status bar by its top inset. The insets are returned
            // unchanged so other views can still read them.
            binding.toolbar.updateLayoutParams<AppBarLayout.LayoutParams> {
                updateMargins(top = systemBars.top)
            }
            windowInsets
        }

        // setup toolbar
        binding.toolbar.apply {
            // Back navigation pops the parent's back stack rather than finishing the activity.
            setNavigationOnClickListener { parentFragmentManager.popBackStack() }
            inflateMenu(R.menu.recentlyVisitedListings)
            setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.actionClearHistory -> {
                        showDeleteConfirmation()
                        true
                    }

                    else -> false
                }
            }
        }

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so
        // handleState never touches a stale binding.
        viewModel.getState().observe(viewLifecycleOwner, ::handleState)

        viewModel.getEvents().observe(viewLifecycleOwner) { event ->
            when (event) {
                // Empty returns before clearEvent. Handled events are cleared afterwards so a
                // re-delivered value does not show the toast again.
                AccountEvent.Empty -> return@observe
                is AccountEvent.ShowErrorToast -> {
                    val message = AppHelpers.getErrorMessage(
                        event.error,
                        getString(event.defaultMessageResId)
                    )
                    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                }
            }

            viewModel.clearEvent()
        }

        // A nonzero value is a string resource id shown as the loader text, and zero dismisses the
        // loader.
        viewModel.getTotalLiveData().observe(viewLifecycleOwner) { messageId ->
            if (messageId != 0) {
                showLoader(getString(messageId!!))
            } else {
                dismissLoader()
            }
        }
    }

    private fun showDeleteConfirmation() {
        // History is cleared only from the positive button; the negative button just closes the
        // dialog.
        MaterialAlertDialogBuilder(requireActivity())
            .setMessage(R.string.clearHistoryMessage)
            .setPositiveButton(R.string.clearHistoryConfirm) { _, _ -> viewModel.clearHistory() }
            .setNegativeButton(R.string.clearHistoryCancel, null)
            .show()
    }
}
