/*
 * Contract for an item that has a name and can render itself as a JSONObject.
 */
package screenshots;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonPayload {
    String getName();

    JSONObject toJson() throws JSONException;
}
