/*
 * Shows a bottom sheet with one action row per multi-select option for a group of listings, then
 * reports the tapped option back to the caller. The caller creates the sheet through newInstance,
 * which stores the listings in the arguments. onViewCreated builds the rows and sets the sheet to
 * open fully. A tap posts the option and the same listings under requestKey, then closes the
 * sheet. Options whose access check fails get no row, and the scheduling row also needs at least
 * one listing that is not sold-like.
 */
package com.melrerex.ui.multiselect.compare

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.ui.binding.LinearLayoutBinding
import app.ui.binding.TextLabelBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melrerex.ui.base.BaseBottomSheetFragment
import com.melrerex.ui.multiselect.MultiSelectListing
import com.melrerex.ui.multiselect.MultiSelectOption
import timber.log.Timber

class CompareOptionsFragment : BaseBottomSheetFragment() {
    private var _binding: LinearLayoutBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView, so any use outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * Read from the arguments on every access, so newInstance must have set them, or the !!
     * throws.
     */
    private val listings: List<MultiSelectListing>
        get() = requireArguments().getParcelableArrayList<MultiSelectListing>(listingsArgKey)!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment returns the root itself and the framework
        // attaches it.
        _binding = LinearLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The order of this list sets the order of the rows, and each option whose requirement
        // check fails is dropped before any row is built.
        val options = listOf(
            MultiSelectOption.SHARE,
            MultiSelectOption.ABA_RECOMMEND,
            MultiSelectOption.GET_LINK,
            MultiSelectOption.AGENT_FULL_REPORT,
            MultiSelectOption.LISTING_DOCUMENTS,
            MultiSelectOption.SCHEDULE_APPOINTMENT,
            MultiSelectOption.DIRECTIONS,
            MultiSelectOption.VIEW_ON_MAP,
            MultiSelectOption.FAVORITE,
            MultiSelectOption.NOT_INTERESTED,
        ).filter { isOptionAvailable(it) }

        // Scheduling is only offered when at least one listing is not sold-like.
        options.filter { option ->
            option != MultiSelectOption.SCHEDULE_APPOINTMENT || listings.any { listing ->
                !listing.isLikeSold
            }
        }.forEach { option ->
            with(TextLabelBinding.inflate(layoutInflater, binding.root, false)) {
                // Each row is appended to the same root, so rows appear in the filtered list
                // order.
                binding.root.addView(root)
                // Places the icon at the start side only, since 0 means no drawable for top, end
                // and bottom.
                root.setCompoundDrawablesWithIntrinsicBounds(
                    option.iconResId,
                    0,
                    0,
                    0
                )
                root.text = option.label
                root.setOnClickListener { view ->
                    onOptionClicked(option, view)
                }
            }
        }

        (requireDialog() as BottomSheetDialog).behavior.apply {
            // The sheet opens fully expanded, never rests collapsed and cannot be swiped away, so
            // the user must pick an option or leave by other means.
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true
            isHideable = false
        }
    }

    private fun isOptionAvailable(option: MultiSelectOption) = option.requirement.accessCheck()

    private fun onOptionClicked(option: MultiSelectOption, view: View) {
        // dismiss() throws once the manager has saved its state, so a late click is logged and
        // dropped.
        if (parentFragmentManager.isStateSaved) {
            Timber.i("Ignoring onButtonClick(): FragmentManager has already saved its state")
            return
        }
        // Sends the chosen option with the same listings it received, so the listener registered
        // under requestKey needs no state of its own.
        setFragmentResult(
            CompareOptionsFragment.requestKey,
            bundleOf(
                CompareOptionsFragment.optionParamKey to option,
                CompareOptionsFragment.listingsParamKey to listings,
            )
        )
        dismiss()
    }

    companion object {
        /**
         * Public so the listener can match the request and read both result values.
         */
        const val requestKey = "MULTI_SELECT_COMPARE_OPTIONS_REQUEST_KEY"
        const val optionParamKey = "MULTI_SELECT_COMPARE_OPTIONS_PARAM_OPTION"
        const val listingsParamKey = "MULTI_SELECT_COMPARE_OPTIONS_PARAM_LISTINGS"

        @JvmStatic
        fun newInstance(listings: List<MultiSelectListing>): CompareOptionsFragment {
            return CompareOptionsFragment().apply {
                arguments = bundleOf(
                    listingsArgKey to listings
                )
            }
        }

        /**
         * Private, because only newInstance writes this key and only the listings getter reads it.
         */
        private const val listingsArgKey = "LISTINGS"
    }
}
