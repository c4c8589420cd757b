/*
 * Holds one session's incident; the id defaults to the creation time in milliseconds, and any
 * positive status counts as validated.
 */
package app.apm.reporting

import com.instabug.commons.models.Incident

data class SessionIncident(
    val sessionId: String,
    val incidentId: String?,
    val incidentType: Incident.Type,
    val validationStatus: Int = 0,
    val id: Long = System.currentTimeMillis()
) {

    fun isValidated(): Boolean {
        return validationStatus > 0
    }
}
