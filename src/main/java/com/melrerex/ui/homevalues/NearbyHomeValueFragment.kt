/*
 * Shows details of one nearby home in a bottom-sheet dialog: a photo, a status badge, the address,
 * a beds/baths/size summary and a list of valuation rows that fills in as state arrives. When
 * shown, the sheet is forced to the expanded state. onViewCreated binds the fixed content from the
 * view model and observes its state LiveData, whose updates pass through handleState to
 * populateAvms. Tapping the photo or the action button pushes street view or listing details onto
 * the tab container's back stack. The view binding exists only between onCreateView and
 * onDestroyView.
 */
package com.melrerex.ui.homevalues

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.viewModels
import coil.load
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melrerex.API.models.AvmData
import com.melrerex.API.models.ListingStatus
import com.melrerex.API.models.ListingType
import com.melrerex.API.models.NearbyHomeValue
import com.melrerex.ViewUtils
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.details.listing.ListingDetailsFragment
import com.melrerex.ui.streetview.StreetViewFragment
import app.ui.binding.BarrierGuidelineBinding
import app.ui.binding.DetailBinding
import com.melrerex.androidapp.R

class NearbyHomeValueFragment : HomeValuesDialogHiltFragment() {
    /**
     * Assigned in onCreateView and cleared in onDestroyView; requireBinding throws if it is read
     * outside that window.
     */
    private var binding: DetailBinding? = null
    private val requireBinding: DetailBinding
        get() = binding!!

    private val viewModel: NearbyHomeValueBottomSheetViewModel by viewModels()

    /**
     * Runs from the show listener because the design_bottom_sheet view is looked up on the shown
     * dialog. skipCollapsed makes a drag down from expanded hide the sheet instead of stopping at
     * the collapsed height.
     */
    private fun setupBottomSheet(dialogInterface: DialogInterface) {
        val bottomSheetDialog = dialogInterface as BottomSheetDialog
        val bottomSheet = bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
        val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetBehavior.skipCollapsed = true
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast requires the superclass to return a BottomSheetDialog, otherwise it throws
        // ClassCastException.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener { setupBottomSheet(it) }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = DetailBinding.inflate(inflater, container, false).run {
        binding = this
        root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    private fun onMapClick(homeValue: NearbyHomeValue, view: View) = showStreetView(homeValue)

    private fun onListingClick(homeValue: NearbyHomeValue, view: View) = showListingDetails(homeValue)

    /**
     * The first non-blank MLS number wins, checked in the order sale, rent, sold, and only the
     * sold case passes isLikeSold = true. For example, a blank sale number with rent "R1" and sold
     * "S1" opens R1 as not sold. If all three are null or blank, the details are opened by tax id
     * built from homeValue.id.
     */
    private fun showListingDetails(homeValue: NearbyHomeValue) = requireTabContainer()
        .addFragmentToStack(
            when {
                !homeValue.forSaleMlsNum.isNullOrBlank() -> ListingDetailsFragment.create(
                    mlsNumber = homeValue.forSaleMlsNum,
                    isLikeSold = false,
                )

                !homeValue.forRentMlsNum.isNullOrBlank() -> ListingDetailsFragment.create(
                    mlsNumber = homeValue.forRentMlsNum,
                    isLikeSold = false,
                )

                !homeValue.forSoldMlsNum.isNullOrBlank() -> ListingDetailsFragment.create(
                    mlsNumber = homeValue.forSoldMlsNum,
                    isLikeSold = true,
                )

                else -> ListingDetailsFragment.create(
                    taxId = homeValue.id.toString(),
                )
            },
        )

    /**
     * A null address is passed as an empty string.
     */
    private fun showStreetView(homeValue: NearbyHomeValue) = requireTabContainer()
        .addFragmentToStack(
            StreetViewFragment.newInstance(
                homeValue.address.orEmpty(),
                homeValue.latLng,
            ),
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read once here; the click listeners below capture this same instance.
        val homeValue = viewModel.nearbyHomeValue

        requireBinding.photo.setOnClickListener { onMapClick(homeValue, it) }

        // The placeholder image shows while loading, on a load error, and when photo is null
        // (fallback).
        requireBinding.photo.load(homeValue.photo) {
            placeholder(R.drawable.imagePlaceholder)
            error(R.drawable.imagePlaceholder)
            fallback(R.drawable.imagePlaceholder)
        }

        requireBinding.descriptionView.apply {
            // The first matching branch wins, so the order sets priority: sale before rent before
            // sold, and within each the status-and-type check comes before the MLS-number check.
            // For example, a sold-like status with a non-blank forRentMlsNum shows the rent badge.
            // HOME_VALUE status is excluded from the sold-by-status branch but can still reach the
            // sold badge through forSoldMlsNum.
            when {
                homeValue.status.isActiveOrPending() && homeValue.type == ListingType.FOR_SALE -> {
                    setText(R.string.statusForSale)
                    setBackgroundColor(ContextCompat.getColor(view.context, R.color.statusForSaleColor))
                }

                !homeValue.forSaleMlsNum.isNullOrBlank() -> {
                    setText(R.string.statusForSale)
                    setBackgroundColor(ContextCompat.getColor(view.context, R.color.statusForSaleColor))
                }

                homeValue.status.isActiveOrPending() && homeValue.type == ListingType.FOR_LEASE -> {
                    setText(R.string.statusForRent)
                    setBackgroundColor(ContextCompat.getColor(view.context, R.color.statusForRentColor))
                }

                !homeValue.forRentMlsNum.isNullOrBlank() -> {
                    setText(R.string.statusForRent)
                    setBackgroundColor(ContextCompat.getColor(view.context, R.color.statusForRentColor))
                }

                homeValue.status.isLikeSold() && homeValue.status != ListingStatus.HOME_VALUE -> {
                    setText(R.string.statusSold)
                    setBackgroundColor(ContextCompat.getColor(view.context, R.color.statusSoldColor))
                }

                !homeValue.forSoldMlsNum.isNullOrBlank() -> {
                    setText(R.string.statusSold)
                    setBackgroundColor(ContextCompat.getColor(view.context, R.color.statusSoldColor))
                }

                else -> {
                    setText(R.string.statusOffMarket)
                    setBackgroundColor(ContextCompat.getColor(view.context, R.color.statusOffMarketColor))
                }
            }
        }

        requireBinding.titleView.text = homeValue.fullAddress
        // Each part is added only when its value is positive, then the parts are joined with ", ".
        // For example, bedrooms 3, bathrooms 0 and bldgSqFt 1500 give the bedroom text and the
        // square-foot text with no bathroom part; all zeros give an empty subtitle. The count is
        // passed twice: once to pick the plural form and once as the format argument.
        requireBinding.subtitleView.text = buildList<String> {
            if (homeValue.bedrooms > 0) {
                add(
                    resources.getQuantityString(
                        R.plurals.bedroomsQuantity,
                        homeValue.bedrooms,
                        homeValue.bedrooms,
                    ),
                )
            }
            if (homeValue.bathrooms > 0) {
                add(
                    resources.getQuantityString(
                        R.plurals.bathroomsQuantity,
                        homeValue.bathrooms,
                        homeValue.bathrooms,
                    ),
                )
            }
            if (homeValue.bldgSqFt > 0) {
                add(resources.getString(R.string.buildingSqFtFormat, homeValue.bldgSqFt))
            }
        }.joinToString(", ")

        requireBinding.actionButton.setOnClickListener { onListingClick(homeValue, it) }

        // Observing with viewLifecycleOwner stops updates at onDestroyView, before binding is set
        // to null.
        with(viewModel.getStateLiveData()) {
            observe(viewLifecycleOwner) { handleState(it) }
        }
    }

    private fun openAvmUrl(avmData: AvmData, view: View) = startActivity(Intent(Intent.ACTION_VIEW, avmData.url))

    /**
     * Loading and Empty both hide the valuation list; Content hides the progress bar and hands the
     * items to populateAvms.
     */
    private fun handleState(state: AvmState) {
        when (state) {
            AvmState.Loading -> {
                ViewUtils.setVisible(requireBinding.progressBar, false)
                ViewUtils.setVisible(requireBinding.avmItemsLayout, false)
            }

            AvmState.Empty -> {
                ViewUtils.setVisible(requireBinding.progressBar, true)
                ViewUtils.setVisible(requireBinding.avmItemsLayout, false)
            }

            is AvmState.Content -> {
                ViewUtils.setVisible(requireBinding.progressBar, false)

                populateAvms(state.avmItems)
            }
        }
    }

    private fun populateAvms(avmItems: List<AvmData>) {
        // Removes every child except the first. toList takes a copy of the children first, so
        // removing views does not disturb the iteration.
        requireBinding.avmItemsLayout.children.toList().drop(1).forEach {
            requireBinding.avmItemsLayout.removeView(it)
        }

        for (item in avmItems) {
            // Created without attaching so that addView below can choose the insert position.
            val avmBinding = BarrierGuidelineBinding.inflate(
                layoutInflater,
                requireBinding.avmItemsLayout,
                false,
            )

            avmBinding.logo.contentDescription = item.name

            // Any other type value leaves the logo without an image, though it still gets the name
            // as its content description.
            when (item.type) {
                0 -> {
                    avmBinding.logo.setImageResource(R.drawable.avmLogo0)
                }

                1 -> {
                    avmBinding.logo.setImageResource(R.drawable.avmLogo1)
                }

                2 -> {
                    avmBinding.logo.setImageResource(R.drawable.avmLogo2)
                }

                3 -> {
                    avmBinding.logo.setImageResource(R.drawable.avmLogo3)
                }
            }

            // A click listener is set only for items with a URL.
            if (item.url != null) {
                avmBinding.logo.setOnClickListener { openAvmUrl(item, it) }
            }

            avmBinding.title.text = item.price
            avmBinding.subtitle.text = getString(R.string.priceSqFtFormat, item.priceSqFt)

            // Each row is inserted just before the current last child, so rows stay in list order
            // ahead of it. For example, with one child present, the first row goes to index 0 and
            // the second to index 1.
            requireBinding.avmItemsLayout.addView(
                avmBinding.root,
                requireBinding.avmItemsLayout.childCount - 1,
            )
        }

        ViewUtils.setVisible(requireBinding.avmItemsLayout, true)

        // Sets the sheet expanded again once the rows are added. The cast needs dialog to be a
        // non-null BottomSheetDialog.
        val bottomSheetDialog = dialog as BottomSheetDialog
        val bottomSheet = bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
        val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)

        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    companion object {
        /**
         * The home value travels in the arguments under the view model's HOME_VALUE key. bundleOf
         * throws IllegalArgumentException if the value's type cannot be stored in a Bundle.
         */
        fun newInstance(homeValue: NearbyHomeValue) = NearbyHomeValueFragment().apply {
            arguments = bundleOf(NearbyHomeValueBottomSheetViewModel.HOME_VALUE to homeValue)
        }
    }
}
