/*
 * Sets one of five business card background drawables as the background of this fragment's root
 * view. The drawable is picked by a position passed in the fragment's arguments. newInstance
 * stores the position in the arguments bundle, and onViewCreated reads it back and maps it to a
 * drawable.
 */
package com.melrerex.ui.dashboard.account

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.DashboardFragmentAccountBusinessCardBackgroundBinding
import com.melrerex.ui.base.BaseFragment2
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener

class BusinessCardBackgroundFragment : BaseFragment2(R.layout.dashboard_fragment_account_business_card_background),
    ActionModeListener {

    companion object {
        private const val SELECTED_POSITION_KEY = "SELECTED_POSITION"

        /**
         * The position goes into the arguments bundle, which the framework restores when it
         * recreates the fragment, so it is not held in a field.
         */
        fun newInstance(selectedPosition: Int): BusinessCardBackgroundFragment {
            return BusinessCardBackgroundFragment().apply {
                arguments = bundleOf(
                    SELECTED_POSITION_KEY to selectedPosition
                )
            }
        }
    }

    private val binding by fragmentViewBinding(DashboardFragmentAccountBusinessCardBackgroundBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val root = binding.root
        // requireArguments throws if the fragment has no arguments, so create it through
        // newInstance. getInt returns 0 when the key is missing.
        val selectedPosition = requireArguments().getInt(SELECTED_POSITION_KEY)
        // Positions 0 to 4 each map to their own drawable. Any other value, such as -1 or 7, falls
        // back to background 0.
        val drawableResId = when (selectedPosition) {
            0 -> R.drawable.business_card_background_0
            1 -> R.drawable.business_card_background_1
            2 -> R.drawable.business_card_background_2
            3 -> R.drawable.business_card_background_3
            4 -> R.drawable.business_card_background_4
            else -> R.drawable.business_card_background_0
        }
        root.setBackgroundResource(drawableResId)
    }
}
