/*
 * Turns a list of SpanModel entries into a JSON array of objects holding name under "n" and stages
 * under "stgs", skipping entries with null or empty stages. A null or empty list, or any throwable
 * while mapping, gives null.
 */
package serial.json;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import span.SpanModel;
import mapper.NetworkLogMapper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ItemListJsonMapper implements NetworkLogMapper {
    private JSONObject toJson(SpanModel spanModel) throws JSONException {
        CharSequence itemStages = spanModel.getStages();
        boolean stagesEmpty = itemStages == null || itemStages.length() == 0;

        if (stagesEmpty) {
            spanModel = null;
        }
        if (spanModel == null) {
            return null;
        }

        JSONObject item = new JSONObject();
        item.put("n", spanModel.getName());
        // A JSONException here propagates to toJsonArray's catch, so one bad entry makes the whole
        // result null, not just that entry.
        item.put("stgs", new JSONArray(spanModel.getStages()));
        return item;
    }

    public JSONArray toJsonArray(List list) {
        try {
            JSONArray json = null;
            if (list != null) {
                if (!list.isEmpty()) {

                } else {
                    list = null;
                }
                if (list != null) {
                    List arrayList = new ArrayList();
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        JSONObject itemObj = toJson((SpanModel) it.next());
                        if (itemObj != null) {
                            arrayList.add(itemObj);
                        }
                    }
                    // If every entry was skipped, this is an empty array rather than null.
                    json = new JSONArray(arrayList);
                }
            }
            return json;
        } catch (Throwable e) {
            // A failure maps to null
            return null;
        }
    }

    @Override
    public Object map(Object obj) {
        // The cast runs outside toJsonArray's try, so a non-List argument throws
        // ClassCastException.
        return toJsonArray((List) obj);
    }
}
