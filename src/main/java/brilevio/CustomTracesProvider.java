/*
 * Supplies the request parameter "custom_traces" from the trace store. collect calls collectTraces
 * and pairs a RequestParameter with a Boolean. collectTraces yields null when settings are missing
 * or disabled, when the store or its list is null, or when the list is empty. Otherwise it filters
 * the traces and hands them to the serializer taken from TraceModule at construction.
 */
package brilevio;

import com.instabug.library.networkv2.request.RequestParameter;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;

import org.json.JSONException;
import org.json.JSONObject;

import request.RequestContributor;
import trace.CustomTrace;
import tracemodule.TraceModule;
import tracestore.TraceStore;
import tracing.CustomTracesSettings;
import tracing.CustomTracesSettingsProvider;

public final class CustomTracesProvider implements RequestContributor {
    private final TraceSerializer serializer = TraceModule.INSTANCE.getSerializer();

    private final TraceStore getTraceProvider() {
        return TraceModule.getTraceStore();
    }

    @Override
    public Pair collect() throws JSONException {
        JSONObject collectTraces = collectTraces();
        // The Boolean is true exactly when collectTraces gave null, and the parameter then carries
        // an empty JSONObject; for example, disabled settings yield ("custom_traces", {}) paired
        // with true.
        return TuplesKt.to(new RequestParameter<>("custom_traces", collectTraces == null ? new JSONObject() : collectTraces),
                collectTraces == null);
    }

    public final JSONObject collectTraces() throws JSONException {
        List<CustomTrace> list;
        JSONObject serialize;
        TraceStore traceProvider = getTraceProvider();
        CustomTracesSettings settings = CustomTracesSettingsProvider.INSTANCE.getSettings();
        if (settings == null || !settings.getEnabled()) {
            traceProvider = null;
        }
        if (traceProvider == null || (list = traceProvider.getTraces()) == null) {
            return null;
        }
        if (list.isEmpty()) {
            list = null;
        }
        if (list == null) {
            return null;
        }
        ArrayList<CustomTrace> arrayList = new ArrayList<>();
        // traces whose elapsed time is still -1 are left out
        for (CustomTrace trace : list) {
            if (trace.getElapsed() != -1L) {
                arrayList.add(trace);
            }
        }
        // If every stored trace still has elapsed -1, an empty list reaches the serializer here
        // instead of null being returned.
        serialize = this.serializer.serialize(arrayList);
        return serialize;
    }
}
