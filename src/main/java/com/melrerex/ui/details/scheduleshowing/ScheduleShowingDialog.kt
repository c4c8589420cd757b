/*
 * A full-height bottom sheet that lets the user pick a date and a time and hands the choice back
 * to the caller as a fragment result. newInstance stores the arguments, and onCreate reads the
 * position back. onViewCreated wires two adapters that share this dialog as their listener, so
 * taps go to the view model, whose observed state fills both lists and sets the apply button.
 * Apply publishes the position and the view model's selected date and time under REQUEST_KEY and
 * dismisses the sheet. The binding and adapters exist only between onCreateView and onDestroyView.
 */
package com.melrerex.ui.details.scheduleshowing

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.ui.binding.ListPanelBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import timber.log.Timber

class ScheduleShowingDialog : ScheduleShowingComponentBase(),
    ScheduleShowingAdapter.Listener {

    private val viewModel by viewModels<DateTimeBottomSheetViewModel>()

    private var binding: ListPanelBinding? = null
    /**
     * Throws if read outside the binding's lifetime, for example from a callback that runs after
     * onDestroyView.
     */
    private val requireBinding get() = binding!!

    private var dateAdapter: ScheduleShowingAdapter? = null
    private var timeAdapter: ScheduleShowingAdapter? = null

    /**
     * Sent back unchanged in the result so the caller knows which row was edited; it stays -1 if
     * the argument is missing.
     */
    private var position = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        position = requireArguments().getInt(POSITION_ARG, -1)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // Sheet setup is deferred to the show callback, and the dialog passed in is cast back
            // to BottomSheetDialog there.
            setOnShowListener { di: DialogInterface -> configureBottomSheet(di) }
        }
    }

    private fun configureBottomSheet(di: DialogInterface) {
        val bottomSheetDialog = di as BottomSheetDialog
        // The non-null assertion makes this throw if the Material container id is not found.
        val bottomSheet =
            bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)!!
        // Force the bottom sheet to fully expand to the full height of the screen
        bottomSheet.updateLayoutParams<ViewGroup.LayoutParams> {
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        val behavior = BottomSheetBehavior.from(bottomSheet)
        // Set behavior to completely expand the bottom sheet
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // With skipCollapsed, dragging the expanded sheet down hides it outright instead of
        // stopping at the collapsed height.
        behavior.skipCollapsed = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ListPanelBinding.inflate(inflater)
        return requireBinding.root
    }

    override fun onDestroyView() {
        dateAdapter = null
        timeAdapter = null
        // References are cleared before super so the adapters and binding do not outlive the
        // destroyed view.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The icon acts as cancel: it dismisses without setting a result.
        requireBinding.iconImage.setOnClickListener(::onCancelClick)

        // Both adapters use this dialog as listener, so date taps and time taps arrive in
        // onDateSelected and onTimeSelected.
        dateAdapter = ScheduleShowingAdapter(this)
        requireBinding.primaryList.adapter = dateAdapter

        timeAdapter = ScheduleShowingAdapter(this)
        requireBinding.timeRecyclerView.adapter = timeAdapter

        with(requireBinding.applyButtonLayout) {
            fun setTimeListBottomPadding(height: Int) {
                requireBinding.timeRecyclerView.updatePadding(bottom = height)
            }
            // If the apply button layout already has a valid size, its height is used now;
            // otherwise the first layout pass supplies it. Either way, the time list's bottom
            // padding equals that height.
            if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                setTimeListBottomPadding(height)
            } else {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int,
                    ) {
                        // The listener removes itself, so the padding is set once and later layout
                        // changes do not reset it.
                        view.removeOnLayoutChangeListener(this)
                        setTimeListBottomPadding(height)
                    }
                })
            }
        }
        requireBinding.actionButton.setOnClickListener(::onApplyClick)

        // Jumping to the selected time happens only once. For example, if the first emission
        // selects index 5, the list jumps to 5; a later emission that selects index 7 leaves the
        // scroll alone. An emission with no selection scrolls to the top every time and leaves
        // firstStart unchanged.
        var firstStart = true
        viewModel.state.observe(viewLifecycleOwner) { state ->
            dateAdapter?.submitList(state.dateItems)

            val selectedTimeIndex = state.timeItems.indexOfFirst { it.isSelected }
            // The commit callback and the posts below may run after the sheet's view is gone (the
            // apply button dismisses it), so they read the list taken here, not requireBinding.
            val timeList = requireBinding.timeRecyclerView
            // The commit callback runs after the diff is applied, so the indexes refer to the new
            // list.
            timeAdapter?.submitList(state.timeItems) {
                if (selectedTimeIndex == -1) {
                    // No time selected: scroll to the top of the time list
                    timeList.post {
                        val viewLifecycleOwner =
                            timeList.findViewTreeLifecycleOwner()
                        if (viewLifecycleOwner?.lifecycle?.currentState
                                ?.isAtLeast(Lifecycle.State.CREATED) == true
                        ) {
                            timeList.smoothScrollToPosition(0)
                        }
                    }
                } else if (firstStart) {
                    // Scroll to selected time
                    firstStart = false
                    timeList.post {
                        val viewLifecycleOwner =
                            timeList.findViewTreeLifecycleOwner()
                        if (viewLifecycleOwner?.lifecycle?.currentState
                                ?.isAtLeast(Lifecycle.State.CREATED) == true
                        ) {
                            timeList.scrollToPosition(selectedTimeIndex)
                        }
                    }
                }
            }

            // The enabled state comes from the view model, and it is the only gate before the
            // non-null selections are read in onApplyClick.
            requireBinding.actionButton.isEnabled = state.applyButtonEnabled
        }
    }

    override fun onDateSelected(date: LocalDate) {
        viewModel.selectDate(date)
    }

    override fun onTimeSelected(time: LocalTime) {
        viewModel.selectTime(time)
    }

    private fun onCancelClick(view: View) {
        // Allowing state loss lets cancel work even after the fragment manager has saved its
        // state.
        dismissAllowingStateLoss()
    }

    private fun onApplyClick(view: View) {
        // After state is saved, dismiss() would throw on commit, so the click is dropped and the
        // sheet stays open.
        if (parentFragmentManager.isStateSaved) {
            Timber.w("Ignoring onApplyButtonClick(): FragmentManager has already saved its state")
            return
        }

        // Whoever listens for REQUEST_KEY on the parent fragment manager receives the position and
        // the date and time as Serializable values.
        setFragmentResult(
            REQUEST_KEY,
            bundleOf(
                POSITION_PARAM to position,
                DATE_PARAM to viewModel.selectedDate!!,
                TIME_PARAM to viewModel.selectedTime!!
            )
        )
        dismiss()
    }

    companion object {

        /**
         * These keys are public so the caller can register for the result and unpack it.
         */
        const val REQUEST_KEY = "DATE_TIME_REQUEST_KEY"

        const val POSITION_PARAM = "DATE_TIME_PARAM_POSITION"
        const val DATE_PARAM = "DATE_TIME_PARAM_DATE"
        const val TIME_PARAM = "DATE_TIME_PARAM_TIME"

        private const val POSITION_ARG = "POSITION"

        fun newInstance(
            position: Int,
            date: LocalDate?,
            time: LocalTime?
        ): ScheduleShowingDialog {
            return ScheduleShowingDialog().apply {
                // Date and time may be null. They are stored under keys that this class never
                // reads itself.
                arguments = bundleOf(POSITION_ARG to position, "SELECTED_DATE" to date, "SELECTED_TIME" to time)
            }
        }
    }
}
