/*
 * Shows the details of one comparable listing by hosting a listing card as a child fragment inside
 * its own toolbar and app bar. The factory puts everything into the arguments, which onCreate
 * reads back and uses to seed the view model's selected listings. When the view model reports a
 * selection toggle, the screen posts its position and type as a fragment result under REQUEST_KEY
 * and then goes back. The status bar appearance is switched on resume and restored on pause.
 */
package com.melrerex.ui.cma.new_cma

import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.commit
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.melrerex.API.models.Listing
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.CmaFragmentComparableDetailsBinding
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.setLightStatusBar

class CmaComparableDetailsFragment() :
    HiltCmaComparableDetailsFragment(R.layout.cma_fragment_comparable_details),
    ActionModeListener {
    companion object {
        const val REQUEST_KEY = "CMA_COMPARABLE_DETAILS_REQUEST_KEY"
        const val POSITION_PARAM = "CMA_COMPARABLE_DETAILS_PARAM_POSITION"
        const val TYPE_PARAM = "CMA_COMPARABLE_DETAILS_PARAM_TYPE"
        private const val LISTING_KEY = "LISTING"
        private const val TYPE_KEY = "TYPE"
        private const val POSITION_KEY = "POSITION"
        private const val SELECTED_LISTINGS_KEY = "SELECTED_LISTINGS"

        /**
         * The arguments carry a one-element list holding the same listing, which onCreate hands to
         * the view model as its selected listings.
         */
        fun newInstance(listing: Listing, type: ListingStatus2, position: Int): CmaComparableDetailsFragment {
            return CmaComparableDetailsFragment().apply {
                arguments = bundleOf(
                    LISTING_KEY to listing,
                    TYPE_KEY to type,
                    POSITION_KEY to position,
                    SELECTED_LISTINGS_KEY to ArrayList(listOf(listing)),
                )
            }
        }
    }

    private val binding by fragmentViewBinding(CmaFragmentComparableDetailsBinding::bind)
    private val viewModel by viewModels<ListingCardViewModel>()
    private lateinit var listing: Listing
    private var position: Int = 0
    private var type: ListingStatus2? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        listing = requireArguments().getParcelable(LISTING_KEY)!!
        position = requireArguments().getInt(POSITION_KEY, -1)
        // The fragment must be built through newInstance, because a missing type makes this cast
        // to a non-null type throw.
        type = requireArguments().getSerializable(TYPE_KEY) as ListingStatus2
        viewModel.selectedListings = requireArguments().getParcelableArrayList<Listing>(SELECTED_LISTINGS_KEY)!!
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen turns the light status bar back on, undoing the change made in
        // onResume.
        setLightStatusBar(true)
    }

    override fun onResume() {
        super.onResume()
        setLightStatusBar(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.root.setOnApplyWindowInsetsListener(::applyWindowInsets)
        binding.toolbar.setNavigationOnClickListener(::handleNavigationClick)

        // Runs only on first creation, because after recreation the child fragment manager
        // restores the existing card and a new replace would discard its state.
        if (savedInstanceState == null) {
            childFragmentManager.commit {
                replace(R.id.listing_card_container, CmaListingCardFragment.newInstance(listing))
            }
        }

        viewModel.state.observe(viewLifecycleOwner) { event ->
            when (event) {
                // Returning here also skips the reset below.
                ListingSelectionEvent.Empty -> {
                    // An empty event leaves the card state as it is
                    return@observe
                }

                is ListingSelectionEvent.OnListingSelectionToggled -> {
                    // A listener on REQUEST_KEY receives, for example, position 3 and the type
                    // passed to newInstance, which lets it find the item that was toggled.
                    setFragmentResult(
                        REQUEST_KEY,
                        bundleOf(
                            POSITION_PARAM to position,
                            TYPE_PARAM to type,
                        ),
                    )
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }


                else -> Unit
            }
            // Clearing the state after each handled event stops a re-attached observer from
            // receiving the same toggle again and repeating the result and back navigation.
            viewModel.resetCardState()
        }
    }

    override fun isActionModeDismissible(): Boolean = false

    private fun applyWindowInsets(view: View, windowInsets: WindowInsets): WindowInsets {
        // Only the top system-bar inset is applied, so the app bar sits below the status bar. The
        // insets are returned unconsumed, so child views still receive them.
        val insets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, view)
            .getInsets(WindowInsetsCompat.Type.systemBars())
        binding.appBarLayout.updatePadding(top = insets.top)

        return windowInsets
    }

    private fun handleNavigationClick(view: View) {
        // The toolbar's navigation button follows the same path as the system back action.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
