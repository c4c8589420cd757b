/*
 * Shows listings through a child ListingsListMapFragment2 (created with isForNotInterested = true)
 * placed in list_map_container, and feeds it from this fragment's view model. Content states
 * become showLoading, setData or showError calls on the child's view model. One-shot side effects
 * become toasts, and progress messages show or hide a loader. onResume makes sure the child
 * exists, installs a listener that sends refresh, sort, favorite, not-interested and
 * selection-menu events back to this view model, and then forces a retry. Action-mode callbacks
 * are passed to the child when it implements ActionModeListener, and supportBottomBar flows from
 * newInstance through onCreate into the child's creation.
 */
package com.melrerex.ui.dashboard.favorites.notinterested

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.view.ActionMode
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.google.android.gms.maps.model.LatLngBounds
import com.melrerex.API.models.Listing
import com.melrerex.Utils.AppHelpers
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.DashboardFragmentFavoritesNotInterestedBinding
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.listings.listmap.ListingsListMapFragment2

class NotInterestedFragment :
    NotInterestedFragmentBase(R.layout.dashboard_fragment_favorites_not_interested),
    ActionModeListener {

    companion object {
        private const val ARG_SUPPORT_BOTTOM_BAR = "SUPPORT_BOTTOM_BAR"

        /**
         * Creates NotInterestedFragment
         * @param supportBottomBar - passed on to the inner ListingsListMapFragment2 as its supportBottomBar option.
         */
        fun newInstance(supportBottomBar: Boolean): NotInterestedFragment {
            // onCreate reads these arguments with requireArguments, so an instance not built
            // through newInstance fails there.
            return NotInterestedFragment().apply {
                arguments = bundleOf(
                    ARG_SUPPORT_BOTTOM_BAR to supportBottomBar
                )
            }
        }
    }

    private val binding by fragmentViewBinding(DashboardFragmentFavoritesNotInterestedBinding::bind)
    private val viewModel: NotInterestedViewModel by viewModels()
    /**
     * Stays false until onCreate reads the argument, and is only used when onResume creates the
     * child.
     */
    private var supportBottomBar: Boolean = false

    /**
     * Null when the child is absent or does not implement ActionModeListener, which turns the
     * three action-mode callbacks below into no-ops.
     */
    private val dashboardChild: ActionModeListener?
        get() = findListMapFragment() as? ActionModeListener

    private fun findListMapFragment(): ListingsListMapFragment2? {
        return childFragmentManager.findFragmentById(R.id.list_map_container) as? ListingsListMapFragment2
    }

    /**
     * Every branch uses safe calls, so a state that arrives before the child is attached is
     * dropped; onResume replays the current state after it creates the child.
     */
    private fun handleState(state: NotInterestedStateModel) {
        when (state) {
            NotInterestedStateModel.Loading -> {
                findListMapFragment()?.viewModel?.showLoading()
            }

            is NotInterestedStateModel.Content -> {
                findListMapFragment()
                    ?.viewModel
                    ?.setData(state.total, state.listings)
            }

            is NotInterestedStateModel.Error -> {
                findListMapFragment()?.viewModel?.showError(state.error)
            }
        }
    }

    private fun handleSideEffect(effect: SideEffect) {
        when (effect) {
            // Returning here skips clearUiEvent, so the view model is asked to clear only after a
            // toast has been shown.
            SideEffect.None -> return
            is SideEffect.ShowErrorToast -> {
                val errorMessage = AppHelpers.getErrorMessage(
                    effect.error,
                    getString(effect.defaultMessageResId)
                )
                Toast.makeText(requireContext(), errorMessage, Toast.LENGTH_SHORT).show()
            }

            SideEffect.ShowGenericError -> {
                Toast.makeText(requireContext(), getString(R.string.common_error_text), Toast.LENGTH_SHORT).show()
            }
        }

        viewModel.clearUiEvent()
    }

    override fun onActionModeStarted(mode: ActionMode) {
        dashboardChild?.onActionModeStarted(mode)
    }

    override fun isActionModeDismissible(): Boolean {
        // With no child to ask, action mode is treated as dismissible.
        return dashboardChild?.isActionModeDismissible() ?: true
    }

    override fun onActionModeFinished(mode: ActionMode) {
        dashboardChild?.onActionModeFinished(mode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportBottomBar = requireArguments().getBoolean(ARG_SUPPORT_BOTTOM_BAR, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel
            .contentState
            .observe(viewLifecycleOwner) { handleState(it) }

        viewModel
            .uiState
            .observe(viewLifecycleOwner) { handleSideEffect(it) }

        // The value is used as a string resource id: null or 0 hides the loader, and any other
        // value shows the loader with that string.
        viewModel
            .progressMessage
            .observe(viewLifecycleOwner) { count ->
                if (count == null || count == 0) {
                    dismissLoader()
                } else {
                    showLoader(getString(count))
                }
            }
    }

    override fun onPause() {
        super.onPause()

        viewModel.onEmptyAction()
    }

    override fun onResume() {
        super.onResume()

        // Re-create list map fragment if needed and set inset
        val listMapFragmentExists = findListMapFragment() != null
        // commitNow adds the child synchronously, so the replay and the listener lookup just below
        // already find it.
        if (!listMapFragmentExists) {
            childFragmentManager
                .beginTransaction()
                .add(
                    R.id.list_map_container,
                    ListingsListMapFragment2.newInstance(
                        supportBottomBar = supportBottomBar,
                        isForNotInterested = true,
                    )
                )
                .commitNow()
            // Relies on contentState already holding a value, because the non-null assertion
            // throws otherwise.
            handleState(viewModel.contentState.value!!)
        }
        // The listener is set on every resume, so a child that survived from an earlier instance
        // is bound to this fragment's view model.
        findListMapFragment()
            ?.listener = (
                object : ListingsListMapFragment2.ListingsMapListener {
                    override fun onPullToRefresh() {
                        viewModel.refresh()
                    }

                    override fun onSelectionModeCreated(mode: ActionMode, menu: Menu) {
                        // Worked case: multiSelectionActionsOnly is true but nothing is selected,
                        // so the not-interested item stays hidden; it shows only when both values
                        // are true. action_hidden is hidden in every case.
                        val canEdit = findListMapFragment()?.viewModel?.multiSelectionActionsOnly ?: false
                        val hasSelected = findListMapFragment()?.viewModel?.getSelectedListings().orEmpty().isNotEmpty()

                        menu
                            .findItem(R.id.action_hidden)
                            .setVisible(false)

                        menu
                            .findItem(R.id.action_not_interested)
                            .setVisible(canEdit && hasSelected)
                    }

                    // Returning true reports the toggle as handled after it is forwarded to the
                    // view model.
                    override fun onFavoritesChanged(mlsNumbers: List<String>, toggled: Boolean): Boolean {
                        viewModel.updateToggled(mlsNumbers, toggled)
                        return true
                    }

                    override fun getCurrentSortOption(): String? {
                        return viewModel.getSortOption()
                    }

                    override fun onSortOptionChanged(sortOption: String) {
                        viewModel.setSortOption(sortOption)
                    }

                    // As with favorites, the change is forwarded and reported as handled.
                    override fun onNotInterestedChanged(mlsNumbers: List<String>, isNotInterested: Boolean): Boolean {
                        viewModel.updateNotInterested(mlsNumbers, isNotInterested)
                        return true
                    }

                    override fun onSelectionActionClicked(
                        mode: ActionMode,
                        item: MenuItem,
                        selectedListings: List<Listing>
                    ): Boolean {
                        when (item.itemId) {
                            R.id.action_not_interested -> {
                                // The removal is requested before mode.finish ends selection; any
                                // other menu item returns false and is reported as not handled
                                // here.
                                viewModel.removeFromNotInterested(selectedListings)
                                mode.finish()
                                return true
                            }

                            else -> return false
                        }
                    }
                }
            )

        // Force refresh
        viewModel.retry()
    }
}
