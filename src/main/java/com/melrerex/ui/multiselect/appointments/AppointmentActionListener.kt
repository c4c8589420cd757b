/*
 * Declares the callbacks an appointment list uses to report which online appointment, appointment
 * service or agent the user picked.
 */
package com.melrerex.ui.multiselect.appointments

interface AppointmentActionListener {
    fun onOnlineAppointmentSelected(onlineAppointment: MultiSelectAppointmentsItem.OnlineAppointment)

    fun onCallAppointmentService(appointmentService: MultiSelectAppointmentsItem.AppointmentService)

    fun onCallAgent(agent: MultiSelectAppointmentsItem.AnAgent)
}
