/*
 * Shows a side-by-side comparison of the selected listings: a column of row labels, a row of
 * listing cards, and one column of values per listing, all rebuilt whenever the view model
 * publishes a Content state. Scroll listeners copy the offset of each scroll view onto its
 * partner, so labels, cards and values stay aligned. Bottom sheets opened from the toolbar menu or
 * from a listing card report back through child-fragment result listeners. Those results lead to
 * navigation, MultiSelectActions helpers or view model calls. One-shot view model events are
 * handled and then cleared, and a loader is shown or hidden from a message resource id.
 */
package com.melrerex.ui.multiselect.compare

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import com.melrerex.androidapp.R
import app.ui.binding.AvatarCardBinding
import app.ui.binding.CompareBinding
import app.ui.binding.FrameTitleBinding
import app.ui.binding.LabelTextBinding2
import app.ui.binding.SimpleTextBinding2
import app.ui.binding.SpaceBinding
import coil.load
import com.melrerex.Utils.AppHelpers
import com.melrerex.setVisible
import com.melrerex.showBottomSheet
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.details.listing.ListingDetailsFragment
import com.melrerex.ui.multiselect.MultiSelectActions
import com.melrerex.ui.multiselect.MultiSelectListing
import com.melrerex.ui.multiselect.MultiSelectOption

/**
 * Implements ActionModeListener so the dashboard can ask this screen whether its action mode may
 * be dismissed.
 */
class MultiSelectCompareFragment : CompareBaseFragment(R.layout.multiSelectFragmentCompare), ActionModeListener {
    private val binding by fragmentViewBinding(CompareBinding::bind)
    private val viewModel: MultiSelectCompareViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate on childFragmentManager, which is the same manager
        // showDetailsSheet uses for the per-listing dialog, so that dialog's result arrives here.
        // A bundle that is missing either value, or holds one of the wrong type, is ignored.
        childFragmentManager.setFragmentResultListener(
            "MULTI_SELECT_COMPARE_LISTING_OPTIONS_REQUEST_KEY",
            this
        ) { _, bundle ->
            val option = bundle.get("MULTI_SELECT_COMPARE_LISTING_OPTIONS_PARAM_OPTION") as? MultiSelectCompareListingOption ?: return@setFragmentResultListener
            // Both the chosen option and the listing it applies to must be present before anything
            // is dispatched.
            val listing = bundle.get("MULTI_SELECT_COMPARE_LISTING_OPTIONS_PARAM_LISTING") as? MultiSelectListing ?: return@setFragmentResultListener
            when (option) {
                MultiSelectCompareListingOption.ViewDetails -> openListingDetails(listing)
                MultiSelectCompareListingOption.Remove -> removeListing(listing)
            }
        }

        // Receives the choice from the CompareOptionsFragment sheet opened from the toolbar menu.
        // A missing listings array becomes an empty list rather than stopping the handler.
        childFragmentManager.setFragmentResultListener("MULTI_SELECT_COMPARE_OPTIONS_REQUEST_KEY", this) { _, bundle ->
            val option = bundle.get("MULTI_SELECT_COMPARE_OPTIONS_PARAM_OPTION") as? MultiSelectOption ?: return@setFragmentResultListener
            val listings = bundle.getParcelableArrayList<MultiSelectListing>("MULTI_SELECT_COMPARE_OPTIONS_PARAM_LISTINGS").orEmpty()
            handleOption(option, listings)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pads the app bar by the status bar height. Both scrolling content layouts get the
        // navigation bar height, so their last rows are not covered. The insets are returned
        // unchanged.
        view.setOnApplyWindowInsetsListener { v, windowInsets ->
            val values = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, v)
                .getInsets(WindowInsetsCompat.Type.systemBars())

            binding.appBarLayout.updatePadding(top = values.top)

            binding.labelsLayout.updatePadding(bottom = values.bottom)
            binding.listingsValuesLayout.updatePadding(bottom = values.bottom)

            windowInsets
        }

        binding.toolbar.apply {
            // Sets a provisional title from the current selection before any state arrives; with
            // no value yet the count shown is 0, and the Content branch below replaces it.
            val ls = viewModel.selectedListings.value.orEmpty()
            title = getString(R.string.compareTitle, ls.size)
            setNavigationOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            inflateMenu(R.menu.compareMenu)
            setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.menuOptions -> {
                        // Read again at click time, so the sheet receives the selection as it is
                        // after any removals, not the list captured when the menu was built.
                        val ls = viewModel.selectedListings.value.orEmpty()
                        val fragment = CompareOptionsFragment.newInstance(ls)
                        fragment.showBottomSheet(childFragmentManager, BOTTOM_SHEET_TAG)
                        true
                    }

                    else -> false
                }
            }
        }

        // Each horizontal listener copies its scrollX onto the other view; for example, dragging
        // the first view to 240 px moves the second to 240 px, keeping the value columns under
        // their listing cards.
        binding.firstHorizontal.onScrollChangeListener = object : EnhancedHorizontalScrollView.OnScrollChangeListener {
            override fun onScrollChange(view: EnhancedHorizontalScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                binding.secondHorizontal.scrollX = scrollX
            }
        }
        binding.secondHorizontal.onScrollChangeListener = object : EnhancedHorizontalScrollView.OnScrollChangeListener {
            override fun onScrollChange(view: EnhancedHorizontalScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                binding.firstHorizontal.scrollX = scrollX
            }
        }
        // Same pairing for vertical scrolling, so each label row stays level with its values.
        binding.firstScroll.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            binding.secondScroll.scrollY = scrollY
        })
        binding.secondScroll.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            binding.firstScroll.scrollY = scrollY
        })

        // Content first fills the card row, labels and value columns, and only then reveals
        // constraintLayout; the title count follows state.listings.size, so it drops after a
        // removal.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is MultiSelectCompareState.Loading -> showOnlyView(binding.progressBar)
                is MultiSelectCompareState.Error -> {
                    binding.errorView.setError(state.error)
                    showOnlyView(binding.errorView)
                }

                is MultiSelectCompareState.Content -> {
                    binding.toolbar.title = getString(R.string.compareTitle, state.listings.size)
                    renderListings(state.listings)
                    renderLabels(state.labels)
                    renderValueRows(state.values)
                    showOnlyView(binding.constraintLayout)
                }
            }
        }

        // Every handled event is followed by clearEvent, so the same event does not fire again
        // when the observer re-attaches.
        viewModel.events.observe(viewLifecycleOwner) { event ->
            when (event) {
                // NoEvent leaves the observer at once, skipping clearEvent.
                MultiSelectCompareEvent.NoEvent -> return@observe

                is MultiSelectCompareEvent.ShowErrorToast -> {
                    val text = AppHelpers.getErrorMessage(event.error, getString(event.defaultMessageResId))
                    Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
                }

                MultiSelectCompareEvent.DismissEvent -> {
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }

                is MultiSelectCompareEvent.CopyShareLink -> {
                    AppHelpers.copyToClipboard(event.uri.toString())
                }

                is MultiSelectCompareEvent.ShareLink -> {
                    val title = getString(R.string.shareSubject)
                    val link = event.uri.toString()
                    val send = Intent(Intent.ACTION_SEND)
                        .putExtra(Intent.EXTRA_SUBJECT, title)
                        .putExtra(Intent.EXTRA_TEXT, link)
                        .setType("text/plain")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(Intent.createChooser(send, title))
                }
            }

            viewModel.clearEvent()
        }

        // A resource id of 0 means no loader is wanted; any other id is resolved to a string and
        // shown.
        viewModel.loaderMessage.observe(viewLifecycleOwner) { messageResId ->
            if (messageResId != 0) {
                showLoader(getString(messageResId!!))
            } else {
                dismissLoader()
            }
        }
    }

    /**
     * Returns false to the dashboard for this screen.
     */
    override fun isActionModeDismissible(): Boolean = false

    /**
     * Exactly one of the three views ends up visible; passing any other view would hide all three.
     */
    private fun showOnlyView(view: View) {
        binding.constraintLayout.setVisible(view == binding.constraintLayout)
        binding.progressBar.setVisible(view == binding.progressBar)
        binding.errorView.setVisible(view == binding.errorView)
    }

    /**
     * Rebuilds the label column from scratch, inflating a header or a plain label layout per item.
     * Item order sets row order, which must match the order of values in each column from
     * renderValues.
     */
    private fun renderLabels(items: List<MultiSelectCompareLabel>) {
        binding.labelsLayout.removeAllViews()
        items.forEach { item ->
            if (item.isHeader) {
                val headerBinding = SimpleTextBinding2.inflate(layoutInflater, binding.labelsLayout, false)
                binding.labelsLayout.addView(headerBinding.root)
                headerBinding.root.setText(item.label)
            } else {
                val labelBinding = LabelTextBinding2.inflate(layoutInflater, binding.labelsLayout, false)
                binding.labelsLayout.addView(labelBinding.root)
                labelBinding.root.setText(item.label)
            }
        }
    }

    /**
     * One card per listing, in list order. The placeholder drawable also stands in when the photo
     * fails to load or when there is no photo. Tapping a card's image opens that listing's options
     * sheet.
     */
    private fun renderListings(items: List<MultiSelectListing>) {
        binding.secondLayout.removeAllViews()
        items.forEach { item ->
            val bind = AvatarCardBinding.inflate(layoutInflater, binding.secondLayout, false)
            binding.secondLayout.addView(bind.root)
            bind.avatar.load(item.photo) {
                placeholder(R.drawable.listingPlaceholder)
                error(R.drawable.listingPlaceholder)
                fallback(R.drawable.listingPlaceholder)
            }
            bind.title.text = item.address
            bind.image.setOnClickListener {
                showDetailsSheet(item)
            }
        }
    }

    /**
     * Uses the same tag and child manager as the toolbar sheet, and its result returns to the
     * first listener in onCreate.
     */
    private fun showDetailsSheet(listing: MultiSelectListing) {
        val fragment = MultiSelectCompareOptionsDialog.newInstance(listing)
        fragment.showBottomSheet(childFragmentManager, BOTTOM_SHEET_TAG)
    }

    /**
     * Each inner list becomes its own vertical column added to listingsValuesLayout, so row i of
     * every column lines up with label i by position alone.
     */
    private fun renderValueRows(rows: List<List<MultiSelectCompareValue>>) {
        binding.listingsValuesLayout.removeAllViews()
        rows.forEach { row ->
            val linear = LinearLayout(requireContext())
            linear.orientation = LinearLayout.VERTICAL
            binding.listingsValuesLayout.addView(linear)
            renderValues(linear, row)
        }
    }


    /**
     * A header entry becomes an empty spacer, keeping the column level with the header text that
     * renderLabels draws at the same index.
     */
    private fun renderValues(linearLayout: LinearLayout, items: List<MultiSelectCompareValue>) {
        items.forEach { item ->
            if (item.isHeader) {
                val space = SpaceBinding.inflate(layoutInflater, linearLayout, false)
                linearLayout.addView(space.root)
            } else {
                val binding = FrameTitleBinding.inflate(layoutInflater, linearLayout, false)
                linearLayout.addView(binding.root)
                binding.text.setText(item.label)
            }
        }
    }

    private fun removeListing(listing: MultiSelectListing) {
        // The view model performs the removal; the updated Content state then redraws every
        // section and the title count.
        viewModel.removeListing(listing)
    }

    private fun openListingDetails(listing: MultiSelectListing) {
        // Details are looked up by mlsNumber and isLikeSold and pushed onto the dashboard tab
        // container, not this fragment's own back stack.
        val fragment = ListingDetailsFragment.create(listing.mlsNumber, listing.isLikeSold)
        requireTabContainer().showFragment(fragment)
    }

    /**
     * GET_LINK and SHARE go through the view model, which answers with CopyShareLink or ShareLink
     * events; the other listed options are handed to MultiSelectActions with the chosen listings.
     * Any option not listed is ignored.
     */
    private fun handleOption(option: MultiSelectOption, listings: List<MultiSelectListing>) {
        when (option) {
            MultiSelectOption.ABA_RECOMMEND -> MultiSelectActions.showRecommendSheet(this, listings)
            MultiSelectOption.AGENT_FULL_REPORT -> MultiSelectActions.openAgentFullReport(this, listings)
            MultiSelectOption.DIRECTIONS -> MultiSelectActions.openDirections(this, listings)
            MultiSelectOption.FAVORITE -> MultiSelectActions.showFavoritesSheet(this, listings)
            MultiSelectOption.GET_LINK -> viewModel.copyCompareLink()
            MultiSelectOption.LISTING_DOCUMENTS -> MultiSelectActions.openDocuments(this, listings)
            MultiSelectOption.NOT_INTERESTED -> MultiSelectActions.showConfirmDialog(this, listings)
            MultiSelectOption.SCHEDULE_APPOINTMENT -> MultiSelectActions.openAppointments(this, listings)
            MultiSelectOption.SHARE -> viewModel.shareCompare()
            MultiSelectOption.VIEW_ON_MAP -> MultiSelectActions.showLoadMappedListingsSheet(this, listings)
            else -> {}
        }
    }

    companion object {
        private const val BOTTOM_SHEET_TAG = "BOTTOM_SHEET_FRAGMENT"

        @JvmStatic
        fun newInstance(listings: List<MultiSelectListing>): MultiSelectCompareFragment {
            return MultiSelectCompareFragment().apply {
                arguments = bundleOf(
                    "SELECTED_LISTINGS" to listings
                )
            }
        }
    }
}
