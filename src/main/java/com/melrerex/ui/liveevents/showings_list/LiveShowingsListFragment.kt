/*
 * Shows one tab's list of live showings, with the tab chosen by a ShowingsTab stored in the
 * fragment arguments and handed to a saved-state view model. The view model's state LiveData
 * drives the screen, showing exactly one of the progress bar, the list or the error view.
 * Pull-to-refresh calls refresh, and every state change stops the refresh spinner. The adapter
 * reports clicks through the listener interface: an event opens its details in the parent's
 * fragment manager, and a report opens a web view. The view model's timer runs only between
 * onResume and onPause.
 */
package com.melrerex.ui.liveevents.showings_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.BindView
import com.melrerex.androidapp.R
import com.melrerex.ui.base.BaseFragment
import com.melrerex.ui.liveevents.LiveEvent
import com.melrerex.ui.liveevents.MyListingShowing
import com.melrerex.ui.liveevents.showings_details.LiveShowingDetailsFragment
import com.melrerex.ui.view.ErrorView
import com.melrerex.ui.web_view.WebViewActivity
import com.instabug.apm.LiveShowingsListListener
import com.instabug.apm.displayed
import com.instabug.apm.isDisplayed

/**
 * Implements the click listener so the adapter can be given this fragment.
 */
class LiveShowingsListFragment : BaseFragment(), LiveShowingsListListener {

    // The tab type is read from the fragment arguments when the view model is created.
    private val viewModel: LiveShowingsListViewModel by viewModels {
        // Passing null as the default args means only the SavedStateHandle carries restored state.
        object : AbstractSavedStateViewModelFactory(this, null) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T {
                // requireArguments throws without a bundle, and the cast throws if the key is
                // absent. newInstance always sets it.
                val serializableArgument = requireArguments().getSerializable(TAB_TYPE_KEY)
                val tabType = serializableArgument as ShowingsTab
                @Suppress("UNCHECKED_CAST")
                return LiveShowingsListViewModel(handle, tabType) as T
            }
        }
    }

    @BindView(R.id.swipe_refresh_layout)
    @JvmField
    var swipeRefreshLayout: SwipeRefreshLayout? = null

    @BindView(R.id.progress_bar)
    @JvmField
    var progressBar: ProgressBar? = null

    @BindView(R.id.recycler_view)
    @JvmField
    var recyclerView: RecyclerView? = null

    @BindView(R.id.error_view)
    @JvmField
    var errorView: ErrorView? = null

    /**
     * Null until setupViews creates it.
     */
    private var adapter: LiveShowingsListAdapter? = null

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.live_showings_fragment_list, container, false)

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        // Replaces the layout's own check with one that looks at whichever view is currently
        // displayed.
        swipeRefreshLayout?.setOnChildScrollUpCallback(::canScrollUp)
        swipeRefreshLayout?.setOnRefreshListener(::onRefresh)

        val context = requireContext()
        adapter = LiveShowingsListAdapter(context, this).also {
            recyclerView?.adapter = it
        }

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, not
        // when the fragment is.
        viewModel.getState().observe(viewLifecycleOwner, ::onStateChanged)
    }

    // Checks the currently displayed view so pull-to-refresh only starts at the top.
    private fun canScrollUp(refreshLayout: SwipeRefreshLayout, child: View?): Boolean {
        return when {
            // canScrollVertically(-1) is true when there is content above. For example, a list
            // scrolled down returns true, which blocks the refresh gesture.
            recyclerView?.isDisplayed == true -> recyclerView?.canScrollVertically(-1) ?: false
            progressBar?.isDisplayed == true -> progressBar?.canScrollVertically(-1) ?: false
            errorView?.isDisplayed == true -> errorView?.canScrollVertically(-1) ?: false
            // Falls back to the child the layout passes in when none of the three views is
            // displayed.
            child != null -> child.canScrollVertically(-1)
            else -> false
        }
    }

    private fun onRefresh() {
        viewModel.refresh()
    }

    private fun onStateChanged(state: LiveShowingsListState) {
        // Runs for every state, so a pull-to-refresh spinner stops as soon as any new state
        // arrives, including Loading.
        swipeRefreshLayout?.isRefreshing = false
        when (state) {
            is LiveShowingsListState.Loading -> progressBar!!.showOnly()
            is LiveShowingsListState.Content -> {
                // The list is made visible before new items are submitted.
                recyclerView!!.showOnly()
                adapter?.submitList(state.items)
            }
            is LiveShowingsListState.Error -> {
                // The error is set before the view is shown, so it never shows stale content.
                errorView?.setError(state.error)
                errorView!!.showOnly()
            }
        }
    }

    /**
     * The receiver is compared by reference with each view, so only that one gets true. For
     * example, progressBar.showOnly() hides both the list and the error view.
     */
    private fun View.showOnly() {
        recyclerView?.displayed(this == recyclerView)
        progressBar?.displayed(this == progressBar)
        errorView?.displayed(this == errorView)
    }

    override fun onLiveEventClick(event: LiveEvent) {
        // Uses the parent's manager so the details screen replaces the whole tabbed screen.
        // requireParentFragment throws if this fragment is not nested.
        requireParentFragment().parentFragmentManager.commit {
            replace(R.id.fragment_layout, LiveShowingDetailsFragment.newInstance(event.id))
            addToBackStack(null)
        }
    }

    override fun onShowingReportClick(myListingShowing: MyListingShowing) {
        // reportUrl is converted to a string for the web view.
        val intent = WebViewActivity.createIntent(
            requireContext(),
            getString(R.string.live_showings_fragment_report_title),
            myListingShowing.reportUrl.toString()
        )

        startActivity(intent)
    }

    override fun onPause() {
        super.onPause()
        // Stops the timer while the fragment is not resumed; onResume starts it again.
        viewModel.disableTimerJob()
    }

    override fun onResume() {
        super.onResume()
        viewModel.startTimerJob()
    }

    companion object {

        /**
         * Shared by newInstance and the view model factory.
         */
        private const val TAB_TYPE_KEY = "TAB_TYPE"

        @JvmStatic
        fun newInstance(tabType: ShowingsTab): LiveShowingsListFragment {
            return LiveShowingsListFragment().apply {
                // The enum is stored as a Serializable, which is why the factory reads it with
                // getSerializable.
                arguments = bundleOf(TAB_TYPE_KEY to tabType)
            }
        }
    }
}
