package app.apm.reporting

import app.id.ReportTypes

data class SessionIncident(
    val sessionId: String,
    val incidentId: String?,
    val incidentType: ReportTypes.IncidentType,
    val validationStatus: Int = 0,
    val id: Long = System.currentTimeMillis()
) {

    fun isValidated(): Boolean {
        return validationStatus > 0
    }
}
