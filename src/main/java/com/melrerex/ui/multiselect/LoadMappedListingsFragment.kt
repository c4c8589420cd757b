/*
 * A bottom sheet that stays fully expanded while it waits on a view model's result, then reacts to
 * that result once. On success it opens a mapped-listings screen in the tab container and closes;
 * on either failure it shows a toast and closes. Callers build it through newInstance, which
 * stores each listing's mlsNumber under MLS_NUMBERS in the arguments. Once the view exists, the
 * view model's state drives every later step.
 */
package com.melrerex.ui.multiselect

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melrerex.Utils.AppHelpers
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.listings.MappedListingsFragment
import app.ui.binding.ImageProgressBinding

class LoadMappedListingsFragment : MultiSelectBottomSheetBase() {
    /**
     * Holds the inflated layout only between onCreateView and onDestroyView; requireBinding throws
     * a NullPointerException if it is read outside that window.
     */
    private var binding: ImageProgressBinding? = null
    private val requireBinding get() = binding!!

    /**
     * Scoped to this fragment by viewModels(), so it survives configuration changes along with the
     * fragment instance.
     */
    private val viewModel: LoadMappedListingsViewModel by viewModels()

    /**
     * Requests the expanded state, skips the collapsed state and turns off hiding, so the sheet
     * opens at full height and cannot be swiped away.
     */
    private fun configureBottomSheet(di: DialogInterface) {
        // This is the Material library's own sheet container id, which is why the material R is
        // imported; the !! throws if the dialog has no such view.
        val sheet = (di as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)!!

        with(BottomSheetBehavior.from(sheet)) {
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true
            isHideable = false
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // Configured on show, once the dialog content, including the sheet container, is in
            // place.
            setOnShowListener {
                configureBottomSheet(it)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ImageProgressBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        // Released before the superclass call so the fragment keeps no reference to a destroyed
        // view hierarchy.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tapping the image closes the sheet; the state-loss variant, used throughout, avoids an
        // IllegalStateException when dismissing after the fragment state was saved.
        requireBinding.imageView.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // Bound to the view lifecycle, so results stop arriving once the view is destroyed.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when(state) {
                is LoadResult.OnSuccess -> {
                    // The loaded listings go to a new screen in the tab container before this
                    // sheet closes.
                    requireTabContainer().showFragment(
                        fragment = MappedListingsFragment.create(
                            listings = state.listings
                        )
                    )
                    dismissAllowingStateLoss()
                }

                is LoadResult.OnFailure -> {
                    // The text comes from AppHelpers, given the error and the default error
                    // string.
                    Toast.makeText(
                        requireContext(),
                        AppHelpers.getErrorMessage(
                            state.error,
                            getString(com.melrerex.androidapp.R.string.default_error_message)
                        ),
                        Toast.LENGTH_SHORT
                    ).show()
                    dismissAllowingStateLoss()
                }

                // Uses a fixed string resource, unlike OnFailure, which derives its text from the
                // error.
                LoadResult.GenericFailure -> {
                    Toast.makeText(
                        requireContext(),
                        com.melrerex.androidapp.R.string.loadFailedMessage,
                        Toast.LENGTH_SHORT
                    ).show()
                    dismissAllowingStateLoss()
                }

                // Idle state: nothing to show and nothing to reset
                LoadResult.Idle -> return@observe
            }

            // Reached only for the three result states, because Idle returns early, so each
            // handled result leads to a reset of the view model.
            viewModel.reset()
        }
    }

    companion object {
        fun newInstance(listings: List<MultiSelectListing>): LoadMappedListingsFragment {
            return LoadMappedListingsFragment().apply {
                // Only each listing's mlsNumber is kept, as a list under MLS_NUMBERS; for example,
                // three selected listings give a three-item list.
                arguments = bundleOf(
                    "MLS_NUMBERS" to listings.map {
                        it.mlsNumber
                    }
                )
            }
        }
    }
}
