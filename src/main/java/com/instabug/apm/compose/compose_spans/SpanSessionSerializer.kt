/*
 * Writes a session's span data as a nested JSON object under the key cps. It does so only when the
 * session has counters with a store limit above zero.
 */
package com.instabug.apm.compose.compose_spans

import sessionhooks.SessionSerializer
import sessionmodel.ApmSession
import mapper.NetworkLogMapper
import org.json.JSONArray
import org.json.JSONObject

internal class SpanSessionSerializer(private val mapper: NetworkLogMapper<JSONArray>) :
    SessionSerializer {

    override fun writeSpans(model: ApmSession, sessionJsonObject: JSONObject) {
        model.counters?.takeIf { it.storeLimit > 0 }?.run {
            val spanInfoJson = JSONObject()
            val spans = model.spans
            // A null span list counts as zero spans. Each limit is written only when it is
            // positive, and the object is attached even if it ends up empty.
            storeLimitFor(spans?.size ?: 0).takeIf { it > 0 }?.run {
                spanInfoJson.put("dcsl", this)
            }
            requestLimit.takeIf { it > 0 }?.run {
                spanInfoJson.put("dcrl", this)
            }
            mapper.map(spans)?.run {
                spanInfoJson.put("cl", this)
            }
            sessionJsonObject.put("cps", spanInfoJson)
        }
    }
}
