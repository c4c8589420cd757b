/*
 * Lets the user look up a listing by address or MLS number and hands the chosen one back to the
 * caller as a fragment result. The checked toggle picks both the query field's hint and input type
 * and which view model search the primary button runs. The button is enabled only for queries of
 * at least three characters, and the keyboard's Done key goes through that same check. The view
 * model's state LiveData then shows a picker, a toast, or returns a listing, and is reset after
 * each non-empty event. Rx subscriptions live in a CompositeDisposable made in each onViewCreated
 * and cleared in onDestroyView.
 */
package com.melrerex.ui.cma.new_cma

import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melrerex.API.models.Listing
import com.melrerex.API.models.ListingStatus
import com.melrerex.Utils.AppHelpers
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.CmaFragmentAddManuallyBinding
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.jakewharton.rxbinding4.widget.editorActions
import com.jakewharton.rxbinding4.widget.textChanges
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable

class AddManuallyFragment : HiltAddManuallyFragment(R.layout.cma_fragment_add_manually),
    ActionModeListener {

    private val binding by fragmentViewBinding(CmaFragmentAddManuallyBinding::bind)
    private val viewModel by viewModels<AddManuallyViewModel>()

    /**
     * A var so that each new view gets a fresh container, while onDestroyView clears the
     * subscriptions that hold the previous view's widgets.
     */
    private var disposables = CompositeDisposable()

    override fun isActionModeDismissible() = false

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        disposables = CompositeDisposable()

        binding.root.setOnApplyWindowInsetsListener { v, insets ->
            val barInsets = WindowInsetsCompat.toWindowInsetsCompat(insets, v)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            val bottomInsets = WindowInsetsCompat.toWindowInsetsCompat(insets, v)
                .getInsets(WindowInsetsCompat.Type.ime())
            binding.appBarLayout.updatePadding(top = barInsets.top)
            // The bottom padding is the larger inset kind so the button bar stays clear of both.
            binding.nextButtonLayout.updatePadding(bottom = maxOf(barInsets.bottom, bottomInsets.bottom))
            // Returned as is rather than consumed, so the same insets stay available to the rest
            // of the view tree.
            insets
        }

        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // Registered before the check call below, so the default address mode gets its hint and
        // capitalised text input through this listener.
        binding.toggleGroup.addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (isChecked) {
                when (checkedId) {
                    R.id.searchByMlsNumberButton -> {
                        binding.queryText.hint = getString(R.string.add_manually_mls_number_hint)
                        binding.queryText.inputType = InputType.TYPE_CLASS_NUMBER
                        // Clearing the text also emits an empty value to the textChanges
                        // subscription, which disables the primary button until three characters
                        // are typed again.
                        binding.queryText.setText(null)
                    }

                    R.id.searchByAddressButton -> {
                        binding.queryText.hint = getString(R.string.add_manually_address_hint)
                        binding.queryText.inputType =
                            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
                        binding.queryText.setText(null)
                    }
                }
            }
        }

        // Runs before the textChanges subscription exists, which then gets the field's current
        // text as its first value when it subscribes.
        binding.toggleGroup.check(R.id.searchByAddressButton)

        disposables.add(
            binding.queryText.editorActions()
                .filter { it == EditorInfo.IME_ACTION_DONE }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Done only clicks an enabled button, so a query of fewer than three
                    // characters does not start a search from the keyboard.
                    if (binding.primaryButton.isEnabled) {
                        binding.primaryButton.performClick()
                    }
                }
        )

        disposables.add(
            binding.queryText.textChanges().subscribe {
                // For example, "12" has length 2 and leaves the button disabled, while "123"
                // enables it.
                binding.primaryButton.isEnabled = it.length >= 3
            }
        )

        // Keeps the content clear of the bottom button bar.
        binding.nextButtonLayout.addOnLayoutChangeListener { _, _, top, _, bottom, _, _, _, _ ->
            binding.contentLayout.updatePadding(bottom = bottom - top)
        }

        binding.primaryButton.setOnClickListener {
            if (binding.searchByAddressButton.isChecked) {
                viewModel.searchByAddress(binding.queryText.text.toString())
            } else {
                viewModel.searchByMlsNumber(binding.queryText.text.toString())
            }
        }

        viewModel.state.observe(viewLifecycleOwner) { event ->
            when (event) {
                // An Empty state returns early and skips resetState, so the reset only follows a
                // real event.
                NewCmaEvent.Empty -> return@observe
                is NewCmaEvent.ShowListingsSelectionDialog -> {
                    showListingPicker(event.listings)
                }

                is NewCmaEvent.ReturnWithListing -> {
                    returnListing(event.listing)
                }

                is NewCmaEvent.ShowToast -> {
                    Toast.makeText(requireContext(), event.defaultMessageResId, Toast.LENGTH_SHORT)
                        .show()
                }

                is NewCmaEvent.ShowErrorToast -> {
                    val message = AppHelpers.getErrorMessage(
                        event.error,
                        getString(event.defaultMessageResId)
                    )
                    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                }

                else -> {}
            }
            // Puts the state back to an event the observer ignores, so a handled event is not
            // shown again when a new view observes the LiveData.
            viewModel.resetState()
        }

        // A nonzero value is a string resource id for the loader text, and zero hides the loader.
        viewModel.pendingCount.observe(viewLifecycleOwner) {
            if (it != 0) {
                showLoader(getString(it!!))
            } else {
                dismissLoader()
            }
        }

    }

    private fun returnListing(listing: Listing) {
        // COMING_SOON counts as ACTIVE, and OPTION_PENDING counts as PENDING. Any status not named
        // here, including ones added later, falls through to SOLD.
        val listingType = when (listing.status) {
            ListingStatus.PENDING -> ListingStatus2.PENDING
            ListingStatus.ACTIVE, ListingStatus.COMING_SOON -> ListingStatus2.ACTIVE
            ListingStatus.OPTION_PENDING, ListingStatus.PENDING_CONTINUE_TO_SHOW -> ListingStatus2.PENDING
            else -> ListingStatus2.SOLD
        }
        setFragmentResult(
            REQUEST_KEY, bundleOf(
                PARAM_LISTING to listing,
                PARAM_TYPE to listingType
            )
        )
        // After the result is set, a back press closes this screen and returns the user to the
        // caller that reads the result.
        this.requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun showListingPicker(listings: List<Listing>) {
        MaterialAlertDialogBuilder(requireContext()).apply {
            setTitle(R.string.cma_listings_selection_dialog_title)
            // The -1 means no item starts out checked. Tapping an item returns that listing
            // straight away, with no separate confirm step.
            setSingleChoiceItems(
                ListingAdapter(requireContext(), listings), -1
            ) { dialog, which ->
                returnListing(listings[which])
                dialog.dismiss()
            }
            // Cancel only closes the dialog, so no result is set and the user stays on this
            // screen.
            setNegativeButton(R.string.cancel, null)
            show()
        }
    }

    /**
     * The caller uses these keys to register for the result and to read the listing and its mapped
     * status from the bundle.
     */
    companion object {
        const val REQUEST_KEY = "CMA_ADD_MANUALLY_REQUEST_KEY"
        const val PARAM_LISTING = "CMA_ADD_MANUALLY_PARAM_LISTING"
        const val PARAM_TYPE = "CMA_ADD_MANUALLY_PARAM_TYPE"
    }
}
