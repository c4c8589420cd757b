/*
 * A bottom sheet offering two actions for one listing. newInstance puts the listing into the
 * fragment arguments. Each button click publishes a fragment result under OPTIONS_REQUEST_KEY,
 * carrying the chosen MultiSelectCompareListingOption and that same listing, and then dismisses
 * the sheet. The view binding exists only between onCreateView and onDestroyView.
 */
package com.melrerex.ui.multiselect.compare

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.melrerex.ui.base.BaseBottomSheetFragment
import com.melrerex.ui.multiselect.MultiSelectListing
import app.ui.binding.TextPairBinding4
import timber.log.Timber

class MultiSelectCompareOptionsDialog : BaseBottomSheetFragment() {

    companion object {
        const val OPTIONS_REQUEST_KEY = "MULTI_SELECT_COMPARE_LISTING_OPTIONS_REQUEST_KEY"
        const val OPTION_PARAM_KEY = "MULTI_SELECT_COMPARE_LISTING_OPTIONS_PARAM_OPTION"
        const val LISTING_PARAM_KEY = "MULTI_SELECT_COMPARE_LISTING_OPTIONS_PARAM_LISTING"

        /**
         * This key is used only inside this class. Callers receive the listing back through
         * LISTING_PARAM_KEY in the result bundle instead.
         */
        private const val LISTING_ARG_KEY = "LISTING"

        @JvmStatic
        fun newInstance(listing: MultiSelectListing): MultiSelectCompareOptionsDialog {
            val dialog = MultiSelectCompareOptionsDialog()
            dialog.arguments = bundleOf(LISTING_ARG_KEY to listing)
            return dialog
        }
    }

    /**
     * Lifecycle
     */
    private var _binding: TextPairBinding4? = null
    /**
     * Throws a NullPointerException if used before onCreateView or after onDestroyView, because
     * _binding is null at those times.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = TextPairBinding4.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Dropping the binding here means the fragment no longer holds references to the destroyed
        // view hierarchy while the fragment instance itself lives on.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /**
         * View Details button
         */
        binding.viewDetailsButton.setOnClickListener { onViewDetailsClick(it) }

        /**
         * Remove button
         */
        binding.deleteButton.setOnClickListener { onDeleteClick(it) }
    }

    /**
     * Arguments
     */
    private val listing get() = requireArguments().getParcelable<MultiSelectListing>(LISTING_ARG_KEY)!!

    /**
     * View Handlers
     */
    private fun onViewDetailsClick(view: View) {
        // dismiss() throws IllegalStateException once the FragmentManager has saved its state. In
        // that case the click is logged and dropped, the sheet stays open, and no result is sent.
        if (parentFragmentManager.isStateSaved) {
            Timber.i("Ignoring onViewDetailsButtonClick(): FragmentManager has already saved its state")
            return
        }

        // The listing getter re-reads the arguments on every access. It throws if the sheet was
        // created without newInstance.
        setFragmentResult(OPTIONS_REQUEST_KEY, bundleOf(
            OPTION_PARAM_KEY to MultiSelectCompareListingOption.ViewDetails,
            LISTING_PARAM_KEY to listing
        ))
        dismiss()
    }

    private fun onDeleteClick(view: View) {
        // This uses the same guard as the view-details click, for the same reason.
        if (parentFragmentManager.isStateSaved) {
            Timber.i("Ignoring onDeleteButtonClick(): FragmentManager has already saved its state")
            return
        }

        setFragmentResult(OPTIONS_REQUEST_KEY, bundleOf(
            OPTION_PARAM_KEY to MultiSelectCompareListingOption.Remove,
            LISTING_PARAM_KEY to listing
        ))
        dismiss()
    }
}
