/*
 * A bottom sheet where the user types or edits one message and hands it back to the parent
 * fragment as a fragment result. The factories store an optional id and starting text in the
 * arguments, and onCreate copies them into fields. onCreateDialog opens the sheet fully expanded,
 * and onViewCreated wires two buttons. The image button cancels. The done button trims the input
 * and posts REQUEST_KEY with RESULT_ID and RESULT_MESSAGE, but only for non-blank text, then
 * dismisses the sheet. Since newEmpty passes no values, both fields take the fallback given in
 * onCreate.
 */
package com.melrerex.ui.dashboard.notifications.chat_settings

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.ui.binding.SearchInputBinding2
import com.melrerex.ui.base.BaseBottomSheetFragment
import timber.log.Timber

class AddPredefinedMessageDialog : BaseBottomSheetFragment() {
    private var binding: SearchInputBinding2? = null

    /**
     * Throws if used before onCreateView or after onDestroyView, because binding is only non-null
     * between them.
     */
    private val requireBinding get() = binding!!

    private lateinit var messageId: String
    private lateinit var message: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when no bundle was set, and both factories always set one.
        // Missing keys fall back to the given default.
        messageId = requireArguments().getString(ARG_ID, "")
        message = requireArguments().getString(ARG_MESSAGE, "")
    }

    /**
     * The cast throws if the base class does not build a BottomSheetDialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
        setOnShowListener { dialogInterface ->
            with(BottomSheetBehavior.from((dialogInterface as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)!!)) {
                // Starting expanded and skipping the collapsed state means a downward drag hides
                // the sheet instead of stopping at the peek height.
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = SearchInputBinding2.inflate(inflater, container, false).also { binding = it }.root

    override fun onDestroyView() {
        // Dropping the binding releases the view hierarchy; requireBinding throws after this
        // point.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        fun onCancelClick() = dismissAllowingStateLoss()

        fun onDoneClick() {
            // dismiss() throws IllegalStateException once the manager has saved state, so the
            // result and the dismiss are both skipped here.
            if (parentFragmentManager.isStateSaved) {
                Timber.i("Ignoring onDoneButtonClick(): FragmentManager has already saved its state")
                return
            }

            // This local shadows the message field, which only seeds the input.
            val message = requireBinding.input.text.toString().trim()
            // Blank or whitespace-only input posts no result but still closes the sheet, so the
            // parent sees it the same as a cancel.
            if (message.isNotBlank())
                setFragmentResult(
                    REQUEST_KEY,
                    bundleOf(
                        RESULT_ID to messageId,
                        RESULT_MESSAGE to message,
                    ),
                )
            dismiss()
        }

        with(requireBinding) {
            image.setOnClickListener { onCancelClick() }
            // Setting the text only on first creation keeps text restored after recreation from
            // being overwritten by the argument.
            if (savedInstanceState == null) input.setText(message)
            button.setOnClickListener { onDoneClick() }
        }
    }

    companion object {
        const val REQUEST_KEY = "ADD_PREDEFINED_MESSAGE_REQUEST_KEY"
        const val RESULT_ID = "ADD_PREDEFINED_MESSAGE_PARAM_ID"
        const val RESULT_MESSAGE = "ADD_PREDEFINED_MESSAGE_PARAM_MESSAGE"
        private const val ARG_ID = "ID"
        private const val ARG_MESSAGE = "MESSAGE"

        fun newEmpty() = AddPredefinedMessageDialog().apply {
            arguments = bundleOf()
        }

        /**
         * The id is returned unchanged in RESULT_ID, so the parent can match the result to the
         * message it opened.
         */
        fun newInstance(id: String, message: String) = AddPredefinedMessageDialog().apply {
            arguments = bundleOf(
                ARG_ID to id,
                ARG_MESSAGE to message,
            )
        }
    }
}
