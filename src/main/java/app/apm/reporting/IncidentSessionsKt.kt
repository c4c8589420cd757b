package app.apm.reporting

import com.instabug.commons.models.Incident.Type as IncidentType
import com.instabug.library.model.v3Session.IBGSessionData
import org.json.JSONArray
import org.json.JSONObject

/**
 * Builds the crash data session entry for the given incidents, keyed by incident type code.
 * Incidents without an incident id are left out.
 */
internal fun toCrashDataSession(incidents: List<SessionIncident>): IBGSessionData =
    incidents.groupByIncidentType()
        .collectIncidentIds()
        .wrapCrashData()

private fun IncidentType.incidentTypeCode(): String =
    when (this) {
        IncidentType.ANR -> "anr"
        IncidentType.BG_ANR -> "bg_anr"
        IncidentType.FatalHang -> "fh"
        IncidentType.FatalCrash -> "f"
        IncidentType.NonFatalCrash -> "nf"
        IncidentType.NDKCrash -> "ndkc"
        IncidentType.Termination -> "ats"
    }

/**
 * Type codes are distinct, so renaming keys after grouping never merges two groups.
 */
private fun List<SessionIncident>.groupByIncidentType(): Map<String, List<SessionIncident>> =
    groupBy { it.incidentType }
        .mapKeys { (incidentType, _) -> incidentType.incidentTypeCode() }

private fun Map<String, List<SessionIncident>>.collectIncidentIds(): Map<String, List<String>> =
    mapValues { (_, incidents) ->
        incidents.mapNotNull { it.incidentId }
    }

/**
 * Types whose incidents all lack an id are left out, so empty input gives an empty "cd" object.
 */
private fun buildIncidentsJson(incidentsByType: Map<String, List<String>>): JSONObject {
    val incidentsJson = JSONObject()
    for ((typeKey, ids) in incidentsByType) {
        ids.takeIf { it.isNotEmpty() }?.let { idList ->
            incidentsJson.put(typeKey, JSONArray(idList))
        }
    }
    return incidentsJson
}

private fun Map<String, List<String>>.wrapCrashData(): IBGSessionData =
    IBGSessionData("cd", buildIncidentsJson(this))

/**
 * Groups by session id; incidents with a null session id share one group.
 */
internal fun groupBySessionId(incidents: List<SessionIncident>): Map<String?, List<SessionIncident>> =
    incidents.groupBy { it.sessionId }

internal fun buildSessionsById(incidents: List<SessionIncident>): Map<String?, IBGSessionData> =
    groupBySessionId(incidents).mapValues { (_, incidentList) -> toCrashDataSession(incidentList) }

/** Gives every listed session an empty crash data entry; entries of linked sessions take precedence. */
internal fun linkSessions(linkedSessions: Map<String, IBGSessionData>, fullSessions: List<String>): Map<String, IBGSessionData> {
    val exceptionSessionIds = linkedSessions.keys
    // The union drops duplicates, so each id gets one empty entry.
    val allListedIds = fullSessions.union(exceptionSessionIds)
    val withoutExceptions =
        allListedIds.associateWith { IBGSessionData("cd", JSONObject()) }
    // On a key clash the right-hand map wins, so linked sessions replace their empty entries.
    return withoutExceptions + linkedSessions
}
