/*
 * Shows one apartment listing as a card in a bottom sheet dialog that opens fully expanded, and
 * opens the details screen when the card is tapped. newInstance stores the listing in the
 * arguments, onViewCreated reads it back to fill the card, and onCreateDialog registers a show
 * listener that expands the sheet. The binding exists only between onCreateView and onDestroyView,
 * so card views can be touched only in that span.
 */
package com.melrerex.ui.dashboard.explore.apartments.result.map

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import coil.load
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melrerex.API.models.ApartmentListing
import com.melrerex.ui.base.BaseBottomSheetFragment
import com.melrerex.ui.dashboard.explore.apartments.details.ApartmentDetailsFragment
import com.melrerex.ui.dashboard.requireTabContainer
import app.ui.binding.CardBinding

class ApartmentPreviewSheet : BaseBottomSheetFragment() {

    private var _binding: CardBinding? = null
    private val binding get() = _binding!!

    /**
     * Finds the sheet container by the Material design_bottom_sheet id; the non-null assertion
     * throws if the dialog has no such view. With skipCollapsed set, dragging the sheet down hides
     * it rather than stopping at the collapsed height.
     */
    private fun expandBottomSheet(dialogInterface: DialogInterface) {
        val bottomSheet = (dialogInterface as BottomSheetDialog)
            .findViewById<FrameLayout>(R.id.design_bottom_sheet)!!

        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.skipCollapsed = true
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // Expansion runs once the dialog is shown, when its content, including the sheet
        // container, is in place.
        dialog.setOnShowListener {
            expandBottomSheet(it)
        }

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = CardBinding.inflateAttached(inflater, container, false)
        return binding.getRoot()
    }

    override fun onDestroyView() {
        // Dropping the binding releases the views while the fragment can outlive them; reading
        // binding after this throws.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws if the arguments lack the listing, so create the sheet through
        // newInstance.
        val apartment = requireArguments().get(ARG_APARTMENT) as ApartmentListing

        binding.photo.load(apartment.photo) {
            placeholder(com.melrerex.androidapp.R.drawable.photoPlaceholder)
            error(com.melrerex.androidapp.R.drawable.photoPlaceholder)
            fallback(com.melrerex.androidapp.R.drawable.photoPlaceholder)
        }
        // The rent range is shown as plain text, for example minRent 900 and maxRent 1200 give
        // "900 - 1200".
        binding.footerView.text = "${apartment.minRent} - ${apartment.maxRent}"
        binding.badgeView.text = apartment.name
        // The caption has two lines: the full address, then the bed, bath and square-foot ranges
        // separated by dots.
        binding.captionView.text = "${apartment.address}, ${apartment.city}, " +
            "${apartment.state} ${apartment.zipCode}\n" +
            "${apartment.minBeds}-${apartment.maxBeds} beds . " +
            "${apartment.minBaths}-${apartment.maxBaths} baths . " +
            "${apartment.minSqft}-${apartment.maxSqft} sqft"

        binding.root.setOnClickListener {
            val id = apartment.apartmentId
            // Taps on a listing without an id do nothing.
            if (id != null) {
                openApartmentDetails(id)
            }
        }
    }

    private fun openApartmentDetails(id: String) {
        val container = requireTabContainer()
        container.navigateTo(ApartmentDetailsFragment.newInstance(id))
    }

    companion object {
        const val ARG_APARTMENT = "APARTMENT_VALUE"

        /**
         * The listing travels in the arguments bundle under ARG_APARTMENT, where onViewCreated
         * reads it.
         */
        fun newInstance(apartment: ApartmentListing) = ApartmentPreviewSheet().apply {
            arguments = bundleOf(
                ARG_APARTMENT to apartment
            )
        }
    }
}
