/*
 * Builds one JSON object holding a_2.e() under dv, a_2.d() as a string under os, and the mapped
 * traces under tl.
 */
package brilevio

import com.instabug.library.internal.device.a_2

import org.json.JSONObject

import tracemapping.TraceListMapper

internal class TraceJsonBuilder : TraceSerializer {

    override fun serialize(traces: List<Trace>): JSONObject {
        return JSONObject().apply {
            put("dv", a_2.e())
            put("os", a_2.d().toString())
            put("tl", TraceListMapper.map(traces))
        }
    }
}
