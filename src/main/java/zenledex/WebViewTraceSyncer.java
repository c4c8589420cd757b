/*
 * Maps a List of WebViewCacheModel to a JSONArray of short-keyed objects. serializeTraces returns
 * null for a null or empty list, and also when any step throws. The error is then handed to a_2.f,
 * so a single model with unparsable vitals drops the whole batch.
 */
package zenledex;

import java.util.List;

import mappers.NetworkLogMapper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import webviewcache.WebViewCacheModel;

public final class WebViewTraceSyncer implements NetworkLogMapper {
    private JSONObject serializeTrace(WebViewCacheModel webViewCacheModel) throws JSONException {
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("u", webViewCacheModel.getUrl());
        jSONObject.put("st", webViewCacheModel.getStartTimestampMicro());
        jSONObject.put("dmus", webViewCacheModel.getDurationMicro());
        jSONObject.put("fsc", webViewCacheModel.isFullScreen());
        String vitalsJson = webViewCacheModel.getVitalsJson();
        // A blank string counts as absent, so "  " adds no vtl key while "{}" adds an empty vtl
        // object; other text that is not valid JSON throws from new JSONObject.
        if (vitalsJson != null && kotlin.text.StringsKt.isBlank(vitalsJson)) {
            vitalsJson = null;
        }
        if (vitalsJson != null) {
            jSONObject.put("vtl", new JSONObject(vitalsJson));
        }
        return jSONObject;
    }

    @Override
    public Object map(Object obj) {
        // The cast is unchecked, so an argument that is not a List throws here, outside the try in
        // serializeTraces.
        return serializeTraces((List) obj);
    }

    public JSONArray serializeTraces(List<WebViewCacheModel> list) {
        JSONArray jSONArray;
        try {
            if (!(list == null || list.isEmpty())) {
                jSONArray = new JSONArray();
                if (list != null) {
                    for (WebViewCacheModel webViewCacheModel : list) {
                        // A null model is passed to put as null instead of being serialized.
                        jSONArray.put(webViewCacheModel != null ? serializeTrace(webViewCacheModel) : null);
                    }
                }
            } else {
                jSONArray = null;
            }
            return jSONArray;
        } catch (Throwable error) {
            com.instabug.library.diagnostics.a_2.f(error, "Error occurred while syncing ZenleDex");
            return null;
        }
    }
}
