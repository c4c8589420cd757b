/*
 * Shows one floor plan of an apartment listing. It loads a diagram image with Coil, shows a
 * caption with the plan's name and price, and shows a summary line of beds, baths, area and
 * washer/dryer. Plan and listing data come from FloorPlanViewModel. The fragment observes its
 * state, turns each share or error state into an intent or a toast, and then calls reset. A long
 * press on the details copies a multi-line summary to the clipboard, and window insets keep the
 * toolbar and details clear of the system bars.
 */
package com.melrerex.ui.dashboard.explore.apartments.details.floor_plan

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowInsets
import android.widget.ImageView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import coil.Coil
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.google.android.material.appbar.AppBarLayout
import com.melrerex.API.models.ApartmentListingDetails
import com.melrerex.API.models.FloorPlan
import com.melrerex.Utils.AppHelpers
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.ApartmentFragmentDetailsFloorPlanBinding
import com.melrerex.ui.base.viewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import java.util.Locale
import org.apache.commons.lang3.StringUtils

class FloorPlanFragment :
    FloorPlanFragmentBase(R.layout.apartment_fragment_details_floor_plan),
    ActionModeListener {

    /**
     * Always answers false, whatever the current screen state.
     */
    override fun isActionModeDismissible(): Boolean = false

    companion object {

        /**
         * Both objects go into the arguments Bundle under the keys below, and bundleOf throws
         * IllegalArgumentException for a value type a Bundle cannot hold.
         */
        fun newInstance(apartment: ApartmentListingDetails, floorPlan: FloorPlan) =
            FloorPlanFragment().apply {
                arguments = bundleOf(ARG_APARTMENT to apartment, ARG_FLOOR_PLAN to floorPlan)
            }

        private const val ARG_APARTMENT = "APARTMENT"
        private const val ARG_FLOOR_PLAN = "FLOOR_PLAN"
    }

    private val viewModel: FloorPlanViewModel by viewModels()
    private val binding by viewBinding(ApartmentFragmentDetailsFloorPlanBinding::bind)

    /**
     * Builds the summary from optional parts, adding the separator only once the builder already
     * holds text, so the result never starts with a separator. For example, 2 beds, 1 full bath, 1
     * half bath, 850 sq ft and a blank washer/dryer give: beds part, separator, baths part,
     * half-baths part with no separator before it, separator, square-feet part. If every count is
     * zero and washer/dryer is blank, the result is an empty string.
     */
    private fun Context.describePlan(floorPlan: FloorPlan): String {
        return buildString {
            if (floorPlan.bedCount > 0) {
                append(
                    resources.getQuantityString(
                        R.plurals.beds_plural,
                        floorPlan.bedCount,
                        floorPlan.bedCount,
                    ),
                )
            }
            // The block is entered when only half baths exist, so the full-baths plural is then
            // formatted with a count of 0 before the half-baths part.
            if (floorPlan.fullBathCount > 0 || floorPlan.halfBathCount > 0) {
                if (isNotEmpty()) append(getString(R.string.copy_details_part_separator))
                append(
                    resources.getQuantityString(
                        R.plurals.baths_plural,
                        floorPlan.fullBathCount,
                        floorPlan.fullBathCount,
                    ),
                )
                if (floorPlan.halfBathCount > 0) {
                    append(getString(R.string.copy_details_half_baths_part, floorPlan.halfBathCount))
                }
            }
            if (floorPlan.sqFt > 0) {
                if (isNotEmpty()) append(getString(R.string.copy_details_part_separator))
                append(getString(R.string.copy_details_square_feet_part, floorPlan.sqFt))
            }
            // Null, empty and whitespace-only values are all skipped.
            if (StringUtils.isNotBlank(floorPlan.washerDryer)) {
                if (isNotEmpty()) append(getString(R.string.copy_details_part_separator))
                append(getString(R.string.copy_details_washer_dryer_part, floorPlan.washerDryer))
            }
        }
    }

    private fun Context.copyFloorPlanDetails(
        apartmentListingDetails: ApartmentListingDetails,
        floorPlan: FloorPlan,
    ) {
        // Produces four newline-separated lines: name, address, price, and plan name. The
        // plan-name line is followed by a separator and the plan description, so an empty
        // description leaves a trailing separator. A price of 1500 becomes "$1,500" because
        // Locale.US fixes the grouping comma.
        val text = buildString {
            append(apartmentListingDetails.name).append('\n')
                .append(apartmentListingDetails.address).append('\n')
                .append(String.format(Locale.US, "$%,d", floorPlan.price)).append('\n')
                .append(floorPlan.name)

            append(getString(R.string.copy_details_part_separator))
                .append(describePlan(floorPlan))
        }
        AppHelpers.copyToClipboardLabeled(getString(R.string.copy_details_label), text)
        Toast.makeText(this, R.string.rent_details_copied, Toast.LENGTH_SHORT).show()
    }

    /**
     * Moves the toolbar's top margin down by the status bar height, keeping its other margins. It
     * also pads the bottom of the details by the navigation bar height, then returns the insets
     * unchanged and not consumed.
     */
    private fun applyWindowInsets(view: View, windowInsets: WindowInsets): WindowInsets {
        val systemBarInsets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, view)
            .getInsets(WindowInsetsCompat.Type.systemBars())

        binding.toolbar.updateLayoutParams<AppBarLayout.LayoutParams> {
            setMargins(leftMargin, systemBarInsets.top, rightMargin, bottomMargin)
        }

        binding.detailsLayout.updatePadding(bottom = systemBarInsets.bottom)

        return windowInsets
    }

    /**
     * Going through the dispatcher lets any registered back callbacks run before the default back
     * action.
     */
    private fun navigateBack() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Only the share item is handled here. The share itself happens later, when the view model
     * emits a ShareUrl state.
     */
    private fun onMenuItemClicked(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.share_menu_item -> {
                viewModel.shareUrl()
                true
            }

            else -> false
        }
    }

    /**
     * On any scale change, fades diagram_view to transparent. Nothing in this class raises its
     * alpha back.
     */
    private fun hideOverlayOnScale(view: View, scale: Float, x: Float, y: Float) {
        view.findViewById<View>(R.id.diagram_view)?.let {
            ViewCompat.animate(it).alpha(0f).start()
        }
    }

    /**
     * Returning true consumes the long press, so no click is delivered after it.
     */
    private fun shareOnLongPress(): Boolean {
        requireActivity().copyFloorPlanDetails(viewModel.apartmentDetails, viewModel.floorPlan)
        return true
    }

    /**
     * Uses the nullable view so that a late image callback after the view is destroyed does
     * nothing.
     */
    private fun setDiagramVisibility(visibility: Int) {
        view?.findViewById<View>(R.id.diagram_view)?.visibility = visibility
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setOnApplyWindowInsetsListener(::applyWindowInsets)
        binding.toolbar.setNavigationOnClickListener { navigateBack() }
        binding.toolbar.inflateMenu(R.menu.floor_plan_menu)
        binding.toolbar.setOnMenuItemClickListener(::onMenuItemClicked)
        // Bed counts of 0 to 5 get a fixed title, and any other count leaves the title empty.
        binding.toolbar.title = when (viewModel.floorPlan.bedCount) {
            0 -> getString(R.string.title_studio)
            1 -> getString(R.string.title_1_bed)
            2 -> getString(R.string.title_2_beds)
            3 -> getString(R.string.title_3_beds)
            4 -> getString(R.string.title_4_beds)
            5 -> getString(R.string.title_5_beds)
            else -> ""
        }

        // While the placeholder shows, the image is centred without upscaling and cannot be
        // zoomed. Both settings change only after a successful load.
        binding.photo.scaleType = ImageView.ScaleType.CENTER_INSIDE
        binding.photo.isZoomable = false
        binding.photo.setOnScaleChangeListener { scale, x, y ->
            hideOverlayOnScale(
                view,
                scale,
                x,
                y,
            )
        }
        binding.photo.apply {
            // The same placeholder covers loading, failure and null data. On failure the diagram
            // overlay is hidden, and on success it is shown.
            Coil.imageLoader(context).enqueue(
                ImageRequest.Builder(context)
                    .data(viewModel.floorPlan.diagram)
                    .target(this)
                    .placeholder(R.drawable.placeholder)
                    .error(R.drawable.placeholder)
                    .fallback(R.drawable.placeholder)
                    .listener(object : ImageRequest.Listener {
                        override fun onStart(request: ImageRequest) {}
                        override fun onCancel(request: ImageRequest) {}

                        override fun onError(request: ImageRequest, result: ErrorResult) {
                            setDiagramVisibility(View.GONE)
                        }

                        // Switches to FIT_CENTER and enables zooming only now, so only a real
                        // diagram can be pinched.
                        override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                            setDiagramVisibility(View.VISIBLE)
                            binding.photo.scaleType = ImageView.ScaleType.FIT_CENTER
                            binding.photo.isZoomable = true
                        }
                    })
                    .build(),
            )
        }

        binding.detailsLayout.setOnLongClickListener {
            shareOnLongPress()
        }

        // The caption reads plan name, separator, then the price. For example, "A1" at 1500 gives
        // "A1", the separator, then "$1,500".
        binding.captionView.text = String.format(
            Locale.US,
            "%s%s$%,d",
            viewModel.floorPlan.name,
            getString(R.string.copy_details_part_separator),
            viewModel.floorPlan.price,
        )
        binding.titleView.text = requireActivity().describePlan(viewModel.floorPlan)

        // Initial returns before reset. Every other state is handled once and then reset is
        // called.
        viewModel.state.observe(viewLifecycleOwner) {
            when (it) {
                // The initial state needs no handling and no reset
                FloorPlanState.Initial -> return@observe

                is FloorPlanState.ShareUrl -> {
                    // Plain-text share with a fixed subject. The body is formatted from the
                    // listing name, its city and the URL carried by the state.
                    val sendIntent = Intent(Intent.ACTION_SEND).apply {
                        type = "text/plain"
                        putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_email_subject))
                        putExtra(
                            Intent.EXTRA_TEXT,
                            getString(
                                R.string.apartment_details_plan_share_url_message,
                                viewModel.apartmentDetails.name,
                                viewModel.apartmentDetails.city,
                                it.urlString,
                            ),
                        )
                    }

                    requireContext().startActivity(sendIntent)
                }

                is FloorPlanState.ShowErrorToast -> {
                    // The toast passes both the state's error and the text of its default message
                    // resource to AppHelpers.getErrorMessage.
                    Toast.makeText(
                        requireContext(),
                        AppHelpers.getErrorMessage(
                            it.error,
                            getString(it.defaultMessageResId),
                        ),
                        Toast.LENGTH_SHORT,
                    ).show()
                }
            }
            // Runs after every handled ShareUrl or ShowErrorToast state, never after Initial.
            viewModel.reset()
        }

        // A value of 0 hides the loader, and any other value is used as a string resource id for
        // the loader's message.
        viewModel.progress.observe(viewLifecycleOwner) {
            if (it == 0) {
                dismissLoader()
            } else {
                showLoader(getString(it))
            }
        }
    }
}
