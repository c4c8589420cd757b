/*
 * Shows a bottom sheet where the user edits the text value of one search filter, then hands the
 * trimmed text back through the fragment result API when the sheet is dismissed. newInstance packs
 * the filter's id, label and current value into the arguments, and onCreate reads them back. A
 * text watcher keeps the value field in step with the edit box. The right icon and the IME Done
 * action both dismiss the sheet, and onDismiss then publishes the filter id and value under
 * TEXT_FILTER_REQUEST_KEY.
 */
package com.melrerex.ui.dashboard.search.filters.forms

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melrerex.ViewUtils
import com.melrerex.data.filters.SearchCriterion
import com.melrerex.data.filters.SearchFilter
import com.melrerex.ui.base.BaseBottomSheetFragment
import app.ui.binding.SearchBarBinding5
import timber.log.Timber
import java.util.Locale

class TextFilterDialog : BaseBottomSheetFragment() {

    companion object {
        /**
         * These public keys are the result contract: a listener registers for
         * TEXT_FILTER_REQUEST_KEY and reads the SearchCriterion and the trimmed string under the
         * two param keys.
         */
        const val TEXT_FILTER_REQUEST_KEY = "TEXT_FILTER_REQUEST_KEY"
        const val TEXT_FILTER_PARAM_FILTER_ID = "TEXT_FILTER_PARAM_FILTER_ID"
        const val TEXT_FILTER_PARAM_VALUE = "TEXT_FILTER_PARAM_VALUE"

        /**
         * These argument keys are shared only by newInstance and onCreate.
         */
        private const val ARG_FILTER_ID = "FILTER_ID"
        private const val ARG_TITLE = "TITLE"
        private const val ARG_VALUE = "VALUE"

        @JvmStatic
        fun newInstance(text: SearchFilter.Text): TextFilterDialog = TextFilterDialog().apply {
            // The label and value must be non-null strings, because onCreate reads them with a
            // non-null assertion.
            arguments = bundleOf(
                ARG_FILTER_ID to text.id,
                ARG_TITLE to text.displayLabel,
                ARG_VALUE to text.value
            )
        }
    }

    private lateinit var filterId: SearchCriterion
    private lateinit var title: String
    /**
     * Starts as the argument value, is re-read from the arguments in onCreate, and is overwritten
     * on every text change, so onDismiss sees the latest text.
     */
    private lateinit var value: String

    /**
     * Valid only between onCreateView and onDestroyView, and requireBinding throws outside that
     * window.
     */
    private var binding: SearchBarBinding5? = null
    private fun requireBinding() = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // SearchCriterion is read back with getSerializable, so it must stay Serializable.
        filterId = requireArguments().getSerializable(ARG_FILTER_ID) as SearchCriterion
        title = requireArguments().getString(ARG_TITLE)!!
        value = requireArguments().getString(ARG_VALUE)!!
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // The expansion runs in the show listener, where the sheet's container view is looked
            // up.
            setOnShowListener(::expandBottomSheet)
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = SearchBarBinding5.inflateAttached(inflater, container, false)
        return requireBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(requireBinding()) {
            label.text = title

            rightIcon.setOnClickListener(::cancelClicked)

            queryEditText.apply {
                // Lowercasing with Locale.US keeps the hint the same whatever the device language
                // is.
                hint = getString(com.melrerex.androidapp.R.string.textFilterHint, title.lowercase(Locale.US))
                addTextChangedListener(object : TextWatcher {

                    override fun afterTextChanged(editable: Editable?) {
                        value = editable.toString()
                        with(requireBinding()) {
                            // A null editable counts as length 0, so the clear button shows only
                            // while there is text.
                            ViewUtils.setVisible(clearButton, (editable?.length ?: 0) > 0)
                        }
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                        // Nothing to do here, but we have to override this method.
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                        // Nothing to do here, but we have to override this method.
                    }
                })
                setOnEditorActionListener(::onEditorAction)
            }

            // Prefill the current value only on first creation.
            if (savedInstanceState == null) {
                queryEditText.setText(value)
                queryEditText.requestFocus()
                ViewUtils.showKeyboard(queryEditText)
            }

            clearButton.setOnClickListener(::clearQueryClicked)
        }
    }

    override fun onDestroyView() {
        // Clearing the reference keeps the fragment from holding the views after they are
        // destroyed.
        binding = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The value is trimmed before it is sent, so "  red " is reported as "red" and
        // whitespace-only input becomes "".
        setFragmentResult(
            TEXT_FILTER_REQUEST_KEY,
            bundleOf(
                TEXT_FILTER_PARAM_FILTER_ID to filterId,
                TEXT_FILTER_PARAM_VALUE to value.trim()
            )
        )
        super.onDismiss(dialog)
    }

    private fun clearQueryClicked(view: View) {
        with(requireBinding()) {
            // Setting null empties the field, which fires the watcher: value becomes "" and the
            // clear button is hidden.
            queryEditText.setText(null)
            ViewUtils.showKeyboard(queryEditText)
        }
    }

    private fun expandBottomSheet(di: DialogInterface) {
        (di as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)!!.apply {
            with(BottomSheetBehavior.from(this as FrameLayout)) {
                state = BottomSheetBehavior.STATE_EXPANDED
                // With skipCollapsed set, dragging the sheet down hides it instead of stopping at
                // a collapsed peek height.
                skipCollapsed = true
            }
        }
    }

    private fun cancelClicked(view: View) {
        // The state-loss variant does not throw after the state is saved, and onDismiss still runs
        // and posts the current text.
        dismissAllowingStateLoss()
    }

    private fun onEditorAction(textView: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // Dismissing is skipped once the FragmentManager has saved its state.
            if (parentFragmentManager.isStateSaved) {
                Timber.d("Ignoring IME action done: FragmentManager has already saved its state")
            } else {
                dismiss()
            }
            // Returning true consumes Done; any other action returns false and is left to default
            // handling.
            return true
        }
        return false
    }
}
