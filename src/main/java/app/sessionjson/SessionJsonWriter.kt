/*
 * Adds a compact "uis" object to a session JSON when the session's counters report a positive
 * total or it has UI items. write decides whether the object is needed, writeDetails fills it with
 * limited counts for UI and web view items, and the mapped UI items go under "uil".
 */
package app.sessionjson

import serializers.SessionSerializer
import mappers.JsonArrayMapper
import sessions.ApmSession
import org.json.JSONArray
import org.json.JSONObject

internal class SessionJsonWriter(
    private val mapper: JsonArrayMapper
) : SessionSerializer {

    private fun writeDetails(details: JSONObject, model: ApmSession){
        writeDcInfo(details, model)
        writeWebViewDcInfo(details,model)
    }

    private fun writeDcInfo(details: JSONObject, model: ApmSession) {
        val sc = model.counters() ?: return
        // takeIf turns a zero count into null so its key is omitted; a count of 4 writes dcrl: 4.
        val datacrl = sc.rateLimitedCount().toInt().takeIf { it != 0 }
        val datacsl = sc.storeLimitedCount(model.uiItems()?.size ?: 0).toInt().takeIf { it != 0 }
        if(datacrl != null) details.put("dcrl", datacrl)
        if(datacsl != null) details.put("dcsl", datacsl)

    }

    private fun writeWebViewDcInfo(details: JSONObject, model: ApmSession) {
        val sc = model.counters() ?: return
        val wv_datacrl = sc.webViewRateLimitedCount().toInt().takeIf { it != 0 }
        val wv_datacsl = sc.webViewStoreLimitedCount(model.webViewItems()).toInt().takeIf { it != 0 }
        if(wv_datacrl != null) details.put("wv_dcrl", wv_datacrl)
        if(wv_datacsl != null) details.put("wv_dcsl", wv_datacsl)
    }

    override fun write(model: ApmSession, sessionJsonObject: JSONObject) {
        // Null when uiItems is null or empty, so an empty list never adds a uil key.
        var uil: JSONArray? = model.uiItems()?.takeIf { it.isNotEmpty() }?.let { mapper.toJsonArray(it) }
        var smallJson: JSONObject? = null
        // Elvis binds tighter than >, so null counters count as 0: no counters and no UI items
        // writes nothing, while a total of 3 with no UI items still adds uis.
        if (model.counters()?.totalCount() ?: 0 > 0 || uil != null) {
            smallJson = JSONObject()

        }
        smallJson?.let {
            writeDetails(it, model)
            uil?.let { uil -> it.put("uil", uil) }
            sessionJsonObject.put("uis", it)
        }
    }
}
