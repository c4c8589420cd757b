/*
 * Converts ANR and crash incident models into CrashMetaData records. Both paths parse a stored
 * JSON string and read its nested "error" object. They map the incident type to a label and turn
 * the State's user attributes into a string map. ANR records always get the name "ANRError" and a
 * fixed fallback message. Crash records take their name and message from the error object.
 */
package anr

import app.json.toMap
import com.instabug.anr.model.a as AnrIncident
import com.instabug.commons.models.Incident
import com.instabug.crash.models.a as CrashData
import com.instabug.library.model.State
import models.CrashMetaData
import org.json.JSONObject

class CrashMetaDataMapper: AnrReportBuilder {

    override fun buildFromAnrModel(anr: AnrIncident): CrashMetaData {
        // A null string, a missing "error" object or a blank exception all yield the fallback
        // text, while text that JSONObject cannot parse throws.
        val exception = anr.e()
            ?.let { JSONObject(it) }
            ?.let (::getErrorObject)
            ?.let (::getExceptionText)
            ?.takeIf(String::isNotBlank)
            ?: "Application Not Responding for at least 5000 ms."

        return CrashMetaData(
            id = anr.i(),
            name = "ANRError",
            type = getTypeName(anr.type),
            exception = exception,
            metadata = anr.h()?.let(::parseState)
        )
    }

    override fun buildFromCrashModel(crash: CrashData): CrashMetaData {

        val errorJson = crash.a()
            ?.let { JSONObject(it) }
            ?.let(::getErrorObject)

        return CrashMetaData(
            id = crash.h().toString(),
            name = errorJson?.let(::getNameText) ?: "",
            type = getTypeName(crash.type),
            exception = errorJson?.let(::getMessageText),
            metadata = crash.g()?.let(::parseState)
        )
    }

    private fun getTypeName(type: Incident.Type): String = when (type) {
        Incident.Type.NonFatalCrash -> "Non-Fatal"
        Incident.Type.FatalCrash -> "Crash"
        else -> type.name
    }

    /**
     * A null attributes string yields null, and null-valued entries are dropped before the rest
     * are stringified.
     */
    private fun parseState(state: State): Map<String, String>? =
        state.userAttributes?.let { JSONObject(it) }?.toMap()?.filter { it.value != null }
            ?.mapValues { it.value.toString() }

    private fun getErrorObject (obj: JSONObject): JSONObject? =
        obj.optJSONObject("error")

    private fun getExceptionText(obj: JSONObject): String? = obj.optString("exception")

    private fun getMessageText(obj: JSONObject): String? = obj.optString("message")

    private fun getNameText(obj: JSONObject): String? = obj.optString("name")

}
