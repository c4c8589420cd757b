/*
 * Shows a full-height bottom sheet that lists customers for recommending listings and lets the
 * user search, refresh and toggle customers. It renders three LiveData streams from the view
 * model: state switches between the loading, empty, error and content layouts and feeds the
 * adapter; events become toasts, a dialog or closing the sheet; progress shows or hides a loader.
 * Customer taps from the adapter go back to the view model as selection toggles. The binding and
 * adapter exist only between onCreateView and onDestroyView. Companion factories pack the HAD_SOLD
 * flag and IDS list into the arguments.
 */
package com.melrerex.ui.agent_branded.agent.recommendlistings

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melrerex.API.models.Customer
import com.melrerex.API.models.Listing
import com.melrerex.API.models.ListingDetails
import com.melrerex.Utils.getErrorMessage
import com.melrerex.hideKeyboard
import com.melrerex.setVisible
import com.melrerex.ui.multiselect.MultiSelectListing
import com.melrerex.androidapp.databinding.FormScreenBinding
import com.melrerex.androidapp.R
import timber.log.Timber

class RecommendListingsBottomSheetFragment : RecommendListingsBottomSheetBase(),
    RecommendListingsAdapter.OnCustomerClickListener {
    private val viewModel: RecommendListingsBottomSheetViewModel by viewModels()

    private var binding: FormScreenBinding? = null
    /**
     * Throws if used outside the view lifecycle, when binding is null.
     */
    private val bindingNonNull: FormScreenBinding get() = binding!!

    private var adapter: RecommendListingsAdapter? = null

    /**
     * The !! on the bottom sheet view throws if the dialog has no design_bottom_sheet view.
     * Matching the parent's height and switching off collapse, hide and drag keeps the sheet fully
     * open until it is dismissed in code.
     */
    private fun configureBottomSheet(di: DialogInterface) {
        val bottomSheetDialog = (di as BottomSheetDialog)
        val bottomSheet =
            bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)!!
        bottomSheet.layoutParams = bottomSheet.layoutParams.apply { height = ViewGroup.LayoutParams.MATCH_PARENT }
        BottomSheetBehavior.from(bottomSheet).apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            isHideable = false
            skipCollapsed = true
            isDraggable = false
        }
    }

    private fun onCloseClicked(view: View) {
        dismissAllowingStateLoss()
    }

    /**
     * Returns true only for the search action, which consumes it. Other actions return false so
     * default handling runs. Searching itself is driven by text changes, so this only hides the
     * keyboard.
     */
    private fun onSearchAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean =
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            bindingNonNull.queryEditText.hideKeyboard()
            true
        } else {
            false
        }

    private fun onClearClicked(view: View) {
        bindingNonNull.run {
            // Clearing the text fires the change listener, which sends "" first; the next line
            // then sends null.
            queryEditText.text = null
            viewModel.setSearchText(null)
        }
    }

    private fun onRefreshClicked(view: View) {
        viewModel.loadListings()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // Configured in the show listener because the sheet's inner view and its behavior can
            // only be adjusted once the dialog is showing.
            setOnShowListener { configureBottomSheet(it) }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = FormScreenBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onDestroyView() {
        // Dropped before super so neither field keeps a reference to the destroyed views.
        adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindingNonNull.run {
            endImage.setOnClickListener(::onCloseClicked)

            queryEditText.setOnEditorActionListener(::onSearchAction)
            // Each text change pushes the trimmed query to the view model, with null text treated
            // as "".
            queryEditText.addTextChangedListener(onTextChanged = { text, _, _, _ ->
                viewModel.setSearchText((text ?: "").toString().trim())
            })
            // Uses the untrimmed text, so a query of only spaces still shows the clear button.
            queryEditText.addTextChangedListener(afterTextChanged = {
                bindingNonNull.clearButton.setVisible(it?.isNotEmpty() == true)
            })
            clearButton.setOnClickListener(::onClearClicked)

            button.setOnClickListener(::onRefreshClicked)

            adapter = RecommendListingsAdapter(this@RecommendListingsBottomSheetFragment)
            list.adapter = adapter
        }

        // For example, Content with isEmpty true shows only the empty layout, and non-empty
        // Content shows the query bar, divider and content. Loading and Error hide the query bar.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            val isStateEmpty = state is RecommendListingsState.Content && state.isEmpty
            val hasContent = state is RecommendListingsState.Content && !state.isEmpty

            bindingNonNull.run {
                progressBar.setVisible(state == RecommendListingsState.Loading)
                emptyLayout.setVisible(isStateEmpty)
                errorView.setVisible(state is RecommendListingsState.Error)
                queryDivider.setVisible(hasContent)
                queryLayout.setVisible(hasContent)
                contentLayout.setVisible(hasContent)
            }

            when (state) {
                // Submitting an empty list keeps rows from an earlier state from showing behind
                // the spinner or error.
                RecommendListingsState.Loading -> adapter?.submitList(emptyList())
                is RecommendListingsState.Content -> adapter?.submitList(state.adapterItems)
                is RecommendListingsState.Error -> {
                    bindingNonNull.run {
                        errorView.setError(state.error)
                    }

                    adapter?.submitList(emptyList())
                }
            }
        }

        viewModel.events.observe(viewLifecycleOwner) { event ->
            if (event == RecommendListingsEvent.Idle) return@observe

            when (event) {
                is RecommendListingsEvent.ShowErrorToast -> {
                    requireContext().run {
                        Toast.makeText(
                            this,
                            getErrorMessage(
                                event.error,
                                getString(event.defaultMessageResId)
                            ),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                RecommendListingsEvent.ShowGenericError -> {
                    Toast.makeText(requireContext(), R.string.genericErrorMessage, Toast.LENGTH_SHORT).show()
                }
                RecommendListingsEvent.ShowDismissableDialog -> {
                    // Uses the activity as context. Dismissing this dialog also closes the bottom
                    // sheet.
                    MaterialAlertDialogBuilder(requireActivity())
                        .setMessage(R.string.dismissableDialogMessage)
                        .setNegativeButton(R.string.dismissableDialogButton, null)
                        .setOnDismissListener { dismissAllowingStateLoss() }
                        .show()
                }
                RecommendListingsEvent.ShowSuccess -> {
                    Toast.makeText(requireActivity(), R.string.successMessage, Toast.LENGTH_SHORT).show()
                }
                RecommendListingsEvent.Finish -> {
                    Toast.makeText(requireActivity(), R.string.finishMessage, Toast.LENGTH_SHORT).show()

                    // Calling dismiss() after the state has been saved would throw. Returning here
                    // also skips resetEvent, so Finish stays pending in the LiveData.
                    if (parentFragmentManager.isStateSaved()) {
                        Timber.i("Ignoring OnFinish: FragmentManager has already saved its state")
                        return@observe
                    }

                    // The empty bundle means only the REQUEST_KEY signal reaches the listener.
                    setFragmentResult(REQUEST_KEY, Bundle.EMPTY)
                    dismiss()
                }
                else -> {}
            }

            viewModel.resetEvent()
        }

        viewModel.progress.observe(viewLifecycleOwner) { progressMessage ->
            if (progressMessage != 0) {
                showLoader(getString(progressMessage!!))
            } else {
                dismissLoader()
            }
        }
    }

    /**
     * Adapter callback; the view model owns the selection.
     */
    override fun onCustomerClick(customer: Customer) {
        viewModel.toggleSelection(customer)
    }

    companion object {
        /**
         * HAD_SOLD is true if any listing is sold-like, and IDS keeps only the others. For
         * example, three listings with one sold give HAD_SOLD true and two IDS.
         */
        fun fromMultiSelectListings(listings: List<MultiSelectListing>) =
            RecommendListingsBottomSheetFragment().apply {
                arguments = bundleOf(
                    "HAD_SOLD" to listings.any { it.isLikeSold },
                    "IDS" to listings.filterNot { it.isLikeSold }.map { it.id },
                )
            }

        /**
         * Unlike the other factories, the listing's id is always included, even when it is
         * sold-like.
         */
        fun fromListingDetails(listingDetails: ListingDetails) =
            RecommendListingsBottomSheetFragment().apply {
                arguments = bundleOf(
                    "HAD_SOLD" to listingDetails.status.isLikeSold(),
                    "IDS" to listOf(listingDetails.id),
                )
            }

        /**
         * Same filtering as fromMultiSelectListings, using the listing status to test whether it
         * is sold-like.
         */
        fun fromListings(listings: List<Listing>) =
            RecommendListingsBottomSheetFragment().apply {
                arguments = bundleOf(
                    "HAD_SOLD" to listings.any { it.status.isLikeSold() },
                    "IDS" to listings.filterNot { it.status.isLikeSold() }.map { it.id },
                )
            }

        /**
         * Key passed to setFragmentResult when the Finish event closes the sheet.
         */
        const val REQUEST_KEY = "RECOMMEND_LISTINGS_REQUEST_KEY"
    }
}
