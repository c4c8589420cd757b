/*
 * Drives the apartment search screen: each edit of the search field is passed to the view model's
 * search, and the list it publishes is shown in the adapter. Taps on an address, community or
 * management company go back into this fragment as adapter listener calls, which open a result or
 * details screen through the tab container. The text watcher, the state observer and the clear
 * button share the search field's text, which also decides whether the content layout and the
 * clear button are shown. Window insets push the toolbar below the system bars and pad the lists
 * above the bottom bar.
 */
package com.melrerex.ui.dashboard.explore.apartments.search

import android.content.Intent
import android.os.Bundle
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.view.WindowInsets
import android.widget.Toast
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.core.widget.doAfterTextChanged
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.viewModels
import com.google.android.material.appbar.AppBarLayout
import com.melrerex.API.models.ApartmentCommunity
import com.melrerex.API.models.ApartmentFilterParams
import com.melrerex.API.models.AutocompletePlace
import com.melrerex.Utils.AppHelpers
import com.melrerex.ViewUtils
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.ApartmentsFragmentSearchBinding
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.dashboard.explore.apartments.ApartmentsAdapter
import com.melrerex.ui.dashboard.explore.apartments.details.ApartmentDetailsFragment
import com.melrerex.ui.dashboard.explore.apartments.result.ApartmentResultFragment
import org.apache.commons.lang3.StringUtils

class ApartmentsSearchFragment :
    ApartmentsSearchFragmentBase(R.layout.apartments_fragment_search),
    ActionModeListener,
    ApartmentsAdapter.Listener {

    override fun isActionModeDismissible() = false

    /**
     * A query of exactly five digits, such as "90210", builds a search-text filter and ignores the
     * place. Anything else, such as "9021a" or "902101", builds a map-bounds filter from the
     * place's coordinates. Both filters sort on "maxrent".
     */
    override fun onAddressClick(place: AutocompletePlace, query: String) {
        // a five-digit numeric query is searched as a zip code
        val filters = if (query.length == 5 && StringUtils.isNumeric(query)) {
            ApartmentFilterParams(
                search = query,
                sortField = "maxrent",
            )
        } else {
            // otherwise search within bounds around the selected place
            val bounds = AppHelpers.boundsAroundPoint(place.latLng, 1000.0)
            ApartmentFilterParams(
                sortField = "maxrent",
                againstMinMapLatitude = bounds.northeast.latitude,
                againstMaxMapLongitude = bounds.southwest.longitude,
                againstMaxMapLatitude = bounds.southwest.latitude,
                againstMinMapLongitude = bounds.northeast.longitude,
            )
        }

        requireTabContainer().navigateTo(
            ApartmentResultFragment.newInstance(
                filterParams = filters
            )
        )
    }

    /**
     * The details screen takes the id as a string, so the numeric apartment id is converted here.
     */
    override fun onCommunityClick(community: ApartmentCommunity) {
        requireTabContainer().navigateTo(
            ApartmentDetailsFragment.newInstance(
                community.apartmentId.toString()
            )
        )
    }

    override fun onManagementCompanyClick(companyName: String) {
        val filters = ApartmentFilterParams(
            managementCompany = companyName,
            sortField = "maxrent",
        )
        requireTabContainer().navigateTo(
            ApartmentResultFragment.newInstance(
                filterParams = filters
            )
        )
    }

    private val viewModel by viewModels<ApartmentsSearchViewModel>()

    private var searchTextWatcher: TextWatcher? = null
    private var resultsAdapter: ApartmentsAdapter? = null

    private val binding by fragmentViewBinding(ApartmentsFragmentSearchBinding::bind)

    /**
     * Both fields are cleared before super so the fragment holds no adapter or watcher after its
     * view is gone; a new view creates fresh ones in onViewCreated.
     */
    override fun onDestroyView() {
        searchTextWatcher = null
        resultsAdapter = null
        super.onDestroyView()
    }

    /**
     * Focus and keyboard are applied on every resume, and onPause hides the keyboard again, so it
     * appears only while this screen is in front.
     */
    override fun onResume() {
        super.onResume()
        binding.searchEdittext.apply {
            requestFocus()
            ViewUtils.showKeyboard(this)
        }
    }

    override fun onPause() {
        super.onPause()
        binding.searchEdittext.apply {
            ViewUtils.hideKeyboard(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setOnApplyWindowInsetsListener { v, insets -> applyWindowInsets(v, insets) }

        // The adapter gets this fragment as its listener, which routes item taps to the click
        // methods above.
        resultsAdapter = ApartmentsAdapter(this)
        binding.recyclerView.adapter = resultsAdapter
        // the communities and management companies the typed text is matched against
        viewModel.loadData()

        with(binding.toolbar) {
            setNavigationOnClickListener { onBackClicked(it) }
            inflateMenu(R.menu.apartments_search_menu)
            setOnMenuItemClickListener { onShareMenuItemClicked(it) }
        }

        viewModel.getLocations().observe(viewLifecycleOwner) { list ->
            updateClearButtonVisibility()
            ViewUtils.setVisible(binding.emptyView, list.isNullOrEmpty())
            resultsAdapter?.submitList(list)
        }

        // Idle states are ignored. Any other state calls retry, and an Error state also shows its
        // message in a short toast first.
        viewModel.getState().observe(viewLifecycleOwner) { state ->
            if (state == SearchState.Idle) {
                return@observe
            }

            if (state is SearchState.Error) {
                Toast.makeText(
                    /* context = */ requireContext(),
                    /* text = */ state.error.message,
                    /* duration = */ Toast.LENGTH_SHORT
                ).show()
            }

            viewModel.retry()
        }

        binding.searchEdittext.apply {
            onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                onSearchFocusChanged(v, hasFocus)
            }

            // Null text is turned into "", so typing always passes a non-null string to search.
            searchTextWatcher = doOnTextChanged { text, _, _, _ ->
                viewModel.search((text ?: "").toString())
                updateClearButtonVisibility()
            }

            // Runs after each edit: the clear button shows only while the field holds at least one
            // character.
            doAfterTextChanged {
                ViewUtils.setVisible(
                    view = binding.clearButton,
                    visible = it?.isNotEmpty() == true,
                )
            }
        }
        binding.clearButton.setOnClickListener { onClearClicked(it) }
    }

    private fun applyWindowInsets(view: View, windowInsets: WindowInsets): WindowInsets {
        // Reading system bar insets through the compat wrapper gives the same values on every API
        // level the library supports.
        val insets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, view)
            .getInsets(WindowInsetsCompat.Type.systemBars())
        binding.toolbar.apply {
            // Only the top margin changes. With a 24 px status bar inset, the toolbar's top margin
            // becomes 24 and its other margins stay as they were.
            val params = (layoutParams as AppBarLayout.LayoutParams).apply {
                setMargins(
                    /* left = */ leftMargin,
                    /* top = */ insets.top,
                    /* right = */ rightMargin,
                    /* bottom = */ bottomMargin,
                )
            }
            // Assigning the params back makes the view lay itself out again with the new margin.
            layoutParams = params
        }

        val topPadding = AppHelpers.dpToPx(8)
        // With an 8 dp value of p pixels and a 48 px bottom inset, the main layout gets p on top
        // and 48 + p at the bottom.
        binding.mainLayout.updatePadding(
            top = topPadding,
            bottom = insets.bottom + topPadding
        )

        // The bottom inset is added twice here and in the two views below, so a 48 px inset gives
        // 96 px of padding.
        binding.recyclerView.updatePadding(
            bottom = insets.bottom + insets.bottom,
        )

        binding.emptyView.updatePadding(
            bottom = insets.bottom + insets.bottom,
        )

        binding.errorView.updatePadding(
            bottom = insets.bottom + insets.bottom,
        )
        // The insets are returned as received, not consumed.
        return windowInsets
    }

    private fun onBackClicked(view: View) {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Returning false for any other item leaves it unhandled by this listener.
     */
    private fun onShareMenuItemClicked(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_share) {
            val shareTitle = getString(R.string.apartments_share_title)
            val share = Intent(Intent.ACTION_SEND).apply {
                putExtra(
                    Intent.EXTRA_SUBJECT,
                    shareTitle
                )
                putExtra(
                    Intent.EXTRA_TEXT, "https://www.listings.example/apartments"
                )
                this.type = "text/plain"
                // The share intent is wrapped in a chooser that uses the same title as its
                // subject.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            val intent = Intent.createChooser(
                share,
                shareTitle
            )
            startActivity(intent)
            return true
        }
        return false
    }

    private fun onSearchFocusChanged(view: View, hasFocus: Boolean) {
        updateClearButtonVisibility()
    }

    /**
     * setText(null) fires the text watcher, which calls search(""). The next line then calls
     * search(null), so the view model gets both calls in that order.
     */
    private fun onClearClicked(view: View) {
        binding.searchEdittext.setText(null)
        viewModel.search(null)
    }

    /**
     * This shows the content layout only while the search field has text, so an empty field hides
     * results and the empty view together.
     */
    private fun updateClearButtonVisibility() {
        binding.contentLayout.isVisible = !binding.searchEdittext.text.isNullOrEmpty()
    }
}
