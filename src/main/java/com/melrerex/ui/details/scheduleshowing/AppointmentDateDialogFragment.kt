/*
 * Shows a bottom sheet with two buttons, each labelled with one of two appointment date-times
 * taken from the fragment arguments. Tapping a button passes the shared target and that button's
 * date-time to ScheduleShowingHelper.addToCalendar and then closes the sheet. newInstance packs
 * the target and both dates into the arguments bundle, onCreate reads them back into the lateinit
 * fields, and onViewCreated binds them to the buttons. The fragment must therefore be built
 * through newInstance, or requireArguments throws in onCreate.
 */
package com.melrerex.ui.details.scheduleshowing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.melrerex.ui.base.BaseBottomSheetFragment
import app.ui.binding.ButtonPairBinding
import org.threeten.bp.LocalDateTime

internal class AppointmentDateDialogFragment : BaseBottomSheetFragment() {

    private lateinit var target: ShowingTarget
    private lateinit var appointmentDate1: LocalDateTime
    private lateinit var appointmentDate2: LocalDateTime

    /**
     * Holds the inflated views only between onCreateView and onDestroyView; reading binding
     * outside that window throws on the null check.
     */
    private var _binding: ButtonPairBinding? = null

    private val binding: ButtonPairBinding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        target = requireArguments().getParcelable(ARG_TARGET)!!
        appointmentDate1 = requireArguments().getSerializable(ARG_APPOINTMENT_DATE_1) as LocalDateTime
        appointmentDate2 = requireArguments().getSerializable(ARG_APPOINTMENT_DATE_2) as LocalDateTime
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ButtonPairBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Dropping the binding here lets the view hierarchy be released while the fragment
        // instance can outlive its view.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.firstButton.text = ScheduleShowingHelper.formatScheduleText(
            context = requireContext(),
            dateTime = appointmentDate1,
        )
        binding.firstButton.setOnClickListener(::onFirstDateClick)
        binding.secondButton.text = ScheduleShowingHelper.formatScheduleText(
            context = requireContext(),
            dateTime = appointmentDate2,
        )
        binding.secondButton.setOnClickListener(::onSecondDateClick)
    }

    private fun onFirstDateClick(v: View) {
        ScheduleShowingHelper.addToCalendar(
            context = requireContext(),
            target = target,
            dateTime = appointmentDate1,
        )
        // dismissAllowingStateLoss lets the sheet close even when the click lands after the host
        // has saved its state, where a plain dismiss would throw.
        dismissAllowingStateLoss()
    }

    private fun onSecondDateClick(v: View) {
        ScheduleShowingHelper.addToCalendar(
            context = requireContext(),
            target = target,
            dateTime = appointmentDate2,
        )
        dismissAllowingStateLoss()
    }

    companion object {
        private const val ARG_TARGET = "TARGET"
        private const val ARG_APPOINTMENT_DATE_1 = "APPOINTMENT_DATE_1"
        private const val ARG_APPOINTMENT_DATE_2 = "APPOINTMENT_DATE_2"

        @JvmStatic
        fun newInstance(
            target: ShowingTarget,
            appointmentDate1: LocalDateTime,
            appointmentDate2: LocalDateTime?
        ) = AppointmentDateDialogFragment().apply {
            // The target goes in as a Parcelable and both dates as Serializable values, matching
            // how onCreate reads them with getParcelable and getSerializable.
            arguments = bundleOf(
                ARG_TARGET to target,
                ARG_APPOINTMENT_DATE_1 to appointmentDate1,
                ARG_APPOINTMENT_DATE_2 to appointmentDate2
            )
        }
    }
}
