/*
 * Shows a bottom sheet with three actions for one listing: view details, view photos, or delete.
 * newInstance stores the listing in the fragment arguments, and each access reads it back from
 * there. Once the sheet view exists, onSheetViewCreated attaches a click handler to each bound
 * button. A click passes the listing to the ActionListener, if one is set, and then dismisses the
 * sheet.
 */
package com.melrerex.ui.multiselect.compare

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import butterknife.BindView
import com.melrerex.androidapp.R
import com.melrerex.ui.base.BaseBottomSheetDialogFragment
import com.melrerex.ui.multiselect.MultiSelectListing
import androidx.core.os.bundleOf

class MultiSelectCompareListingOptionsFragment : BaseBottomSheetDialogFragment() {

    /**
     * Read from the arguments on every access; requireArguments throws if no arguments were set,
     * and the !! fails if the key is absent.
     */
    private val listing: MultiSelectListing
        get() = requireArguments().getParcelable(LISTING_KEY)!!

    /**
     * The caller sets this after creating the sheet; with none set, each button only dismisses the
     * sheet.
     */
    var listener: ActionListener? = null

    @JvmField
    @BindView(R.id.view_details_button)
    var viewDetailsButton: TextView? = null

    @JvmField
    @BindView(R.id.view_photos_button)
    var viewPhotosButton: TextView? = null

    @JvmField
    @BindView(R.id.delete_button)
    var deleteButton: TextView? = null

    private fun onViewDetailsClick(view: View) {
        listener?.onViewDetails(listing)
        dismiss()
    }

    private fun onViewPhotosClick(view: View) {
        listener?.onViewPhotos(listing)
        dismiss()
    }

    private fun onDeleteClick(view: View) {
        listener?.onDelete(listing)
        dismiss()
    }

    override fun createSheetView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.multi_select_fragment_compare_listing_options, container, false)

    @Suppress("UNUSED_PARAMETER")
    override fun onSheetViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each handler reports the same listing from the arguments and then closes the sheet.
        viewDetailsButton?.setOnClickListener(::onViewDetailsClick)
        viewPhotosButton?.setOnClickListener(::onViewPhotosClick)
        deleteButton?.setOnClickListener(::onDeleteClick)
    }

    /**
     * Implemented by the host to act on the chosen listing; every method receives the listing this
     * sheet was created with.
     */
    interface ActionListener {
        fun onViewDetails(listing: MultiSelectListing)

        fun onViewPhotos(listing: MultiSelectListing)

        fun onDelete(listing: MultiSelectListing)
    }

    companion object {
        private const val LISTING_KEY = "LISTING"

        @JvmStatic
        fun newInstance(listing: MultiSelectListing): MultiSelectCompareListingOptionsFragment =
            MultiSelectCompareListingOptionsFragment().apply {
                // Kept as a Parcelable in the arguments, so the listing getter can read it back
                // after the fragment is recreated.
                arguments = bundleOf(Pair(LISTING_KEY, listing))
            }
    }
}
