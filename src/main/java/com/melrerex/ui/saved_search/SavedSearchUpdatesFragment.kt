/*
 * Shows the listings behind a saved search's updates inside a child list/map fragment, pushing the
 * view model's state into that child and sending the child's user actions back to the view model.
 * onViewCreated sets up the toolbar and starts observing state. onResume adds the child if it is
 * missing, replays the current state into it and attaches a fresh listener. Action-mode callbacks
 * are passed on to the child when it implements ActionModeListener.
 */
package com.melrerex.ui.saved_search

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
import com.melrerex.androidapp.databinding.SavedSearchFragmentUpdatesBinding
import com.melrerex.ui.base.viewBinding
import com.melrerex.ui.dashboard.ActionModeHost
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.listings.listmap.ListingsListMapFragment2
import com.melrerex.ui.listings.listmap.ListingsListMapFragment2.ListingsMapListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SavedSearchUpdatesFragment : HiltSavedSearchSenaryFragment(R.layout.saved_search_fragment_updates),
    ActionModeHost {

    private val viewModel: SavedSearchUpdatesViewModel by viewModels()
    private val binding by viewBinding(SavedSearchFragmentUpdatesBinding::bind)

    /**
     * Looked up on every access; it is null until onResume adds the child, or when the container
     * holds some other fragment type.
     */
    private val listMapFragment get() = childFragmentManager.findFragmentById(R.id.list_map_container) as? ListingsListMapFragment2
    private val actionModeListener get() = listMapFragment as? ActionModeListener

    /**
     * Each state becomes one call on the child's view model; when the child is absent the update
     * is dropped.
     */
    private fun handleState(state: SavedSearchUpdatesStateModel) {
        when (state) {
            is SavedSearchUpdatesStateModel.Idle -> listMapFragment?.viewModel?.showLoading()

            is SavedSearchUpdatesStateModel.Content -> listMapFragment?.viewModel?.setData(state.total, state.listings)

            is SavedSearchUpdatesStateModel.Error -> listMapFragment?.viewModel?.showError(state.error)
        }
    }

    private fun onApplyWindowInsets(view: View, windowInsets: WindowInsets): WindowInsets {
        val systemInsets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, view)
            .getInsets(WindowInsetsCompat.Type.systemBars())

        // Only the top margin changes, to the system bars' top inset, so the toolbar sits below
        // the status bar; the other margins keep their current values.
        binding.toolbar.updateLayoutParams<AppBarLayout.LayoutParams> {
            setMargins(leftMargin, systemInsets.top, rightMargin, bottomMargin)
        }

        return windowInsets
    }

    private fun onNavigationClick(view: View) = parentFragmentManager.popBackStack()

    /**
     * Yields Unit when the child does not implement ActionModeListener.
     */
    override fun onActionModeStarted(mode: ActionMode) = actionModeListener?.onActionModeStarted(mode) ?: Unit

    override fun isActionModeDismissible() = false

    override fun onActionModeFinished(mode: ActionMode) = actionModeListener?.onActionModeFinished(mode) ?: Unit

    override fun onResume() {
        super.onResume()

        // commitNow attaches the child synchronously so handleState can reach it right away. The
        // `!!` requires the state to already hold a value, or it throws.
        if (listMapFragment == null) {
            childFragmentManager.beginTransaction()
                .add(
                    R.id.list_map_container,
                    ListingsListMapFragment2.newInstance(sortButtonEnabled = false)
                )
                .commitNow()

            handleState(viewModel.state.value!!)
        }

        // Reassigned on every resume, so a child restored by the fragment manager also gets the
        // listener.
        listMapFragment?.listener = object : ListingsMapListener {
            override fun onPullToRefresh() = viewModel.refresh()

            override fun onFavoritesChanged(mlsNumbers: List<String>, favorite: Boolean): Boolean {
                viewModel.toggleListings(mlsNumbers, favorite)
                return true
            }

            override fun onNotInterestedChanged(mlsNumbers: List<String>, notInterested: Boolean): Boolean {
                viewModel.markNotInterested(mlsNumbers, notInterested)
                return true
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.setOnApplyWindowInsetsListener(::onApplyWindowInsets)
        binding.toolbar.title = viewModel.savedSearchName
        binding.toolbar.setNavigationOnClickListener(::onNavigationClick)

        // Updates that arrive before onResume adds the child are dropped, which is why onResume
        // replays the current state.
        viewModel.state.observe(viewLifecycleOwner) { handleState(it) }
    }

    companion object {
        /**
         * mlsNumbers goes into the arguments as one String, under the keys the view model reads.
         */
        fun newInstance(savedSearchName: String, mlsNumbers: String) = SavedSearchUpdatesFragment().apply {
            arguments = bundleOf(
                SavedSearchUpdatesViewModel.SAVED_SEARCH_NAME_KEY to savedSearchName,
                SavedSearchUpdatesViewModel.MLS_NUMBERS_KEY to mlsNumbers
            )
        }
    }
}
