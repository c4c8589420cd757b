/*
 * Shows premium information in a bottom sheet that opens fully expanded, reusing a nested scroll
 * layout with its premium header and request button hidden. The binding exists only between
 * onCreateView and onDestroyView, and tapping the icon closes the sheet.
 */
package com.melrerex.ui.agent_branded.customer

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melrerex.ViewUtils
import app.ui.binding.NestedScrollBinding
import com.melrerex.ui.base.BaseBottomSheetFragment

internal class PremiumInfoBottomSheet : BaseBottomSheetFragment() {

    private var binding: NestedScrollBinding? = null
    /**
     * This throws if used before onCreateView or after onDestroyView, because binding is null
     * then.
     */
    private val getBinding get() = binding!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // The sheet container exists only once the dialog is shown, so expansion waits for the
            // show callback.
            setOnShowListener { di -> expandSheet(di) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstance: Bundle?
    ) = NestedScrollBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // dismissAllowingStateLoss lets the close tap work even after the fragment's state has
        // been saved.
        getBinding.icon.setOnClickListener { dismissAllowingStateLoss() }
        ViewUtils.setVisible(getBinding.includedLayout.premiumContentHeader, false)
        ViewUtils.setVisible(getBinding.includedLayout.requestButton, false)
    }

    companion object Factory {
        fun newInstance() = PremiumInfoBottomSheet()

        private fun expandSheet(di: DialogInterface) {
            // The behavior is taken from the Material library's own bottom sheet frame, found by
            // its library id.
            val behavior = BottomSheetBehavior.from(
                (di as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
            )

            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // With skipCollapsed, dragging down from the expanded state dismisses the sheet
            // instead of stopping at the collapsed height.
            behavior.skipCollapsed = true
        }
    }
}
