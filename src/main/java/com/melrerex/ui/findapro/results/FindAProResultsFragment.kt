/*
 * Shows a paged list of agent, broker or affiliate search results for the filters passed to
 * newInstance, driven by ResultsViewModel. onViewCreated sets up the toolbar, overview header,
 * listings bar, pagination listener and adapter, then observes viewModel.state and switches the
 * recycler view's empty view between the progress, empty and error views. Scrolling to the last
 * item asks the view model to reload, a sort choice goes back through selectSort, and clicking a
 * result opens agent or broker details in the tab container. The adapter exists only between
 * onViewCreated and onDestroyView.
 */
package com.melrerex.ui.findapro.results

import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.distinctUntilChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.dispose
import coil.load
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melrerex.ViewUtils
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.FindAProFragmentResultsBinding
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.details.agent.AgentDetailsFragment
import com.melrerex.ui.details.broker.BrokerDetailsFragment
import com.melrerex.ui.findapro.FindAProFilters
import com.melrerex.ui.findapro.FindAProResultItem
import com.melrerex.ui.listings.listmap.ListingsBarView

class FindAProResultsFragment : ResultsFragmentBase(R.layout.find_a_pro_fragment_results),
  ResultsAdapter.OnResultClickListener, ActionModeListener {

  companion object {

    @JvmStatic
    fun newInstance(filters: FindAProFilters): FindAProResultsFragment {
      // The filters travel in the fragment arguments under the "FILTERS" key, so they are kept
      // when the fragment is recreated.
      val args = bundleOf("FILTERS" to filters)

      return FindAProResultsFragment().apply {
        arguments = args
      }
    }
  }

  private val binding by fragmentViewBinding(FindAProFragmentResultsBinding::bind)

  /**
   * Created in onViewCreated and cleared in onDestroyView; the state observer reaches it through
   * safe calls.
   */
  private var adapter: ResultsAdapter? = null

  private val viewModel: ResultsViewModel by viewModels()

  override fun isActionModeDismissible(): Boolean {
    return false
  }

  override fun onDestroyView() {
    // Dropped before the view is destroyed, so the fragment holds no adapter tied to a
    // RecyclerView that is gone.
    adapter = null
    super.onDestroyView()
  }

  /**
   * Paired with onResume, so the view model is told each time the screen stops or starts being
   * visible.
   */
  override fun onPause() {
    super.onPause()
    viewModel.onViewDisappear()
  }

  override fun onResume() {
    super.onResume()
    viewModel.onViewAppear()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    view.setOnApplyWindowInsetsListener(::onApplyInsets)

    // Exhaustive over the three filter types, so a new type needs a title here and an empty text
    // below.
    val filterTitle = when(viewModel.filters) {
      is FindAProFilters.Agents -> R.string.agentsTitle
      is FindAProFilters.Brokers -> R.string.brokersTitle
      is FindAProFilters.Affiliates-> R.string.affiliatesTitle
    }
    binding.toolbar.setTitle(filterTitle)
    binding.toolbar.setNavigationOnClickListener(::onBackClick)

    // results parameter overview
    bindOverview(viewModel.searchParams)

    // listings bar buttons
    binding.listingsBarView.listener = object : ListingsBarView.Listener {
      override fun onSortByClick() {
        showSortDialog()
      }

      override fun onSaveSearchClick() {
      }
    }
    // Sorting is offered only for agents and brokers, and the map and list toggles stay hidden for
    // every type.
    binding.listingsBarView.updateButtonVisibility(
      sortByButtonVisible = viewModel.filters is FindAProFilters.Agents ||
          viewModel.filters is FindAProFilters.Brokers,
      mapViewButtonVisible = false,
      listViewButtonVisible = false
    )

    // empty text by filter type
    val emptyText = when(viewModel.filters) {
      is FindAProFilters.Agents -> R.string.agentsEmptyText
      is FindAProFilters.Brokers -> R.string.brokersEmptyText
      is FindAProFilters.Affiliates -> R.string.affiliatesEmptyText
    }
    binding.emptyView.setText(emptyText)

    // pagination
    binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val visibleItemCount = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val totalAdapterCount = totalItemCount

        // Fires once the last adapter item is on screen: with 20 items, the first visible at 15
        // and 5 children, 15 + 5 == 20 triggers a reload. Posting runs the reload after this
        // scroll callback returns.
        if (totalItemCount > 0 && (firstVisibleItemPosition + visibleItemCount) == totalAdapterCount) {
          recyclerView.post { viewModel.reload() }
        }
      }
    })

    // adapter
    adapter = ResultsAdapter(this)
    binding.recyclerView.adapter = adapter

    // results
    viewModel.state.distinctUntilChanged().observe(viewLifecycleOwner) { state ->
      if (state == ResultsState.Loading) {
        ViewUtils.setVisible(binding.listingsBarView, false)
        // The list is cleared below so that the progress bar, set as the empty view, is what
        // shows.
        binding.recyclerView.setEmptyView(binding.progressBar)
        adapter?.submitList(emptyList())
      }
      else if (state is ResultsState.Content) {
        ViewUtils.setVisible(binding.listingsBarView, state.adapterItems.isNotEmpty())
        binding.listingsBarView.updateResultsText(state.total)

        if (state.adapterItems.isEmpty()) {
          binding.recyclerView.setEmptyView(binding.emptyView)
        }
        else {
          binding.recyclerView.setEmptyView(null)
          // A start of 0 marks a fresh first page, so the list jumps to the top; later pages keep
          // the scroll position.
          if (state.start == 0) binding.recyclerView.scrollToPosition(0)
        }

        adapter?.submitList(state.adapterItems)
      }
      else if (state is ResultsState.Error) {
        ViewUtils.setVisible(binding.listingsBarView, false)
        binding.errorView.setError(state.error)
        // The error view shows only because the list is emptied right after.
        binding.recyclerView.setEmptyView(binding.errorView)
        adapter?.submitList(emptyList())
      }
    }
  }

  /**
   * Applies the top system-bar inset as the toolbar's top margin and the bottom inset as bottom
   * padding on the list, empty and error views. The values are set, not added, so repeated
   * dispatches do not stack, and the insets are returned unconsumed.
   */
  private fun onApplyInsets(view: View, windowInsets: WindowInsets): WindowInsets {
    val insets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, view)
      .getInsets(WindowInsetsCompat.Type.systemBars())

    binding.toolbar.apply {
      val layoutParams = (this.layoutParams as AppBarLayout.LayoutParams).apply {
        this.setMargins(leftMargin, insets.top, rightMargin, bottomMargin)
      }

      this.layoutParams = layoutParams
    }

    binding.recyclerView.apply {
      this.setPadding(paddingLeft, paddingTop, paddingRight, insets.bottom)
    }

    binding.emptyView.apply {
      this.setPadding(paddingLeft, paddingTop, paddingRight, insets.bottom)
    }

    binding.errorView.apply {
      this.setPadding(paddingLeft, paddingTop, paddingRight, insets.bottom)
    }

    return windowInsets
  }

  private fun bindOverview(overview: ResultsOverview?) {
    ViewUtils.setVisible(binding.overviewLayout, overview != null)

    // A URL takes priority over a drawable resource; with neither, or with no overview, the photo
    // is hidden.
    if (overview?.logoUrl != null) {
      binding.overviewPhoto.load(overview.logoUrl)
      ViewUtils.setVisible(binding.overviewPhoto, true)
    }
    else if (overview?.logoResId != null) {
      // Cancels any Coil load still pending from an earlier URL so it cannot later replace the
      // resource image.
      binding.overviewPhoto.dispose()
      binding.overviewPhoto.setImageResource(overview.logoResId)

      ViewUtils.setVisible(binding.overviewPhoto, true)
    }
    else {
      ViewUtils.setVisible(binding.overviewPhoto, false)
    }

    if (overview != null) {
      // labelValue fills the format argument of the label string.
      binding.statusText.text = getString(overview.labelResId, overview.labelValue)
    }
    else {
      binding.statusText.text = null
    }
  }

  private fun onBackClick(view: View) {
    requireActivity().onBackPressedDispatcher.onBackPressed()
  }

  private fun showSortDialog() {
    val result = viewModel.sortOptions
    val options = result.map { getString(it.labelId) }.toTypedArray()
    // This is -1 when selectedSort is not among the options, which leaves no item checked.
    val current = viewModel.sortOptions.indexOf(viewModel.selectedSort)

    MaterialAlertDialogBuilder(requireActivity())
      .setSingleChoiceItems(options, current) { dialog, which ->
        if (current != which) {
          viewModel.selectSort(viewModel.sortOptions[which])
        }
        dialog.dismiss()
      }
      .setTitle(R.string.sortDialogTitle)
      .setNegativeButton(R.string.cancelButtonLabel, null)
      .show()
  }

  override fun onResultClick2(result: FindAProResultItem) {
    // Only agent and broker results can be clicked through, each opening its own details screen.
    val destination = when (result) {
      is FindAProResultItem.Agent -> AgentDetailsFragment.newInstance(result.agentKey)
      is FindAProResultItem.Broker -> BrokerDetailsFragment.create(result.officeKey)
    }

    requireTabContainer().navigateTo(destination)
  }
}
