/*
 * Shows the selected listings in a horizontal strip above a list of option sections, and keeps
 * both lists in step with the LiveData of MultiSelectOptionsViewModel. onCreate reads the
 * select-mode flag from the arguments before onViewCreated uses it. That flag decides which view
 * gets the bottom inset padding and whether the Done item and the clear button layout are shown.
 * Tapping an option either hands the current selection to a MultiSelectActions helper or calls the
 * view model. Effects posted to uiState are handled once and then reset.
 */
package com.melrerex.ui.multiselect

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.view.ActionMode
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melrerex.Utils.AppHelpers
import com.melrerex.setVisible
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.androidapp.R
import app.ui.binding.ScreenWithListBinding

/**
 * Shows the selected listings and the actions that can be applied to them.
 * Uses [MultiSelectOptionsViewModel] for the selected listings and the available options.
 */
class MultiSelectOptionsFragment : CdnFormat(
    R.layout.multiSelectFragmentOptions
), ActionModeListener, MultiSelectListener, ListingAdapter.OnListingClickListener {
    private val binding by fragmentViewBinding(ScreenWithListBinding::bind)

    private val viewModel by viewModels<MultiSelectOptionsViewModel>()

    private var optionsAdapter: MultiSelectItemAdapter? = null

    /**
     * Set in onCreate before the view exists; getBoolean returns false when the key is absent.
     */
    private var forSelectMode = false

    private var listingsAdapter: ListingAdapter? = null

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The insets are returned without being consumed, so child views still receive them after
        // this padding is applied.
        view.setOnApplyWindowInsetsListener { v, windowInsets ->
            val insets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, v).getInsets(
                WindowInsetsCompat.Type.systemBars()
            )
            binding.appBarLayout.updatePadding(top = insets.top)

            // Only one bottom view takes the inset: the clear button layout in select mode,
            // otherwise the options list.
            if (forSelectMode) {
                binding.clearButtonLayout.updatePadding(bottom = insets.bottom)
            } else {
                binding.recyclerView.updatePadding(bottom = insets.bottom)
            }

            windowInsets
        }

        // The title count is read once when the view is created; orEmpty turns a not-yet-set value
        // into 0.
        val numListings = viewModel.selectedListings.value.orEmpty().size
        binding.toolbar.title = getString(R.string.selectedTitle, numListings)

        binding.toolbar.setNavigationOnClickListener {
            // Going through the dispatcher rather than popping directly lets any registered back
            // callbacks run first.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        binding.toolbar.inflateMenu(R.menu.optionsMenu)
        // Done is shown only in select mode, and like the navigation icon it goes back through the
        // dispatcher.
        binding.toolbar.menu?.findItem(R.id.menuDone)?.isVisible = forSelectMode
        binding.toolbar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.menuDone -> {
                    requireActivity().onBackPressedDispatcher.onBackPressed()

                    true
                }
                else -> false
            }
        }

        (binding.gridList.layoutManager as LinearLayoutManager).orientation = LinearLayoutManager.HORIZONTAL
        listingsAdapter = ListingAdapter(requireContext(), this).apply {
            // The current value is submitted at once; the observers registered below keep the
            // adapters updated afterwards.
            submitList(viewModel.selectedListings.value)
        }
        binding.gridList.adapter = listingsAdapter

        optionsAdapter = MultiSelectItemAdapter(requireContext(), this).apply {
            submitList(viewModel.sections.value)
        }
        binding.recyclerView.adapter = optionsAdapter

        binding.clearButtonLayout.setVisible(forSelectMode)
        // Clearing is never immediate; the dialog in showClearConfirmation asks first.
        binding.button.setOnClickListener {
            showClearConfirmation()
        }

        viewModel.selectedListings.observe(viewLifecycleOwner) {
            listingsAdapter?.submitList(it)
        }
        viewModel.sections.observe(viewLifecycleOwner) {
            optionsAdapter?.submitList(it)
        }
        // Each effect is handled once, and resetUiState then sets it back so it does not fire
        // again when the observer is re-attached.
        viewModel.uiState.observe(viewLifecycleOwner) {
            when (it) {
                // NoEffect returns from the observer early, so resetUiState below is skipped for it.
                // Every other effect, including unhandled ones, is reset after handling.
                MultiSelectEffect.NoEffect -> return@observe
                is MultiSelectEffect.ShareLink -> {
                    val subject = getString(R.string.shareSubject)
                    val intent = Intent(Intent.ACTION_SEND)
                        .putExtra(Intent.EXTRA_SUBJECT, subject)
                        .putExtra(Intent.EXTRA_TEXT, it.uri.toString())
                        .setType("text/plain")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(Intent.createChooser(intent, subject))
                }
                is MultiSelectEffect.ShowErrorToast -> {
                    Toast.makeText(
                        requireContext(), AppHelpers.getErrorMessage(it.error, getString(it.defaultMessageResId)), Toast.LENGTH_SHORT
                    ).show()
                }
                is MultiSelectEffect.CopyShareLink -> AppHelpers.copyToClipboard(it.uri.toString())
                MultiSelectEffect.Dismiss -> requireActivity().onBackPressedDispatcher.onBackPressed()
                else -> {}
            }

            // Reset to default state after an action is taken
            viewModel.resetUiState()
        }
        viewModel.loaderMessage.observe(viewLifecycleOwner) {
            // 0 means no load is in progress, so the loader is dismissed; any other value is used
            // as a string resource id for the loader text.
            if (it == 0) dismissLoader() else showLoader(getString(it!!))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requireArguments throws if the fragment was built without arguments; newInstance always
        // supplies them.
        forSelectMode = requireArguments().getBoolean(FOR_SELECT_MODE_KEY)
    }

    override fun onDestroyView() {
        // Clearing the adapters here keeps them from holding on to the destroyed view hierarchy
        // until the fragment itself is destroyed.
        listingsAdapter = null
        optionsAdapter = null

        super.onDestroyView()
    }

    override fun isActionModeDismissible(): Boolean = false

    /**
     * The selection is read as a snapshot when the option is tapped, and an unset value becomes an
     * empty list. GET_LINK and SHARE call the view model instead of a helper, and any effect it
     * posts arrives through the uiState observer. Options not listed here do nothing.
     */
    override fun onOptionSelected(option: MultiSelectOption) {
        val selected = viewModel.selectedListings.value.orEmpty()
        when (option) {
            MultiSelectOption.COMPARE_LISTINGS -> MultiSelectActions.openCompareListings(this, selected)
            MultiSelectOption.LISTING_DOCUMENTS -> MultiSelectActions.openDocuments(this, selected)
            MultiSelectOption.DIRECTIONS -> MultiSelectActions.openDirections(this, selected)
            MultiSelectOption.GET_LINK -> viewModel.copyLinkForSelected()
            MultiSelectOption.AGENT_FULL_REPORT -> MultiSelectActions.openAgentFullReport(this, selected)
            MultiSelectOption.ABA_RECOMMEND -> MultiSelectActions.showRecommendSheet(this, selected)
            MultiSelectOption.SCHEDULE_APPOINTMENT -> MultiSelectActions.openAppointments(this, selected)
            MultiSelectOption.VIEW_ON_MAP -> MultiSelectActions.showLoadMappedListingsSheet(this, selected)
            MultiSelectOption.FAVORITE -> MultiSelectActions.showFavoritesSheet(this, selected)
            MultiSelectOption.NOT_INTERESTED -> MultiSelectActions.showConfirmDialog(this, selected)
            MultiSelectOption.SHARE -> viewModel.shareSelectedListings()
            else -> {}
        }
    }

    override fun onActionModeStarted(mode: ActionMode) {
        // The super<ActionModeListener> qualifier picks which supertype's implementation these
        // pass-through overrides call.
        super<ActionModeListener>.onActionModeStarted(mode)
    }

    override fun onActionModeFinished(mode: ActionMode) {
        super<ActionModeListener>.onActionModeFinished(mode)
    }

    override fun onSelectionCleared() {
        super<ActionModeListener>.onSelectionCleared()
    }

    override fun onListingSelected(item: MultiSelectItem.Listing) {
        super<MultiSelectListener>.onListingSelected(item)
    }

    override fun onListingClick(item: MultiSelectListing) {
        // Tapping a listing in the strip toggles it in the view model, and the selectedListings
        // observer then refreshes the strip.
        viewModel.toggleListing(item)
    }

    private fun showClearConfirmation() {
        // clearListings runs only from the positive button; the negative button has no listener,
        // so it just closes the dialog.
        MaterialAlertDialogBuilder(requireActivity()).setMessage(R.string.clearConfirmMessage)
            .setPositiveButton(R.string.clearConfirmPositive) { _, _ ->
                viewModel.clearListings()
            }.setNegativeButton(R.string.clearConfirmNegative, null).show()
    }

    companion object {
        /**
         * Creates a new instance of [MultiSelectOptionsFragment].
         * @param listings Non-empty list of selected listings
         * @param forSelectMode Whether the fragment is opened in selection mode
         */
        @JvmStatic
        fun newInstance(listings: List<MultiSelectListing>, forSelectMode: Boolean): MultiSelectOptionsFragment {
            // An empty list fails here with IllegalArgumentException before any fragment is
            // created.
            require(listings.isNotEmpty()) { "listings is empty" }
            return MultiSelectOptionsFragment().apply {
                // The listings go under the literal key "SELECTED_LISTINGS", and the flag goes
                // under FOR_SELECT_MODE_KEY, which onCreate reads.
                arguments = bundleOf(
                    "SELECTED_LISTINGS" to listings, FOR_SELECT_MODE_KEY to forSelectMode
                )
            }
        }

        private const val FOR_SELECT_MODE_KEY = "FOR_SELECT_MODE"
    }
}
