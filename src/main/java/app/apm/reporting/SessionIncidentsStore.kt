/*
 * Serves incidents through a report store that is looked up again on every property read. Fetching
 * casts the reports for the given sessions and passes them through buildSessionsById and
 * linkSessions, while deleting forwards the ids.
 */
package app.apm.reporting

import app.process.IncidentStore
import com.instabug.commons.di.a_2
import org.json.JSONException

internal object SessionIncidentsStore : IncidentStore {

    private val api: ReportStore
        get() = a_2.a_5.x()

    @Throws(JSONException::class)
    override fun fetchIncidents(sessionsIds: List<String>): Map<String, List<SessionIncident>> {
        @Suppress("UNCHECKED_CAST")
        val incidents = api.getReports(sessionsIds) as List<SessionIncident>
        val bySession = buildSessionsById(incidents)
        return linkSessions(bySession, sessionsIds)
    }

    override fun deleteIncidents(sessionsIds: List<String>) {
        api.deleteReports(sessionsIds)
    }
}
