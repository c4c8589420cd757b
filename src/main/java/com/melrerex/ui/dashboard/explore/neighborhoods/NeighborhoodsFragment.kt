/*
 * Shows the neighborhoods explore screen: a search field with a dropdown of matches, a list of
 * explore items, and a share menu. Typed text goes to NeighborhoodsViewModel, whose searchResults
 * feed NeighborhoodSearchAdapter and whose exploreItems feed ExploreAdapter, while its error
 * events become toasts. Picking a search match, a recommendation, a button or a photo button opens
 * either a web view or HighRisesFragment in the tab container. The adapters and text watcher are
 * built in onViewCreated and cleared in onDestroyView, so callbacks reach them through null-safe
 * calls.
 */
package com.melrerex.ui.dashboard.explore.neighborhoods

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.google.android.material.appbar.AppBarLayout
import com.melrerex.API.models.RecommendationNeighborhood
import com.melrerex.Utils.AppHelpers
import com.melrerex.ViewUtils
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.ExploreFragmentNeighborhoodsBinding
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.PhotoButton
import com.melrerex.ui.dashboard.explore.adapter.ExploreAdapter
import com.melrerex.ui.dashboard.explore.adapter.ExploreAdapter.ExploreAdapterListener
import com.melrerex.ui.dashboard.explore.adapter.ExploreButton
import com.melrerex.ui.dashboard.explore.high_rises.HighRisesFragment
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.web_view.WebViewFragment

class NeighborhoodsFragment :
    NeighborhoodsBaseFragment(R.layout.explore_fragment_neighborhoods),
    ActionModeListener,
    ExploreAdapterListener {

    private val binding: ExploreFragmentNeighborhoodsBinding by fragmentViewBinding(ExploreFragmentNeighborhoodsBinding::bind)
    /**
     * viewModels() scopes this view model to the fragment, so it outlives view recreation but not
     * the fragment.
     */
    private val viewModel: NeighborhoodsViewModel by viewModels()
    override fun isActionModeDismissible() = false

    private var queryTextWatcher: TextWatcher? = null
    private var neighborhoodAdapter: NeighborhoodSearchAdapter? = null
    private var exploreAdapter: ExploreAdapter? = null

    /**
     * Drops the view-tied objects before the view goes away. The next onViewCreated builds new
     * ones.
     */
    override fun onDestroyView() {
        queryTextWatcher = null
        neighborhoodAdapter = null
        exploreAdapter = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard so it does not stay open over the next screen once this one stops
        // being active.
        ViewUtils.hideKeyboard(binding.root)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pushes the toolbar below the status bar and pads the list so its last item clears the
        // navigation bar. If the bottom inset is 48 px and dpToPx(8) returns 16, the list gets 16
        // px on top and 64 px on the bottom.
        view.setOnApplyWindowInsetsListener { v, windowInsets ->
            val insets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, v)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            with(binding.toolbar) {
                // The cast needs the toolbar to sit directly in an AppBarLayout; any other parent
                // throws ClassCastException.
                val layoutParams = layoutParams as AppBarLayout.LayoutParams
                layoutParams.setMargins(
                    layoutParams.leftMargin,
                    insets.top,
                    layoutParams.rightMargin,
                    layoutParams.bottomMargin
                )
                setLayoutParams(layoutParams)
            }
            val margin = AppHelpers.dpToPx(8)
            with(binding.recyclerView) {
                setPadding(
                    paddingLeft,
                    margin,
                    paddingRight,
                    insets.bottom + margin
                )
            }
            // Returned unconsumed so child views still receive the insets.
            windowInsets
        }

        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        binding.toolbar.inflateMenu(R.menu.menu_neighborhoods)
        // Returning true marks the share item as handled. Any other item returns false and falls
        // through to default handling.
        binding.toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.shareItem -> {
                    val subject = getString(R.string.neighborhoods_share_subject)
                    val intent = Intent(Intent.ACTION_SEND).apply {
                        putExtra(Intent.EXTRA_SUBJECT, subject)
                        putExtra(
                            Intent.EXTRA_TEXT,
                            "https://www.realty.example/neighborhoods",
                        )
                        type = "text/plain"
                        // Lets the share intent start a new task.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    // The chooser shows the share subject as its title.
                    startActivity(
                        Intent.createChooser(intent, subject),
                    )
                    true
                }

                else -> false
            }
        }

        neighborhoodAdapter = NeighborhoodSearchAdapter(requireContext()).also {
            binding.queryEditText.setAdapter(it)
        }

        binding.queryEditText.apply {
            addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    // Each text change, keystroke by keystroke, starts a new search. Null text is
                    // sent as an empty string.
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        viewModel.searchNeighborhoods((s ?: "").toString())
                    }

                    override fun afterTextChanged(s: Editable?) {}
                }.also { queryTextWatcher = it },
            )
        }

        // The position indexes the adapter's current list, so it must match the results last
        // passed to setNeighborhoods. Focus and keyboard are cleared even when the adapter is
        // already gone.
        binding.queryEditText.setOnItemClickListener { _, _, position, _ ->
            neighborhoodAdapter?.getItem(position)?.let { neighborhood ->
                val title = neighborhood.name
                requireTabContainer().navigateTo(
                    WebViewFragment.newInstance(title, neighborhood.url),
                )
            }
            binding.queryEditText.clearFocus()
            ViewUtils.hideKeyboard(binding.queryEditText)
        }

        exploreAdapter = ExploreAdapter(this)
        binding.recyclerView.adapter = exploreAdapter

        // Each batch of results replaces the dropdown's whole list.
        viewModel.searchResults.observe(viewLifecycleOwner) { results ->
            neighborhoodAdapter?.setNeighborhoods(results)
        }

        viewModel.exploreItems.observe(viewLifecycleOwner) { items ->
            exploreAdapter?.submitList(items)
            val recyclerView = binding.recyclerView
            // Scroll back to the top after the new list is posted, if the view is still alive.
            recyclerView.post {
                // Skips the scroll when the view tree has no lifecycle owner or its state is below
                // CREATED.
                if (recyclerView.findViewTreeLifecycleOwner()?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.CREATED) != true) {
                    return@post
                }
                binding.recyclerView.smoothScrollToPosition(0)
            }
        }

        viewModel.events.observe(viewLifecycleOwner) { event ->
            when (event) {
                // Idle returns before dismissEvent, so dismissEvent runs only after an error
                // toast.
                NeighborhoodsUiState.Idle -> return@observe
                is NeighborhoodsUiState.ShowErrorToast -> {
                    // Falls back to the event's default string resource as the message.
                    val errorMessage = AppHelpers.getErrorMessage(
                        event.error,
                        getString(event.defaultMessageResId),
                    )
                    Toast.makeText(requireContext(), errorMessage, Toast.LENGTH_LONG).show()
                }
            }
            viewModel.dismissEvent()
        }
    }

    /**
     * Each of the four neighborhood buttons opens its own page in a web view titled with the
     * button's label. Any other button does nothing.
     */
    override fun onButtonClick(button: ExploreButton) {
        when {
            button == ExploreButton.NeighborhoodsSeniorLiving -> {
                requireTabContainer().navigateTo(
                    WebViewFragment.newInstanceWithUrl(
                        getString(button.label),
                        "https://www.realty.example/seniorliving?appview=1",
                    ),
                )
            }

            button == ExploreButton.NeighborhoodsVideos -> {
                requireTabContainer().navigateTo(
                    WebViewFragment.newInstanceWithUrl(
                        getString(button.label),
                        "https://www.realty.example/content/houston_neighborhood_videos?appview=1",
                    ),
                )
            }

            button == ExploreButton.NeighborhoodsMasterPlanned -> {
                requireTabContainer().navigateTo(
                    WebViewFragment.newInstanceWithUrl(
                        getString(button.label),
                        "https://www.realty.example/masterplanned?appview=1",
                    ),
                )
            }

            button == ExploreButton.NeighborhoodsHistoricDistrict -> {
                requireTabContainer().navigateTo(
                    WebViewFragment.newInstanceWithUrl(
                        getString(button.label),
                        "https://www.realty.example/historic_districts?appview=1",
                    ),
                )
            }
        }
    }

    override fun onPhotoButtonClick(photoButton: PhotoButton) {
        // Matches on the label's string resource id. High-rises opens a native fragment, golf
        // courses opens a web page, and other labels are ignored.
        when (photoButton.label) {
            R.string.explore_high_rises -> {
                requireTabContainer().navigateTo(HighRisesFragment())
            }

            R.string.explore_golf_courses -> {
                requireTabContainer().navigateTo(
                    WebViewFragment.newInstanceWithUrl(
                        getString(photoButton.label),
                        "https://www.realty.example/golfcourses?appview=1",
                    ),
                )
            }
        }
    }

    /**
     * Opens the recommendation the same way as a search match, using its name as the title and its
     * url as the page.
     */
    override fun onRecommendationClick(neighborhood: RecommendationNeighborhood) {
        requireTabContainer().navigateTo(
            WebViewFragment.newInstance(neighborhood.name, neighborhood.url),
        )
    }
}
