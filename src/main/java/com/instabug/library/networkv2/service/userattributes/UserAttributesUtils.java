/*
 * Static helpers for the user attributes exchange: building the GET request, pulling the response
 * body as text, parsing that text into a UserAttributeList and turning a key-value map into
 * UserAttribute objects.
 */
package com.instabug.library.networkv2.service.userattributes;

import com.instabug.library.model.UserAttribute;
import com.instabug.library.model.UserAttributeList;
import com.instabug.library.networkv2.RequestResponse;
import com.instabug.library.networkv2.request.Request;
import com.instabug.library.networkv2.request.RequestParameter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;

abstract class UserAttributesUtils {

    static UserAttributeList parseAttributes(String response) throws JSONException {
        UserAttributeList userAttributes = new UserAttributeList();
        userAttributes.fromJson(response);
        return userAttributes;
    }

    public static Request buildFetchRequest(String uuid, String syncToken) {
        Request.RequestBuilder requestBuilder = new Request.RequestBuilder()
                .path("/users/attributes")
                .setVersion(1)
                .method("GET")
                .addParameter(new RequestParameter<String>("uuid", uuid));

        // The sync token goes out as an If-Match header only when it is present, so a fetch
        // without a token sends no such header.
        if (syncToken != null) {
            requestBuilder.addHeader(new RequestParameter<>("If-Match", syncToken));
        }

        return requestBuilder.build();
    }

    static String extractBody(RequestResponse response) {
        // A missing response or body falls back to an empty JSON object, so parseAttributes
        // receives JSON text instead of null.
        return response != null && response.getResponseBody() != null
                ? (String) response.getResponseBody()
                : "{}";
    }

    static List toAttributeList(Map map) {
        List result = new ArrayList();
        // Each entry's key and value are cast to String; for example, the map {plan=pro} yields
        // one attribute built from "plan" and "pro".
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            result.add(new UserAttribute.UserAttributeBuilder((String) entry.getKey(), (String) entry.getValue()).build());
        }
        return result;
    }
}
