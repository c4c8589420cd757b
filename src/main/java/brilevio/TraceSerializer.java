/*
 * Turns a raw List into one JSONObject and may throw JSONException.
 */
package brilevio;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public interface TraceSerializer {
    JSONObject serialize(List list) throws JSONException;
}
