package com.melrerex.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ApiStandInTest {

    private final ApiStandIn standIn = new ApiStandIn();
    private final HttpClient client = HttpClient.newHttpClient();
    private String base;
    private int lastStatus;

    @Before
    public void start() throws Exception {
        base = "http://127.0.0.1:" + standIn.start(0);
    }

    @After
    public void stop() {
        standIn.stop();
    }

    @Test
    public void searchFiltersSortsAndPagesByTheRequestsParameters() throws Exception {
        JsonObject houston = get("/listing?city=Houston&bedroom_min=3&sort=listprice%20desc").getAsJsonObject();
        assertEquals(List.of("81006", "81002", "81001"), mlsNumbers(houston));
        assertEquals(3, houston.get("total").getAsInt());

        JsonObject cheapSales = get("/listing?listing_price_max=400000&sort=listprice%20asc").getAsJsonObject();
        assertEquals(List.of("81003", "81004"), mlsNumbers(cheapSales));

        JsonObject inBox = get("/listing?map_tools_nwlat=29.76&map_tools_nwlng=-95.42&map_tools_selat=29.74&map_tools_selng=-95.37")
                .getAsJsonObject();
        assertEquals(List.of("81001", "81003", "81006"), mlsNumbers(inBox));

        JsonObject page2 = get("/listing?sort=listprice%20asc&start=2&max=2").getAsJsonObject();
        assertEquals(List.of("81003", "81004"), mlsNumbers(page2));
        assertEquals(2, page2.get("start").getAsInt());
        assertEquals(4, page2.get("stop").getAsInt());
        assertEquals(7, page2.get("total").getAsInt());
        assertEquals(7, page2.getAsJsonArray("points").size());

        assertEquals(List.of("81008"), mlsNumbers(get("/sold?zip_code=77006").getAsJsonObject()));
        assertEquals(List.of("81004"), mlsNumbers(get("/listing?property_status=p,op").getAsJsonObject()));

        JsonObject details = get("/listing/81002").getAsJsonObject();
        assertEquals("48 Oak Hollow Drive", details.get("address").getAsString());
        assertEquals(5, details.getAsJsonArray("photos").size());
        assertEquals("Ana Reyes", details.get("agent").getAsString());
        assertEquals("Bayou City Realty", details.getAsJsonObject("office").get("name").getAsString());
        String photo = details.getAsJsonArray("photos").get(0).getAsJsonObject().get("url").getAsString();
        assertTrue(photo, photo.startsWith(base + "/photos/"));
        get("/sold/81008");
        assertEquals(List.of("81008", "81002"), mlsNumbers(get("/recommendai/visited?new=1").getAsJsonObject()));

        JsonArray quick = get("/quicksearch?new=1&query=oak").getAsJsonObject().getAsJsonArray("results");
        assertEquals("48 Oak Hollow Drive", quick.get(0).getAsJsonObject().get("value").getAsString());
    }

    @Test
    public void whatTheAppPostsIsReadBack() throws Exception {
        JsonObject user = get("/user?newlogic=true&username=demo&password=fe01ce2a7fbac8fafaed7c982a04e229&usertype=consumer").getAsJsonObject();
        String userId = user.get("userid").getAsString();

        send("POST", "/bookmarks", userId, "listingid=3");
        int folder = send("POST", "/bookmarks/folder", userId, "name=Weekend").getAsJsonObject().get("id").getAsInt();
        send("POST", "/bookmarks/listing/81006/folder/" + folder, userId, "");
        send("PUT", "/bookmarks/3", userId, "note=Ask%20about%20parking");

        JsonObject all = send("GET", "/bookmarks?fids=&sort=listprice%20asc", userId, null).getAsJsonObject();
        assertEquals(List.of("81003", "81006"), mlsNumbers(all));
        assertEquals("Ask about parking", all.getAsJsonArray("listings").get(0).getAsJsonObject().get("note").getAsString());
        assertEquals(List.of("81006"), mlsNumbers(send("GET", "/bookmarks?fids=" + folder, userId, null).getAsJsonObject()));
        assertEquals("1", send("GET", "/bookmarks/folder", userId, null).getAsJsonObject().getAsJsonArray("data")
                .get(0).getAsJsonObject().get("total_bookmarks").getAsString());
        // another user sees none of it
        assertEquals(0, send("GET", "/bookmarks?fids=", "9999", null).getAsJsonObject().get("total").getAsInt());

        send("DELETE", "/bookmarks/81006", userId, null);
        assertEquals(List.of("81003"), mlsNumbers(send("GET", "/bookmarks?fids=", userId, null).getAsJsonObject()));

        send("POST", "/notinterest/81004,81005", userId, "");
        assertEquals(List.of("81004", "81005"), mlsNumbers(send("GET", "/notinterest?sort=", userId, null).getAsJsonObject()));

        String search = send("POST", "/savedsearch/A/Heights?push=1", userId, "{\"zip_code\":\"77008\"}").getAsJsonObject()
                .get("id").getAsString();
        JsonObject saved = send("GET", "/savedsearch/v2?clientid=" + userId, userId, null).getAsJsonObject();
        assertEquals("Heights", saved.getAsJsonObject(search).get("name").getAsString());
        assertEquals("77008", saved.getAsJsonObject(search).getAsJsonArray("criteria").get(0).getAsJsonObject()
                .getAsJsonObject("zip_code").get("value").getAsString());
        send("DELETE", "/savedsearch/" + search, userId, null);
        assertTrue(!send("GET", "/savedsearch/v2", userId, null).getAsJsonObject().has(search));

        int conversation = send("POST", "/chat/start/100", userId, "chat_source=listing&chat_source_id=81002&name=Demo&userid=" + userId)
                .getAsJsonObject().get("conversation_id").getAsInt();
        send("POST", "/chat/conversation/" + conversation + "/" + userId + "/message", userId, "message=Is%20it%20available%3F");
        JsonArray messages = send("GET", "/chat/conversation/" + conversation + "/" + userId + "/message", userId, null)
                .getAsJsonObject().getAsJsonArray("messages");
        assertEquals("Is it available?", messages.get(0).getAsJsonObject().get("message").getAsString());
        assertEquals(1, send("GET", "/chat/getconversation?userid=" + userId, userId, null).getAsJsonObject()
                .getAsJsonArray("users").size());

        send("POST", "/leads/showing", userId, "appt_type=1&firstname=Demo&lastname=User&email=demo%40users.invalid&mlnum=81002&message=Saturday%3F");
        JsonArray showings = send("GET", "/leads/100", "5002", null).getAsJsonObject().getAsJsonArray("showing");
        assertEquals("81002", showings.get(0).getAsJsonObject().get("mlsnum").getAsString());
        assertEquals("Saturday?", showings.get(0).getAsJsonObject().get("message").getAsString());

        send("POST", "/contacts/connect/100/" + userId, userId, "");
        assertEquals("100", send("GET", "/contacts/myagents", userId, null).getAsJsonObject().getAsJsonObject("myagent")
                .get("member_number").getAsString());
        send("POST", "/contacts/100", "5002", "{\"email\":\"buyer@users.invalid\",\"firstname\":\"Bo\"}");
        assertEquals("buyer@users.invalid", send("GET", "/contacts/100", "5002", null).getAsJsonObject().getAsJsonArray("list")
                .get(0).getAsJsonObject().get("email").getAsString());

        send("POST", "/notification/2", userId, "");
        JsonObject unread = send("GET", "/notification?type=&new=1&start=0&size=10", userId, null).getAsJsonObject();
        assertEquals(2, unread.get("total").getAsInt());
    }

    @Test
    public void failuresAnswerWithTheStatusTheAppHandles() throws Exception {
        get("/nothing/served/here");
        assertEquals(404, lastStatus);
        get("/user?newlogic=true&username=demo&password=wrong&usertype=consumer");
        assertEquals(401, lastStatus);

        JsonObject user = get("/user?newlogic=true&username=demo&password=fe01ce2a7fbac8fafaed7c982a04e229&usertype=consumer").getAsJsonObject();
        JsonObject refreshed = send("POST", "/user/refreshkey", "0", "ukey=" + user.get("ukey").getAsString()).getAsJsonObject();
        assertEquals(200, lastStatus);
        standIn.setRejectTokenRefresh(true);
        send("POST", "/user/refreshkey", "0", "ukey=" + refreshed.get("ukey").getAsString());
        assertEquals(400, lastStatus);

        standIn.setDown("Down for maintenance");
        JsonObject down = get("/listing").getAsJsonObject();
        assertEquals(503, lastStatus);
        assertEquals("down", down.get("status").getAsString());
        standIn.setDown(null);
        get("/listing");
        assertEquals(200, lastStatus);
    }

    private JsonElement get(String path) throws Exception {
        return send("GET", path, null, null);
    }

    private JsonElement send(String method, String path, String userId, String body) throws Exception {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(base + path));
        if (userId != null) b.header("X-Userid", userId);
        if (body == null) {
            b.method(method, HttpRequest.BodyPublishers.noBody());
        } else {
            b.header("Content-Type", body.startsWith("{") ? "application/json" : "application/x-www-form-urlencoded");
            b.method(method, HttpRequest.BodyPublishers.ofString(body));
        }
        HttpResponse<String> response = client.send(b.build(), HttpResponse.BodyHandlers.ofString());
        lastStatus = response.statusCode();
        return JsonParser.parseString(response.body());
    }

    private static List<String> mlsNumbers(JsonObject search) {
        List<String> out = new ArrayList<>();
        search.getAsJsonArray("listings").forEach(l -> out.add(l.getAsJsonObject().get("mlsnum").getAsString()));
        return out;
    }
}
