package com.melrerex.ui.details.adapter

import androidx.recyclerview.widget.RecyclerView
import com.melrerex.setVisible
import com.melrerex.androidapp.databinding.ListingDetailsBinding

/**
 * The callbacks take no arguments, so a click is not tied to the bound item or its adapter
 * position.
 */
class AppointmentViewHolder(
    private val binding: ListingDetailsBinding,
    onRequestClick: () -> Unit,
    onAppointmentNumberClick: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Initialises the [AppointmentViewHolder] by setting up click listeners for the appointment
     * request button and appointment number title.
     *
     * @param binding The binding object that holds references to all views in the layout.
     * @param onRequestClick A lambda that will be invoked when the "Request Appointment" button is clicked.
     * @param onAppointmentNumberClick A lambda that will be invoked when the appointment number is clicked.
     */
    init {
        // Set click listeners for various views in the layout
        with(binding) {
            // Listener for clicking on the "Request Appointment" button
            detailText.setOnClickListener {
                onRequestClick()
            }
            // Listener for clicking on the appointment number title
            titleDivider.setOnClickListener {
                onAppointmentNumberClick()
            }
        }
    }

    /**
     * Binds the data from a [DetailItems.ListingMlsScheduleAppointment] item to the UI.
     *
     * @param item The appointment data to be displayed in the UI.
     */
    fun bind(item: DetailItems.ListingMlsScheduleAppointment) {
        // Set visibility of the appointment request section based on whether scheduling is enabled
        binding.requestButtonGroup.setVisible(item.requestAppointmentEnabled)

        // Set visibility and text for the appointment number
        val hasAppointmentNumber = !item.appointmentNumber.isNullOrBlank()
        // A null or blank number hides the group. The text is still assigned so a recycled holder
        // never keeps the previous item's number.
        binding.appointmentNumberGroup.setVisible(hasAppointmentNumber)
        binding.subtitleText.text = item.appointmentNumber

        // Set visibility and text for the appointment source (if available)
        val hasAppointmentSource = !item.appointmentSource.isNullOrBlank()
        // Same rule as the number: the group is hidden on null or blank, and the text is always
        // overwritten.
        binding.appointmentSourceGroup.setVisible(hasAppointmentSource)
        binding.addressText.text = item.appointmentSource

        // Set visibility and text for any showing instructions (if available)
        val hasShowingInstructions = !item.showingInstructions.isNullOrBlank()
        // Same rule again: the group is hidden on null or blank instructions, and the text is
        // still replaced on every bind.
        binding.showingInstructionsGroup.setVisible(hasShowingInstructions)
        binding.actionSubLabel.text = item.showingInstructions
    }
}
