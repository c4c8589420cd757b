/*
 * Shows high-rise search results in a list that follows HighRisesResultViewModel's state, observed
 * for the view's lifetime. Loading shows a progress bar. Content fills the adapter and the result
 * count. Error shows the error view. Each state hides the views of the others. Scrolling to the
 * end of the list calls viewModel.reload, and the listings bar's sort button opens a single-choice
 * dialog that passes a new option to setSortOption. Tapping a result that has a URL opens it in a
 * WebViewFragment through the tab container. The adapter exists only between onViewCreated and
 * onDestroyView.
 */
package com.melrerex.ui.dashboard.explore.high_rises.results

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updateMargins
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melrerex.API.models.HighRiseResult
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.ExploreFragmentHighRisesResultBinding
import com.melrerex.setVisible
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.listings.listmap.ListingsBarView
import com.melrerex.ui.web_view.WebViewFragment

class HighRisesResultsFragment : HighRisesResultBaseFragment(R.layout.explore_fragment_high_rises_result), ActionModeListener,
    HighRisesResultAdapter.OnResultClickListener {

    companion object {
        /**
         * Stores query and type in the arguments bundle under the keys QUERY and TYPE, which the
         * platform restores when the fragment is recreated.
         */
        fun newInstance(query: String, type: String) = HighRisesResultsFragment().apply {
            arguments = bundleOf(
                "QUERY" to query,
                "TYPE" to type
            )
        }
    }

    private val binding by fragmentViewBinding(ExploreFragmentHighRisesResultBinding::bind)
    private val viewModel by viewModels<HighRisesResultViewModel>()
    /**
     * Created in onViewCreated and cleared in onDestroyView, so it is null whenever there is no
     * view, which is why every use goes through ?.
     */
    private var adapter: HighRisesResultAdapter? = null


    override fun isActionModeDismissible(): Boolean = false

    override fun onResultClick(highRiseResult: HighRiseResult) {
        // A result without a URL is ignored, so the tap leads nowhere.
        val url = highRiseResult.url ?: return
        requireTabContainer().navigateTo(
            WebViewFragment.newInstance(
                title = highRiseResult.name,
                url = url
            )
        )
    }

    override fun onDestroyView() {
        adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar gets a top margin equal to the top system bar inset, so it sits below that
        // bar. The progress bar and list get bottom padding equal to the bottom inset, so their
        // content clears the bottom bar. The insets are returned unchanged rather than consumed.
        view.setOnApplyWindowInsetsListener { view, insets ->
            val windowInsets = WindowInsetsCompat.toWindowInsetsCompat(insets, view)
            val systemBarsInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            binding.toolbar.updateLayoutParams<AppBarLayout.LayoutParams> {
                updateMargins(top = systemBarsInsets.top)
            }
            binding.progressBar.updatePadding(bottom = systemBarsInsets.bottom)
            binding.recyclerView.updatePadding(bottom = systemBarsInsets.bottom)
            insets
        }

        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        // Only the sort button does anything on this screen; map and list clicks are no-ops.
        binding.listingsBarView.listener = object : ListingsBarView.Listener {

            override fun onMapViewClick() = Unit

            override fun onListViewClick() = Unit

            override fun onSortByClick() {
                showSortDialog()
            }
        }

        adapter = HighRisesResultAdapter(this@HighRisesResultsFragment)
        binding.recyclerView.apply {
            adapter = this@HighRisesResultsFragment.adapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val visibleItemCount = layoutManager.childCount
                    val totalItemCount = layoutManager.itemCount
                    // Example: with 5 children on screen, the first visible at position 15 and 20
                    // items in total, 15 + 5 equals 20, so the request fires. With 0 items the
                    // first check stops it.
                    val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                    // Request the next page once the end of the list is on screen
                    if (totalItemCount > 0 && firstVisibleItem + visibleItemCount == totalItemCount) {
                        // Posting defers the call until after the current scroll callback has
                        // returned, instead of running it inside the scroll pass.
                        recyclerView.post { viewModel.reload() }
                    }
                }
            })
        }

        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is HighRisesResultState.Content -> {
                    setVisible(binding.listingsBarView, true)
                    binding.listingsBarView.updateResultsText(state.total)
                    binding.listingsBarView.updateButtonVisibility(true, false, false)
                    setVisible(binding.progressBar, false)
                    setVisible(binding.recyclerView, true)
                    // The scroll to the top runs only when start is 0; for any other start the
                    // user's scroll position is kept. It sits in the submitList callback so it
                    // runs after the new list has been submitted.
                    adapter?.submitList(state.adapterItems) {
                        if (state.start == 0) {
                            binding.recyclerView.scrollToPosition(0)
                        }
                    }
                    setVisible(binding.errorView, false)
                }

                HighRisesResultState.Loading -> {
                    setVisible(binding.listingsBarView, false)
                    setVisible(binding.progressBar, true)
                    setVisible(binding.recyclerView, false)
                    // Loading and Error both empty the adapter, so old rows are not shown when the
                    // list becomes visible again.
                    adapter?.submitList(emptyList())
                    setVisible(binding.errorView, false)
                }

                is HighRisesResultState.Error -> {
                    setVisible(binding.listingsBarView, false)
                    setVisible(binding.progressBar, false)
                    setVisible(binding.recyclerView, false)
                    adapter?.submitList(emptyList())
                    setVisible(binding.errorView, true)
                    binding.errorView.setError(state.error)
                }
            }
        }
    }

    private fun showSortDialog() {
        val sortOptions = viewModel.sortOptions
        val sortOptionLabels = sortOptions.map { getString(it.labelId) }.toTypedArray()
        // This is -1 when the current option is not in sortOptions, which leaves no item checked.
        val selectedSortOption = sortOptions.indexOf(viewModel.currentSortOption)
        MaterialAlertDialogBuilder(requireActivity())
            .setSingleChoiceItems(
                sortOptionLabels,
                selectedSortOption
            ) { dialog: DialogInterface, position: Int ->
                if (selectedSortOption != position) {
                    viewModel.setSortOption(sortOptions[position])
                }
                dialog.dismiss()
            }
            .setTitle(R.string.sort_by)
            .setNegativeButton(R.string.cancel, null)
            .show()
    }
}
