// Part of the local stand-in for the app's API servers (see ApiStandIn): the routes it answers.
package com.melrerex.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.melrerex.stubs.ApiStandIn.Reply;
import com.melrerex.stubs.ApiStandIn.Request;
import com.melrerex.stubs.ApiStandIn.Route;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.DoubleSummaryStatistics;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import static com.melrerex.stubs.Listings.blank;
import static com.melrerex.stubs.Listings.number;
import static com.melrerex.stubs.Listings.text;

/**
 * The endpoints the app's jobs call (paths and parameters as RemoteApi, LiveEventApi, FoursquareApi,
 * ParcelStreamApi and TokenRefresher name them; JSON as their models parse it), with what the app
 * posts kept in memory per user (the X-Userid header that RequestHeaders sends; "0" without it).
 */
final class Endpoints {

    /**
     * Formats the timestamps written into kept state (bans, recommendations, saved searches,
     * branded requests, leads, connections) as yyyy-MM-dd HH:mm:ss. LocalDateTime.now() supplies
     * the value, so it is the JVM's local clock with no zone in the text.
     */
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.US);

    /**
     * Handlers read this data set and also change it in place: sign-ups add users, settings and
     * photo uploads edit them, MLS edits set a listing's status. Such changes last as long as this
     * Endpoints object.
     */
    private final DataSet data;
    /**
     * dispatch tries routes in the order they were registered, and the first match wins. A
     * template with a literal segment must therefore be registered before a same-length template
     * that has a {variable} in that place. The catch-all /{type} routes come last in register()
     * for this reason.
     */
    private final List<Route> routes = new ArrayList<>();
    /**
     * One counter supplies every id handed out: users, folders, conversations, messages, leads,
     * contacts, CMAs, saved searches, branded requests and stream tests. The first id is 101.
     * Because the counter only grows, a later chat message always has a larger messageid, and the
     * message polling's "after" filter depends on that.
     */
    private final AtomicInteger ids = new AtomicInteger(100);

    // what the app posts, per user id
    private final Map<String, JsonObject> sessions = new LinkedHashMap<>(); // ukey -> user
    /**
     * Maps a user id to the listing ids (the listings' own "id", not MLS numbers) that user
     * bookmarked, in insertion order. DELETE /bookmarks/{listing_id} removes an id here and from
     * every one of the user's folders.
     */
    private final Map<String, Set<Integer>> favorites = new LinkedHashMap<>();
    /**
     * Maps a user id to folder id to {id, name, listings}, where listings holds the listings' id
     * elements. Adding a listing to a folder also adds it to favorites. Deleting a folder or
     * removing a listing from it leaves favorites as they are.
     */
    private final Map<String, Map<Integer, JsonObject>> folders = new LinkedHashMap<>();
    /**
     * Maps a user id to listing id to the note text from PUT /bookmarks/{listing_id}. marked()
     * shows it as "note" and details() as "bookmark_note". An empty note is kept as "", not
     * removed.
     */
    private final Map<String, Map<Integer, String>> notes = new LinkedHashMap<>();
    /**
     * Maps a user id to the listing ids marked not interested. GET /notinterest lists these
     * listings, and details() reports membership as "notinterest" "1" or "0".
     */
    private final Map<String, Set<Integer>> notInterested = new LinkedHashMap<>();
    /**
     * Maps a user id to saved-search id (a string) to the stored search {id, userid, name, alert,
     * push, created_dt, modified_dt, criteria}. The constructor seeds it from copies of the data
     * set's searches, so edits never reach the data set.
     */
    private final Map<String, Map<String, JsonObject>> savedSearches = new LinkedHashMap<>();
    /**
     * Maps a user id to the ids of data-set notifications that user marked read. The notifications
     * themselves are never changed; notifications() adds a readdate only on its copies.
     */
    private final Map<String, Set<Integer>> readNotifications = new LinkedHashMap<>();
    /**
     * Maps a conversation id to the conversation, one object shared by both participants. GET
     * .../message also stores a "read_<user id>" count on it, which unread() reads.
     */
    private final Map<Integer, JsonObject> conversations = new LinkedHashMap<>();
    /**
     * Maps a conversation id to its messages in posting order. An entry is created with its
     * conversation and removed with it, so messages.get(id) is never null for a kept conversation.
     */
    private final Map<Integer, List<JsonObject>> messages = new LinkedHashMap<>();
    /**
     * Maps an agent's member number to contact user id (cid) to the contact. Inviting a contact
     * adds sent_date and invite_token to this same object, and the invitation routes read them
     * from here.
     */
    private final Map<String, Map<String, JsonObject>> contacts = new LinkedHashMap<>();
    /**
     * Maps a user id to that user's chat settings object. chatSettings(Request) makes sure its
     * timeslot, predefine_message and settings arrays exist before any caller reads them.
     */
    private final Map<String, JsonObject> chatSettings = new LinkedHashMap<>();
    /**
     * GET /chat/banlist lists the entries in the order they were added. Banning the same user
     * again replaces the entry and its date.
     */
    private final Map<String, Map<String, JsonObject>> bans = new LinkedHashMap<>(); // user id -> blocked chat user id -> entry
    /**
     * Maps a user id to the last push token posted for it. It is only written and removed; no
     * route reads it back.
     */
    private final Map<String, String> pushTokens = new LinkedHashMap<>();
    /**
     * Maps a lead id to the lead. It is seeded from the data set and added to by addLead. A
     * deleted lead only gets "deleted" = "1", so /leads/restore can bring it back.
     */
    private final Map<Integer, JsonObject> leads = new LinkedHashMap<>();
    /**
     * Maps a short key to its target URL. Keys are the map's size plus one in base 36, so the
     * first key is "1", the tenth "a" and the thirty-sixth "10". Nothing is ever removed, so keys
     * never repeat.
     */
    private final Map<String, String> shortUrls = new LinkedHashMap<>();
    /**
     * A user has at most one agent: connecting again or approving another branded request replaces
     * the entry. Each entry holds member_number and connect_date.
     */
    private final Map<String, JsonObject> connections = new LinkedHashMap<>(); // user id -> agent
    /**
     * Keyed by listing id. The status starts "open" and becomes interested, scheduled or
     * notinterest through POST /recommend/interested.
     */
    private final Map<String, Map<Integer, JsonObject>> recommendations = new LinkedHashMap<>(); // client -> listing -> status, entrydate
    /**
     * Maps a user id to listing ids in viewing order. details() moves a viewed listing to the end,
     * so the set runs from least recently to most recently viewed.
     */
    private final Map<String, Set<Integer>> visited = new LinkedHashMap<>();
    /**
     * Maps a user id to the form ids that user saved. GET /forms/list returns them as saved_list.
     */
    private final Map<String, Set<Integer>> savedForms = new LinkedHashMap<>();
    /**
     * mopKey prefers this remembered type over the one found from the listings of the user's
     * agent.
     */
    private final Map<String, String> mopSearches = new LinkedHashMap<>(); // user id -> MOP property type last searched
    /**
     * Maps a CMA id to the kept CMA, with the posted body under "request". A save that names an
     * existing cma_id replaces that entry.
     */
    private final Map<Integer, JsonObject> cmas = new LinkedHashMap<>();
    /**
     * Maps a request id to the branded-app request {id, type, status, token_key, agent, consumer}.
     * Status moves from pending to approved or declined; cancel and delete remove the entry.
     */
    private final Map<Integer, JsonObject> brandedRequests = new LinkedHashMap<>();
    /**
     * matrixData lays these fields over the listing's own, so the latest edit of a field wins.
     */
    private final Map<String, JsonObject> mlsEdits = new LinkedHashMap<>(); // MLS number -> Matrix fields as edited
    /**
     * liveEventById searches these after the data set's events. They are never removed, so a test
     * event stays reachable by its id.
     */
    private final List<JsonObject> streamTests = new ArrayList<>(); // the hosts' stream tests (POST /events?preview=1)
    /**
     * Volatile because ApiStandIn.setAdQuality writes it from the caller's thread without taking
     * dispatch's lock.
     */
    private volatile boolean adQuality; // the ad server's init config turns ad quality on (ApiStandIn.setAdQuality)
    /**
     * Assigned in register(), which runs in the constructor, so it is set before the server hands
     * it any request.
     */
    AwsStandIn aws; // the profile photo's Cognito and S3 (ApiStandIn.handle hands it their requests)

    /** The search region the data set's places are in (Houston - Gulf Coast in the app's region list). */
    private static final int REGION = 1;

    /**
     * Seeds the mutable maps from deep copies of the data set's records, then registers the
     * routes. After this, what the app changes lives in these maps and never in the loaded
     * records.
     */
    Endpoints(DataSet data) {
        this.data = data;
        for (JsonObject s : data.savedSearches) {
            // Groups the saved searches by userid and keys each by its id. The copy keeps later
            // edits from reaching data.savedSearches.
            savedSearches.computeIfAbsent(text(s, "userid"), k -> new LinkedHashMap<>()).put(text(s, "id"), s.deepCopy());
        }
        // Leads are keyed by their numeric leadid, which is also the number the lead routes take
        // in their path.
        for (JsonObject l : data.leads) leads.put(l.get("leadid").getAsInt(), l.deepCopy());
        for (JsonObject q : data.brandedRequests) brandedRequests.put(q.get("id").getAsInt(), q.deepCopy());
        // Example: a seeded contact {member_number:"123", userid:"55", …} ends up as
        // contacts["123"]["55"]. The member_number is removed from the kept copy, because the map
        // key already names the owner.
        for (JsonObject c : data.contacts) {
            JsonObject kept = c.deepCopy();
            contacts.computeIfAbsent(kept.remove("member_number").getAsString(), k -> new LinkedHashMap<>()).put(text(kept, "userid"), kept);
        }
        // Handlers are only built here; none of them runs until dispatch, so the seeding order
        // above does not depend on them.
        register();
    }

    /**
     * Every handler runs under this object's lock, one request at a time. That is what lets the
     * plain LinkedHashMaps and ArrayLists above be shared by the server's pool of threads.
     * AwsStandIn's own Cognito and S3 requests bypass this method.
     */
    synchronized Reply dispatch(Request request) {
        // Route.matches fills request.vars only when it returns true, so a failed template leaves
        // the variables of nothing behind.
        for (Route route : routes) {
            if (route.matches(request)) {
                Reply reply = route.handler.handle(request);
                // Raw replies (photos, PDFs, HTML pages, WAV, the short-URL redirect) go out
                // untouched; only JSON bodies are rewritten.
                if (reply.json == null) return reply;
                // on a copy: a reply may hold the data set's own objects
                JsonElement json = reply.json.deepCopy();
                absolute(json, request.base);
                // Keeps the handler's status, content type and Location; only the body is replaced
                // by the rewritten copy.
                return new Reply(reply.status, json, null, reply.contentType, reply.location);
            }
        }
        // The method and path in the message show which call the routes do not cover.
        return Reply.error(404, "Not served by the API stand-in: " + request.method + " " + request.path);
    }

    /**
     * Appends to routes, so registration order is match order. AwsStandIn.routes uses this same
     * method through the On interface, so its two routes are tried before all of these.
     */
    private void on(String method, String template, Route.Handler handler) {
        routes.add(new Route(method, template, handler));
    }

    private void register() {
        (aws = new AwsStandIn(data.users)).routes(this::on);
        // sign-in and the user
        on("GET", "/user", this::login);
        // Social sign-in reads the id_token from a JSON body, not from form parameters; see
        // socialSignIn.
        on("POST", "/user/socialv2", this::socialSignIn);
        // Takes the old ukey from the form and removes its session. An unknown or already-used key
        // gives 400; otherwise signIn issues a fresh key. So each key refreshes at most once.
        on("POST", "/user/refreshkey", r -> {
            JsonObject user = sessions.remove(r.param("ukey"));
            return user == null ? Reply.error(400, "Invalid key") : Reply.ok(signIn(user));
        });
        on("GET", "/user/logoutdevices/{userid}", r -> {
            // the user's other sessions end; the one that asks keeps its key
            sessions.entrySet().removeIf(e -> text(e.getValue(), "userid").equals(r.var("userid")) && !e.getKey().equals(r.userKey));
            // The caller's own session survives because its X-UKEY header value is excluded from
            // the removal above.
            return ok();
        });
        // Sign-up: the new user is added to the data set's user list, so login and user() find it
        // at once.
        on("POST", "/user", r -> {
            JsonObject user = new JsonObject();
            // Ids come from the shared counter and are kept as strings, which is how user(),
            // sessions and the per-user maps compare them.
            user.addProperty("userid", String.valueOf(ids.incrementAndGet()));
            // Every form parameter is copied onto the user as sent, password included. login
            // compares the posted password with the kept one directly, so both must be in the same
            // (md5) form.
            r.params.forEach(user::addProperty);
            // trim() keeps a missing first or last name from leaving a stray space, e.g. "Ana"
            // rather than "Ana ".
            user.addProperty("screenname", (r.param("firstname") + " " + r.param("lastname")).trim());
            // The first eight characters of a random UUID. /user/validate/{token}/{email} must
            // send this back, and validation removes it.
            user.addProperty("activation", UUID.randomUUID().toString().substring(0, 8));
            data.users.add(user);
            // The reply carries a full session (signIn), so the new user is signed in straight
            // away.
            JsonObject result = status("success");
            result.add("userinfo", signIn(user));
            return Reply.ok(result);
        });
        // Always "up": ApiStandIn.handle answers 503 before dispatch while setDown is in force, so
        // this handler never sees that state.
        on("GET", "/serverstatus", r -> {
            JsonObject up = status("up");
            up.addProperty("message", "");
            return Reply.ok(up);
        });
        // Every posted field except password goes into the user's pref object. /user/location
        // later reads pref.zip_code from there.
        on("POST", "/setting/{user_id}", r -> {
            Optional<JsonObject> user = user(r.var("user_id"));
            if (user.isEmpty()) return Reply.error(404, "No such user");
            // A user without pref gets an empty object first, so the loop below can write into it.
            if (!user.get().has("pref")) user.get().add("pref", new JsonObject());
            // Repeated keys overwrite earlier values, so pref always holds the latest value of
            // each setting.
            r.params.forEach((k, v) -> {
                if (!k.equals("password")) user.get().getAsJsonObject("pref").addProperty(k, v);
            });
            // the profile's names are the user's own (the account settings' edit sends them here), and
            // a new password is kept as sign-in compares it (md5)
            for (String name : new String[] {"firstname", "lastname"}) {
                // Blank names are skipped, so an edit that omits a name keeps the old one.
                if (!blank(r.param(name))) user.get().addProperty(name, r.param(name));
            }
            if (!blank(r.param("password"))) user.get().addProperty("password", md5(r.param("password")));
            return ok();
        });
        // Missing users give 404; an existing user without a photo still gets "ok".
        on("DELETE", "/user/photo/{user_id}", r -> user(r.var("user_id")).map(u -> {
            u.remove("photo");
            return ok();
        }).orElse(Reply.error(404, "No such user")));
        // A blank password is rejected before anything changes. Otherwise the new password is
        // stored as md5, matching what the app sends at sign-in.
        on("POST", "/user/setpassword/{user_id}", r -> user(r.var("user_id")).map(u -> {
            if (blank(r.param("password"))) return Reply.error(400, "password is required");
            u.addProperty("password", md5(r.param("password")));
            JsonObject out = status("success");
            out.addProperty("message", "");
            return Reply.ok(out);
        }).orElse(Reply.error(404, "No such user")));
        on("GET", "/user/validate/{token}/{email}", r -> {
            // The email is compared ignoring case and the activation code exactly. A user whose
            // activation is blank never matches, so an activated account gets "error" on a second
            // visit.
            Optional<JsonObject> user = data.users.stream().filter(u -> text(u, "email").equalsIgnoreCase(r.var("email"))
                    && !blank(text(u, "activation")) && text(u, "activation").equals(r.var("token"))).findFirst();
            // Removing the code is what marks the account active and makes the link single-use.
            user.ifPresent(u -> u.remove("activation"));
            JsonObject out = status(user.isPresent() ? "ok" : "error");
            out.addProperty("message", user.isPresent() ? "Your account " + r.var("email") + " is activated." : "This activation link is not valid.");
            return Reply.ok(out);
        });
        // the password (usertype u, by email) or a member's username (m, by member number) is mailed
        on("POST", "/user/resetpassword/{id}", r -> {
            // Any usertype other than "m" looks the account up by email.
            String field = r.param("usertype").equals("m") ? "member_number" : "email";
            // The id from the path is compared ignoring case with the chosen field. The message
            // names the stored email, not the id that was sent.
            Optional<JsonObject> user = data.users.stream().filter(u -> text(u, field).equalsIgnoreCase(r.var("id"))).findFirst();
            JsonObject out = status(user.isPresent() ? "ok" : "error");
            out.addProperty("message", user.isPresent() ? "Instructions were sent to " + text(user.get(), "email") + "." : "No account matches " + r.var("id") + ".");
            return Reply.ok(out);
        });
        on("POST", "/user/forgotusername/{trec_number}", r -> {
            // Member numbers are compared exactly, unlike the email lookups above.
            Optional<JsonObject> user = data.users.stream().filter(u -> text(u, "member_number").equals(r.var("trec_number"))).findFirst();
            JsonObject out = status(user.isPresent() ? "ok" : "error");
            out.addProperty("message", user.isPresent() ? "Your username was sent to " + text(user.get(), "email") + "." : "No member matches " + r.var("trec_number") + ".");
            return Reply.ok(out);
        });
        on("DELETE", "/user/{hash}", r -> {
            // the app names the account by md5(user id + its salt)
            boolean removed = data.users.removeIf(u -> md5(text(u, "userid") + "SALT_PLACEHOLDER").equals(r.var("hash")));
            // The deleted user's sessions are dropped too, so their keys can no longer be
            // refreshed.
            if (removed) sessions.values().removeIf(u -> md5(text(u, "userid") + "SALT_PLACEHOLDER").equals(r.var("hash")));
            JsonObject out = status(removed ? "ok" : "error");
            out.addProperty("message", removed ? "" : "No such account");
            return Reply.ok(out);
        });
        // The data set's association objects are added as they are; dispatch copies the reply
        // before rewriting paths.
        on("GET", "/network/associations", r -> {
            JsonArray out = new JsonArray();
            data.associations.forEach(out::add);
            return Reply.ok(out);
        });
        // The token comes from the path, and a later post replaces the earlier one.
        on("POST", "/setting/push/{user_id}/{token}", r -> {
            pushTokens.put(r.var("user_id"), r.var("token"));
            return ok();
        });
        on("DELETE", "/setting/push/{user_id}", r -> {
            pushTokens.remove(r.var("user_id"));
            return ok();
        });
        // Tracking calls are accepted and discarded, so the app sees success without anything
        // being kept.
        on("POST", "/track/{type}", r -> ok());
        on("POST", "/beacon", r -> ok());
        // Answers "ok" and changes nothing.
        on("GET", "/chat/migrate/{user_id}", r -> ok());

        // where the user is, and the places the data set knows
        on("GET", "/user/location", r -> {
            // where the request comes from: the middle of the signed-in user's home zip, else of all the listings
            String home = user(r.userId).map(u -> u.getAsJsonObject("pref")).map(p -> text(p, "zip_code")).orElse("");
            // The listings in the signed-in user's saved home zip. An anonymous caller, or one
            // without pref, gets "" and so falls back below.
            List<JsonObject> around = data.listings.stream().filter(l -> text(l, "zip").equals(home)).collect(Collectors.toList());
            // No listing in that zip (or no home zip) means the centre of every listing is used.
            if (around.isEmpty()) around = data.listings;
            // Average latitude and longitude; orElse(0) applies only when the data set holds no
            // listings at all.
            double lat = around.stream().mapToDouble(l -> gps(l, 0)).average().orElse(0);
            double lng = around.stream().mapToDouble(l -> gps(l, 1)).average().orElse(0);
            JsonObject out = new JsonObject();
            JsonArray gps = new JsonArray();
            gps.add(lat);
            gps.add(lng);
            out.add("gps", gps);
            // zipCode is the zip of the listing nearest that centre. Distance is the plain
            // hypotenuse in degrees, enough to pick the nearest point and not a distance in miles.
            out.addProperty("zipCode", data.listings.stream().min((x, y) -> Double.compare(
                    Math.hypot(gps(x, 0) - lat, gps(x, 1) - lng),
                    Math.hypot(gps(y, 0) - lat, gps(y, 1) - lng))).map(l -> text(l, "zip")).orElse(""));
            return Reply.ok(out);
        });
        on("GET", "/getregionid/{type}/{zip_codes}", r -> {
            // Any type other than "city" looks at the zip field.
            String field = r.var("type").equals("city") ? "city" : "zip";
            // Lower-cased before splitting, so the city comparison below ignores case on both
            // sides.
            Set<String> wanted = Listings.split(r.var("zip_codes").toLowerCase(Locale.US));
            JsonObject out = new JsonObject();
            // Every place in the data set belongs to REGION, so any one match answers it; no match
            // answers 0.
            out.addProperty("region", data.listings.stream().anyMatch(l -> wanted.contains(text(l, field).toLowerCase(Locale.US))) ? REGION : 0);
            return Reply.ok(out);
        });
        on("GET", "/network", r -> {
            // the search region of the city's listings (RefreshSearchRegionWorker saves its sort), counted from them
            List<JsonObject> in = data.listings.stream().filter(l -> text(l, "city").equalsIgnoreCase(r.param("city"))).collect(Collectors.toList());
            // An unknown city answers an empty array, not 404.
            JsonArray out = new JsonArray();
            if (!in.isEmpty()) {
                JsonObject network = new JsonObject();
                network.addProperty("id", REGION);
                network.addProperty("sort", REGION);
                network.addProperty("active", true);
                // name and defaultcity take the first listing's spelling of the city, not the
                // spelling in the query.
                network.addProperty("name", text(in.get(0), "city"));
                network.addProperty("title", "Houston - Gulf Coast");
                network.addProperty("defaultcity", text(in.get(0), "city"));
                // These count every listing of the type, sold ones included, because only the type
                // field is tested.
                network.addProperty("num_sale", in.stream().filter(l -> text(l, "type").equals("sale")).count());
                network.addProperty("num_lease", in.stream().filter(l -> text(l, "type").equals("lease")).count());
                // The centroid is the average latitude and longitude of the city's listings, as
                // one "lat,lng" string.
                network.addProperty("centroid", in.stream().mapToDouble(l -> gps(l, 0)).average().orElse(0) + ","
                        + in.stream().mapToDouble(l -> gps(l, 1)).average().orElse(0));
                out.add(network);
            }
            return Reply.ok(out);
        });
        // Each city appears once, matched by case-insensitive prefix; an empty city parameter
        // lists every city.
        on("GET", "/network/cities", r -> {
            JsonArray out = new JsonArray();
            data.listings.stream().map(l -> text(l, "city")).distinct()
                    .filter(c -> c.toLowerCase(Locale.US).startsWith(r.param("city").toLowerCase(Locale.US))).forEach(c -> {
                        JsonObject city = new JsonObject();
                        city.addProperty("city", c);
                        city.addProperty("regionid", String.valueOf(REGION));
                        out.add(city);
                    });
            return Reply.ok(out);
        });
        // Each subdivision appears once if it contains the term, ignoring case; an empty term
        // lists them all.
        on("GET", "/neighborhood", r -> {
            JsonArray list = new JsonArray();
            data.listings.stream().map(l -> text(l, "subdivision")).distinct()
                    .filter(n -> n.toLowerCase(Locale.US).contains(r.param("term").toLowerCase(Locale.US))).forEach(n -> {
                        JsonObject hood = new JsonObject();
                        // The id comes from neighborhoodId (a hash of the name) and the url from
                        // neighborhoodUrl, which /neighborhood/{name} resolves.
                        hood.addProperty("id", neighborhoodId(n));
                        hood.addProperty("name", n);
                        hood.addProperty("type", "subdivisions");
                        hood.addProperty("url", neighborhoodUrl(r, n));
                        list.add(hood);
                    });
            JsonObject out = new JsonObject();
            out.add("neighborhoods", list);
            return Reply.ok(out);
        });
        // a neighborhood's page (its url): the subdivision's listings
        on("GET", "/neighborhood/{name}", r -> {
            // The path uses dashes for spaces, so each subdivision is dashed before a
            // case-insensitive comparison. "Oak Park" matches oak-park.
            List<String> lines = data.listings.stream().filter(l -> text(l, "subdivision").replace(' ', '-').equalsIgnoreCase(r.var("name")))
                    .map(l -> text(l, "address") + ", " + text(l, "city") + ": " + text(l, "price_label") + ", " + text(l, "status")).collect(Collectors.toList());
            // The title puts spaces back but keeps the path's case, e.g. "oak park".
            return lines.isEmpty() ? Reply.error(404, "No such neighborhood") : page(r.var("name").replace('-', ' '), lines);
        });
        on("GET", "/lookup/zip", r -> {
            JsonArray list = new JsonArray();
            // A city equal to the term, or a zip starting with it. An empty term is a prefix of
            // every zip, so it lists them all.
            data.listings.stream().filter(l -> text(l, "city").equalsIgnoreCase(r.param("term")) || text(l, "zip").startsWith(r.param("term")))
                    .map(l -> text(l, "zip")).distinct().forEach(z -> {
                        JsonObject zip = new JsonObject();
                        zip.addProperty("regionid", String.valueOf(REGION));
                        zip.addProperty("zipcode", z);
                        list.add(zip);
                    });
            JsonObject out = new JsonObject();
            out.add("data", list);
            return Reply.ok(out);
        });
        on("GET", "/schools/districts", r -> {
            JsonArray out = new JsonArray();
            // Id and name are joined with '|' so distinct() drops repeated pairs, then split at
            // the first '|'. A district id must therefore hold no '|'.
            data.schools.stream().map(s -> text(s, "district") + "|" + text(s, "district_name")).distinct().forEach(d -> {
                JsonObject district = new JsonObject();
                district.addProperty("id", d.substring(0, d.indexOf('|')));
                district.addProperty("region_id", REGION);
                district.addProperty("name", d.substring(d.indexOf('|') + 1));
                out.add(district);
            });
            return Reply.ok(out);
        });

        // search, listings and details
        on("GET", "/form/{region_id}", r -> {
            // form 0: the search filters; form 1: the amenities
            List<JsonObject> form = r.var("region_id").equals("0") ? data.filters : r.var("region_id").equals("1") ? data.amenities : null;
            // Only region ids 0 and 1 name a form; any other value gives 404.
            if (form == null) return Reply.error(404, "No such form");
            JsonObject out = new JsonObject();
            // The reply is an object keyed by each filter's name, so two entries with the same
            // name keep only the later one.
            for (JsonObject f : form) {
                JsonObject filter = new JsonObject();
                filter.add("name", f.get("name"));
                filter.add("displayname", f.get("displayname"));
                // The list is compared by identity with data.filters to tell the main form from
                // the amenities form.
                filter.addProperty("type", form == data.filters ? "main" : "amenities");
                filter.add("formtype", f.get("formtype"));
                JsonObject values = new JsonObject();
                values.add("label", f.get("label"));
                values.add("value", f.get("value"));
                filter.add("data", values);
                filter.addProperty("secsort", "0");
                filter.addProperty("bitmask", "0");
                out.add(text(f, "name"), filter);
            }
            return Reply.ok(out);
        });
        // Always an empty array.
        on("GET", "/buildingname", r -> Reply.ok(new JsonArray()));
        // The user's not-interested listings, decorated by marked() and passed to Listings.search
        // with the request's own parameters.
        on("GET", "/notinterest", r -> Reply.ok(Listings.search(marked(r, byId(r, notInterested)), r.params)));
        on("GET", "/bookmarks", this::bookmarks);
        // where(..., false) keeps only the agent's listings that are not sold; the next route
        // keeps the sold ones.
        on("GET", "/mylistings/{agent_key}", r -> Reply.ok(Listings.search(marked(r, where("agentlistid", r.var("agent_key"), false)), r.params)));
        on("GET", "/mysoldlistings/{agent_key}", r -> Reply.ok(Listings.search(marked(r, where("agentlistid", r.var("agent_key"), true)), r.params)));
        // A listing belongs to the office when its agent's office_key equals the path's key; sold
        // and unsold listings both count.
        on("GET", "/officelistings/{office_key}", r -> Reply.ok(Listings.search(marked(r, data.listings.stream()
                .filter(l -> agent(text(l, "agentlistid")).map(a -> text(a, "office_key").equals(r.var("office_key"))).orElse(false))
                .collect(Collectors.toList())), r.params)));
        // Same city and type as the listing, excluding the listing itself (compared by reference,
        // since each record is its own object).
        on("GET", "/similar/{mls_num}/{listing_type}/{search_type}", r -> similar(r, r.var("mls_num")));
        on("GET", "/quicksearch", this::quickSearch);
        on("GET", "/homevalue", r -> {
            // the data set's addresses, each with the listing that is for sale, for rent or sold there
            String term = r.param("term").toLowerCase(Locale.US);
            JsonArray result = new JsonArray();
            // Unlike the other typeaheads, an empty term gives no results here.
            data.listings.stream().filter(l -> !term.isEmpty() && text(l, "address").toLowerCase(Locale.US).contains(term)).forEach(l -> {
                JsonObject home = new JsonObject();
                home.add("id", l.get("harid"));
                home.addProperty("address", text(l, "address") + ", " + text(l, "city") + ", " + text(l, "state") + " " + text(l, "zip"));
                // Each home names its MLS number under one key: sold first, then lease as rent,
                // and anything else as for sale.
                String kind = Listings.isSold(l) ? "mlsnum_for_sold" : "lease".equals(text(l, "type")) ? "mlsnum_for_rent" : "mlsnum_for_sale";
                home.add(kind, l.get("mlsnum"));
                result.add(home);
            });
            JsonObject out = new JsonObject();
            out.addProperty("total", result.size());
            out.add("result", result);
            return Reply.ok(out);
        });
        on("GET", "/homevalue/nearby", r -> {
            JsonArray result = new JsonArray();
            Map<String, String> box = new LinkedHashMap<>();
            // Only the four map-bound parameters reach Listings.filter, so other query parameters
            // do not narrow the result.
            for (String k : new String[]{"map_tools_nwlat", "map_tools_nwlng", "map_tools_selat", "map_tools_selng"}) box.put(k, r.param(k));
            for (JsonObject l : Listings.filter(data.listings, box)) {
                JsonObject home = new JsonObject();
                home.add("id", l.get("harid"));
                home.addProperty("region_id", REGION);
                for (String[] f : new String[][]{{"address", "address"}, {"city", "city"}, {"state", "state"}, {"zipcode", "zip"},
                        {"price", "price"}, {"bedrooms", "bed"}, {"bathrooms", "fullbath"}, {"bldgsqft", "sqft"}, {"year_built", "yearbuilt"},
                        {"status", "status"}}) {
                    home.addProperty(f[0], text(l, f[1]));
                }
                // A relative path that dispatch's absolute() turns into a URL on the request's
                // host.
                home.addProperty("photo", "/photos/listing-" + text(l, "id") + "-1.png");
                home.addProperty(Listings.isSold(l) ? "mlsnum_for_sold" : "lease".equals(text(l, "type")) ? "mlsnum_for_rent" : "mlsnum_for_sale", text(l, "mlsnum"));
                // Coordinates are sent as strings, unlike check_listings.php below, which sends
                // them as numbers.
                home.addProperty("latitude", l.getAsJsonArray("gps").get(0).getAsString());
                home.addProperty("longitude", l.getAsJsonArray("gps").get(1).getAsString());
                result.add(home);
            }
            JsonObject out = new JsonObject();
            out.addProperty("total", result.size());
            out.add("result", result);
            return Reply.ok(out);
        });
        // a link's HAR id or MLS number as the listing the app opens: the home's active listing, else its sold one
        on("GET", "/homevalue/translateharid/{har_id}", r -> translate(data.listings.stream()
                .filter(l -> text(l, "harid").equals(r.var("har_id"))).collect(Collectors.toList())));
        // find matches MLS number, id or HAR id and yields at most one listing.
        on("GET", "/homevalue/translatemls/{mls_num}", r -> translate(find(r.var("mls_num")).map(List::of).orElse(List.of())));
        // the TAX link of the agent view: the home's tax records
        on("GET", "/homevalue/{har_id}/tax", r -> data.listings.stream().filter(l -> text(l, "harid").equals(r.var("har_id")) && l.has("tax")).findFirst().map(l -> {
            // Only a listing with a tax object passes the filter above, so this object and its
            // arrays are expected to be there.
            JsonObject tax = l.getAsJsonObject("tax");
            List<String> lines = new ArrayList<>();
            lines.add("Tax rate: " + text(tax, "tax_rate") + "%");
            tax.getAsJsonArray("tax_info").forEach(i -> lines.add(text(i.getAsJsonObject(), "caption") + ": " + text(i.getAsJsonObject(), "value")));
            tax.getAsJsonObject("tax_district").getAsJsonArray("taxhistory").forEach(i -> lines.add("Taxes " + text(i.getAsJsonObject(), "caption") + ": " + text(i.getAsJsonObject(), "value")));
            // Answered as an HTML page of lines, not JSON.
            return page(text(tax, "title") + ", tax year " + text(tax, "tax_year"), lines);
        }).orElse(Reply.error(404, "No tax records")));
        // Registered after the literal /homevalue/nearby and /homevalue/translate… paths so those
        // win. Like every details() call, it records the home as visited by the user.
        on("GET", "/homevalue/{tax_id}", r -> data.listings.stream().filter(l -> text(l, "harid").equals(r.var("tax_id"))).findFirst()
                .map(l -> Reply.ok(details(r, l))).orElse(Reply.error(404, "No such home")));
        on("GET", "/user/stats", r -> {
            JsonObject stats = new JsonObject();
            // getOrDefault avoids creating an empty entry for users who never viewed anything.
            stats.addProperty("total_visited", visited.getOrDefault(r.userId, Set.of()).size());
            // favs(r) and userSearches(r) create empty entries for a first-time user; the counts
            // are still 0.
            stats.addProperty("total_bookmarks", favs(r).size());
            stats.addProperty("total_saved_searches", userSearches(r).size());
            stats.addProperty("total_recommended", recommendations.getOrDefault(r.userId, Map.of()).size());
            JsonObject out = new JsonObject();
            out.add("data", stats);
            return Reply.ok(out);
        });
        on("GET", "/listing/{mls_num}/audio_tour", r -> find(r.var("mls_num")).filter(l -> l.has("audio_tour")).map(l -> {
            // the listing's recorded tour: its languages, and the recording served by /audio/{mls}.wav
            JsonObject out = new JsonObject();
            out.add("languages", l.getAsJsonObject("audio_tour").get("languages"));
            // Both links are built on r.base directly, so absolute() need not know the /audio/
            // prefix.
            out.addProperty("audio_link", r.base + "/audio/" + text(l, "mlsnum") + ".wav");
            out.addProperty("share_url", r.base + "/audio/" + text(l, "mlsnum") + ".wav");
            return Reply.ok(out);
        }).orElse(Reply.error(404, "No audio tour")));
        // The name loses ".wav" before find, so /audio/12345.wav resolves MLS number 12345. The
        // recording's length comes from the tour's seconds.
        on("GET", "/audio/{name}", r -> find(r.var("name").replace(".wav", "")).filter(l -> l.has("audio_tour"))
                .map(l -> wav(l.getAsJsonObject("audio_tour").get("seconds").getAsInt())).orElse(Reply.error(404, "No such recording")));
        // a listing's traffic (by its id): its views and favorites, for the listings of the data set that have them
        on("GET", "/listing/{id}/traffic_report", r -> data.listings.stream().filter(l -> text(l, "id").equals(r.var("id")) && l.has("traffic")).findFirst().map(l -> {
            // A copy, so adding graph_data does not change the data set's traffic object.
            JsonObject out = l.getAsJsonObject("traffic").deepCopy();
            out.add("graph_data", new JsonArray());
            return Reply.ok(out);
        }).orElse(Reply.error(404, "No traffic report")));
        // The path's spelling is the one the app requests.
        on("GET", "/listing/{mls_num}/similiar", r -> find(r.var("mls_num")).map(l -> {
            JsonObject out = new JsonObject();
            // One section per entry of SIMILAR_KINDS, keyed sale, rent and sold.
            for (String[] kind : SIMILAR_KINDS) {
                JsonObject section = new JsonObject();
                JsonArray listings = new JsonArray();
                marked(r, similarOf(l, kind)).forEach(listings::add);
                section.add("listings", listings);
                out.add(kind[0], section);
            }
            return Reply.ok(out);
        }).orElse(Reply.error(404, "No such listing")));
        on("GET", "/recommendai/visited", r -> {
            // A copy of the visited ids, so the reversal below does not change the kept order.
            List<Integer> seen = new ArrayList<>(visited.getOrDefault(r.userId, new LinkedHashSet<>()));
            // The kept order runs from oldest to newest view, so reversing it lists the most
            // recent first.
            java.util.Collections.reverse(seen);
            List<JsonObject> listings = new ArrayList<>();
            // Ids whose listing is no longer found are skipped.
            seen.forEach(id -> data.listings.stream().filter(l -> l.get("id").getAsInt() == id).findFirst().ifPresent(listings::add));
            // Listings.page receives the request's parameters, but unlike the search routes these
            // listings are not passed through Listings.search.
            return Reply.ok(Listings.page(marked(r, listings), r.params));
        });
        on("DELETE", "/recommendai/visited", r -> {
            visited.remove(r.userId);
            return ok();
        });
        // listings an agent recommends to a client: kept under the client's user id
        on("POST", "/recommend/{user_id}", r -> recommend(r, true));
        // recommend(r, false) removes the listed ids from the client's recommendations.
        on("DELETE", "/recommend/{user_id}", r -> recommend(r, false));
        // An agent reading one client's recommendations by the client's user id; the next route
        // reads the caller's own.
        on("GET", "/recommend/{user_id}", r -> Reply.ok(Listings.search(recommended(r, r.var("user_id")), r.params)));
        on("GET", "/recommend", r -> Reply.ok(Listings.search(recommended(r, r.userId), r.params)));
        on("POST", "/recommend/interested/{status}/{listing_id}", r -> withListing(r, r.var("listing_id"), l -> {
            // Only the caller's own recommendations can change status; the lambda runs once the
            // listing was found.
            Map<Integer, JsonObject> mine = recommendations.get(r.userId);
            // A listing that exists but was not recommended to this user gives 404.
            if (mine == null || !mine.containsKey(l.get("id").getAsInt())) return Reply.error(404, "Not recommended to this user");
            // the app's numbers (ListingDetailsViewModel.updateRecommendationStatus): 1 open, 2 interested, 3 scheduled, 4 notinterest
            String status = switch (r.var("status")) { case "1" -> "open"; case "2" -> "interested"; case "3" -> "scheduled"; case "4" -> "notinterest"; default -> null; };
            // Status numbers outside 1 to 4 give 400 and change nothing.
            if (status == null) return Reply.error(400, "Unknown status " + r.var("status"));
            // The kept recommendation is changed in place, so later reads show the new status.
            mine.get(l.get("id").getAsInt()).addProperty("status", status);
            return ok();
        }));
        // Every unsold listing is offered, with the request's parameters applied by
        // Listings.search.
        on("GET", "/recommendai/suggest", r -> Reply.ok(Listings.search(marked(r, active()), r.params)));

        // favorites, folders, notes, not interested
        on("GET", "/bookmarks/folder", r -> {
            JsonArray list = new JsonArray();
            // userFolders creates an empty map for a user without folders, so the answer is
            // {total:0, data:[]}.
            userFolders(r).values().forEach(f -> {
                JsonObject folder = new JsonObject();
                folder.add("id", f.get("id"));
                folder.add("name", f.get("name"));
                // The count is sent as a string.
                folder.addProperty("total_bookmarks", String.valueOf(f.getAsJsonArray("listings").size()));
                list.add(folder);
            });
            JsonObject out = new JsonObject();
            out.addProperty("total", list.size());
            out.add("data", list);
            return Reply.ok(out);
        });
        on("POST", "/bookmarks/folder", r -> {
            // A folder needs a name; nothing is created without one.
            if (blank(r.param("name"))) return Reply.error(400, "name is required");
            // The folder's id comes from the shared counter and is also its key in the user's
            // folder map.
            int id = ids.incrementAndGet();
            JsonObject folder = new JsonObject();
            folder.addProperty("id", id);
            folder.addProperty("name", r.param("name"));
            folder.add("listings", new JsonArray());
            userFolders(r).put(id, folder);
            JsonObject out = status("success");
            out.addProperty("id", id);
            out.addProperty("name", r.param("name"));
            return Reply.ok(out);
        });
        // withFolder answers 404 for a folder that is not the caller's.
        on("PUT", "/bookmarks/folder/{folder_id}", r -> withFolder(r, f -> f.addProperty("name", r.param("name"))));
        on("DELETE", "/bookmarks/folder/{folder_id}", r ->
                userFolders(r).remove(intVar(r, "folder_id")) == null ? Reply.error(404, "No such folder") : ok());
        // The listing is checked first, then the folder, so a bad listing answers "No such
        // listing" even when the folder is also wrong.
        on("POST", "/bookmarks/listing/{listing_id}/folder/{folder_id}", r -> withListing(r, r.var("listing_id"), l ->
                withFolder(r, f -> {
                    // Putting a listing in a folder also makes it a favorite.
                    favs(r).add(l.get("id").getAsInt());
                    // The listing's own id element is stored, and contains() stops a second copy
                    // of it.
                    if (!f.getAsJsonArray("listings").contains(l.get("id"))) f.getAsJsonArray("listings").add(l.get("id"));
                })));
        // Only the folder changes; the listing stays a favorite.
        on("DELETE", "/bookmarks/listing/{listing_id}/folder/{folder_id}", r -> withListing(r, r.var("listing_id"), l ->
                withFolder(r, f -> f.getAsJsonArray("listings").remove(l.get("id")))));
        // listingid goes through find, so an MLS number, id or HAR id all work.
        on("POST", "/bookmarks", r -> withListing(r, r.param("listingid"), l -> {
            favs(r).add(l.get("id").getAsInt());
            return ok();
        }));
        on("POST", "/bookmarks/sync", r -> {
            // MLS numbers that name no listing are skipped silently, and the answer is still "ok".
            for (String mls : Listings.split(r.param("mlsnums"))) find(mls).ifPresent(l -> favs(r).add(l.get("id").getAsInt()));
            return ok();
        });
        // Only checks that the listing exists; the alert setting is not kept.
        on("POST", "/bookmarks/{mls_num}/save_alert/{alert}", r -> withListing(r, r.var("mls_num"), l -> ok()));
        on("PUT", "/bookmarks/{listing_id}", r -> withListing(r, r.var("listing_id"), l -> {
            // The note is kept under the listing's id, whichever identifier the path used.
            notes.computeIfAbsent(r.userId, k -> new LinkedHashMap<>()).put(l.get("id").getAsInt(), r.param("note"));
            return ok();
        }));
        on("DELETE", "/bookmarks/{listing_id}", r -> withListing(r, r.var("listing_id"), l -> {
            // JsonArray.remove(JsonElement) compares with equals, so the folders are given the
            // listing's id element rather than an int.
            JsonPrimitive id = l.getAsJsonPrimitive("id");
            favs(r).remove(id.getAsInt());
            // Unbookmarking removes the listing from every folder of the user too.
            userFolders(r).values().forEach(f -> f.getAsJsonArray("listings").remove(id));
            return ok();
        }));
        on("POST", "/notinterest/{mls_numbers}", r -> notInterested(r, true));
        on("DELETE", "/notinterest/{mls_numbers}", r -> notInterested(r, false));

        // saved searches
        on("GET", "/savedsearch/v2", r -> {
            JsonObject out = new JsonObject();
            // Keyed by saved-search id, in the order the searches were first saved.
            userSearches(r).forEach((id, s) -> out.add(id, savedSearchJson(s)));
            return Reply.ok(out);
        });
        // A new search gets a new id; the next route updates an existing one.
        on("POST", "/savedsearch/{notification}/{name}", r -> saveSearch(r, String.valueOf(ids.incrementAndGet())));
        on("POST", "/savedsearch/{notification}/{name}/{id}", r ->
                userSearches(r).containsKey(r.var("id")) ? saveSearch(r, r.var("id")) : Reply.error(404, "No such saved search"));
        on("DELETE", "/savedsearch/{id}", r -> {
            if (userSearches(r).remove(r.var("id")) == null) return Reply.error(404, "No such saved search");
            // status("success"), not ok(), because of the existing comment's rule about the saved
            // searches' screens.
            JsonObject out = status("success"); // the saved searches' screens take only "success" as deleted
            out.addProperty("message", "");
            return Reply.ok(out);
        });

        // notifications
        on("GET", "/notification", this::notifications);
        on("POST", "/notification/{id}", r -> {
            // The data set's notification is not changed; notifications() reads this set.
            readNotifications.computeIfAbsent(r.userId, k -> new LinkedHashSet<>()).add(intVar(r, "id"));
            return ok();
        });
        on("GET", "/notification/savedsearch/{id}", this::savedSearchNotification);

        // chat
        on("GET", "/chat/getconversation", r -> {
            // A userid parameter overrides the caller's X-Userid, so the other side of the chat
            // can be listed.
            String user = blank(r.param("userid")) ? r.userId : r.param("userid");
            JsonArray users = new JsonArray();
            // A conversation is listed for either participant, the user or the agent.
            conversations.values().stream().filter(c -> involves(c, user)).forEach(c -> users.add(conversationItem(c)));
            JsonObject out = new JsonObject();
            out.add("users", users);
            // Always 0 ("do not disturb" is never on).
            out.addProperty("dnd", 0);
            return Reply.ok(out);
        });
        on("POST", "/chat/start/{member_number}", r -> {
            String user = blank(r.param("userid")) ? r.userId : r.param("userid");
            // agent() accepts an agent key or a member number.
            Optional<JsonObject> agent = agent(r.var("member_number"));
            if (agent.isEmpty()) return Reply.error(404, "No such agent");
            // An existing conversation with the same user, agent and chat_source_id is reused, so
            // starting the same chat twice returns the first one.
            JsonObject c = conversations.values().stream()
                    .filter(x -> text(x, "userid").equals(user) && text(x, "member_number").equals(text(agent.get(), "member_number"))
                            && text(x, "chat_source_id").equals(r.param("chat_source_id")))
                    .findFirst().orElseGet(() -> {
                        JsonObject n = new JsonObject();
                        // The conversation id comes from the shared counter.
                        int id = ids.incrementAndGet();
                        n.addProperty("id", id);
                        n.addProperty("userid", user);
                        n.addProperty("user_name", r.param("name"));
                        n.addProperty("member_number", text(agent.get(), "member_number"));
                        n.addProperty("realtor_userid", text(agent.get(), "userid"));
                        n.addProperty("realtor_name", text(agent.get(), "firstname") + " " + text(agent.get(), "lastname"));
                        // The conversation carries the agent's photo, and conversationItem shows
                        // it as the chat's photo.
                        n.add("photo", agent.get().get("photo"));
                        n.addProperty("chat_source", r.param("chat_source"));
                        n.addProperty("chat_source_id", r.param("chat_source_id"));
                        // Seconds since the epoch; conversationItem uses it as the last-message
                        // date until a message arrives.
                        n.addProperty("start_timestamp", System.currentTimeMillis() / 1000);
                        conversations.put(id, n);
                        // Created together with the conversation, so later messages.get(id) calls
                        // never return null.
                        messages.put(id, new ArrayList<>());
                        return n;
                    });
            return Reply.ok(conversation(c));
        });
        // withConversation answers 404 unless the path's user_id is one of the two participants.
        on("GET", "/chat/conversation/{conversation_id}/{user_id}", r -> withConversation(r, c -> Reply.ok(conversation(c))));
        on("DELETE", "/chat/conversation/{conversation_id}/{user_id}", r -> withConversation(r, c -> {
            // The conversation and its messages are removed together, keeping the two maps in
            // step.
            conversations.remove(c.get("id").getAsInt());
            messages.remove(c.get("id").getAsInt());
            return ok();
        }));
        on("POST", "/chat/conversation/{conversation_id}/{user_id}/message", r -> withConversation(r, c -> {
            // An empty message gives 400 and nothing is added.
            if (blank(r.param("message"))) return Reply.error(400, "message is required");
            // From the shared counter, so each new message id is larger than every earlier one in
            // every conversation.
            int id = ids.incrementAndGet();
            JsonObject m = new JsonObject();
            m.addProperty("messageid", String.valueOf(id));
            m.addProperty("created_date", System.currentTimeMillis() / 1000);
            m.addProperty("from_userid", r.var("user_id"));
            // withConversation has already checked that the sender is a participant, so a sender
            // who is not the user is the agent.
            m.addProperty("from_username", r.var("user_id").equals(text(c, "userid")) ? text(c, "user_name") : text(c, "realtor_name"));
            m.addProperty("message", r.param("message"));
            m.addProperty("conversation_id", c.get("id").getAsInt());
            m.addProperty("silent", false);
            // Appended at the end, so list order is posting order, which unread() relies on.
            messages.get(c.get("id").getAsInt()).add(m);
            JsonObject out = status("success");
            out.addProperty("messageid", id);
            // No push is sent, and the reply says so.
            out.addProperty("pushed", false);
            return Reply.ok(out);
        }));
        on("GET", "/chat/conversation/{conversation_id}/{user_id}/message", r -> withConversation(r, c -> {
            // A messageid that is not a number throws NumberFormatException, which
            // ApiStandIn.handle turns into a 500.
            int after = blank(r.param("messageid")) ? 0 : Integer.parseInt(r.param("messageid"));
            JsonArray list = new JsonArray();
            // Only messages newer than the given id. Ids come from one growing counter, so "newer"
            // means a larger number.
            messages.get(c.get("id").getAsInt()).stream().filter(m -> Integer.parseInt(text(m, "messageid")) > after).forEach(list::add);
            // Stores how many messages the reader has now seen. Example: with 5 messages, read_42
            // becomes 5; after two more, unread() skips the first 5 and counts the 2 if someone
            // else sent them.
            c.addProperty("read_" + r.var("user_id"), messages.get(c.get("id").getAsInt()).size());
            JsonObject out = new JsonObject();
            out.add("messages", list);
            return Reply.ok(out);
        }));
        on("GET", "/chat/newmessagecount/{user_id}", r -> {
            int count = 0;
            for (JsonObject c : conversations.values()) {
                // Sums each conversation's unread count for this user, on either side of the chat.
                if (involves(c, r.var("user_id"))) count += unread(c, r.var("user_id"));
            }
            JsonObject out = new JsonObject();
            out.addProperty("totalnewmessage", count);
            out.addProperty("dnd", 0);
            return Reply.ok(out);
        });
        on("GET", "/chat/status/{agent_key}", r -> agent(r.var("agent_key")).map(a -> {
            JsonObject out = new JsonObject();
            // The agent's own chat status, with the other chat flags answered as on.
            out.add("chat_status", a.get("chat_status"));
            out.addProperty("chat_enabled", 1);
            out.addProperty("show_schedule_showing", 1);
            out.addProperty("allow_connect", 1);
            out.addProperty("member_number", text(a, "member_number"));
            out.add("text_phone", a.get("phone"));
            out.add("contact_phone", a.get("phone"));
            out.add("email", a.get("email"));
            return Reply.ok(out);
        }).orElse(Reply.error(404, "No such agent")));
        // A blank chat_source_id matches the agent's conversation with the user from any source.
        on("GET", "/chat/exist/{user_id}/{member_number}", r -> {
            JsonObject out = new JsonObject();
            out.add("data", conversations.values().stream()
                    .filter(c -> text(c, "userid").equals(r.var("user_id")) && text(c, "member_number").equals(r.var("member_number"))
                            && (blank(r.param("chat_source_id")) || text(c, "chat_source_id").equals(r.param("chat_source_id"))))
                    .findFirst().map(c -> conversation(c).get("conversationdata")).orElse(com.google.gson.JsonNull.INSTANCE));
            // data is JsonNull when no conversation matches, rather than an empty object.
            return Reply.ok(out);
        });
        on("GET", "/chat/banlist", r -> {
            JsonArray users = new JsonArray();
            // getOrDefault avoids creating an entry for a user with no bans.
            bans.getOrDefault(r.userId, Map.of()).values().forEach(users::add);
            JsonObject out = new JsonObject();
            out.addProperty("total", users.size());
            out.add("users", users);
            return Reply.ok(out);
        });
        on("POST", "/chat/banlist/{user_id}", r -> {
            JsonObject ban = new JsonObject();
            ban.addProperty("userid", r.var("user_id"));
            // The blocked user's name comes from the username parameter, not from the user record.
            ban.addProperty("name", r.param("username"));
            ban.addProperty("ban_datetime", LocalDateTime.now().format(DATE_TIME));
            // Keyed by the blocked user's id, so blocking the same user twice keeps one entry with
            // the newer date.
            bans.computeIfAbsent(r.userId, k -> new LinkedHashMap<>()).put(r.var("user_id"), ban);
            return ok();
        });
        on("DELETE", "/chat/banlist/{user_id}", r ->
                bans.getOrDefault(r.userId, new LinkedHashMap<>()).remove(r.var("user_id")) == null ? Reply.error(404, "Not blocked") : ok());
        // chatSettings(r) creates the user's settings on first read, so the three arrays are
        // always present.
        on("GET", "/chat/setting", r -> Reply.ok(chatSettings(r)));
        on("POST", "/chat/setting", r -> {
            // each screen posts its own part (time slots and settings, or predefined messages): the others stay
            if (r.json != null && r.json.isJsonObject()) r.json.getAsJsonObject().entrySet().forEach(e -> chatSettings(r).add(e.getKey(), e.getValue()));
            // Gives an id from the shared counter to each predefined message without one, so
            // DELETE /chat/setting/message/{id} can name it. A posted predefine_message must
            // therefore be an array.
            chatSettings(r).getAsJsonArray("predefine_message").forEach(m -> {
                if (!m.getAsJsonObject().has("id")) m.getAsJsonObject().addProperty("id", String.valueOf(ids.incrementAndGet()));
            });
            return ok();
        });
        on("DELETE", "/chat/setting/message/{id}", r ->
                chatSettings(r).getAsJsonArray("predefine_message").asList().removeIf(m -> text(m.getAsJsonObject(), "id").equals(r.var("id")))
                        ? ok() : Reply.error(404, "No such predefined message"));

        // agent tools: forms, calculators, offices, MOP pages, CMAs, MLS edits, branded-app requests
        on("GET", "/forms/list", r -> {
            // Every user gets the same form list; only saved_list depends on the caller.
            JsonArray forms = new JsonArray();
            data.forms.forEach(forms::add);
            JsonArray saved = new JsonArray();
            // getOrDefault keeps a read from creating an entry.
            savedForms.getOrDefault(r.userId, Set.of()).forEach(saved::add);
            JsonObject out = new JsonObject();
            out.add("forms", forms);
            out.add("saved_list", saved);
            return Reply.ok(out);
        });
        // withForm answers 404 for a form id not in the data set and runs the change only after
        // that check.
        on("POST", "/forms/{form_id}/save", r -> withForm(r, () -> savedForms.computeIfAbsent(r.userId, k -> new LinkedHashSet<>()).add(intVar(r, "form_id"))));
        // The temporary set in getOrDefault means unsaving for a user with no saved forms changes
        // nothing.
        on("POST", "/forms/{form_id}/unsave", r -> withForm(r, () -> savedForms.getOrDefault(r.userId, new LinkedHashSet<>()).remove(intVar(r, "form_id"))));
        // A one-page PDF whose text is the form's number and name.
        on("GET", "/forms/pdf/{form_id}", r -> data.forms.stream().filter(f -> f.get("id").getAsInt() == intVar(r, "form_id")).findFirst()
                .map(f -> pdf(text(f, "form_number") + " " + text(f, "form_name"))).orElse(Reply.error(404, "No such form")));
        on("GET", "/links/calculator/{member_number}", r -> {
            // The member must exist, but the list itself is the same for everyone.
            if (agent(r.var("member_number")).isEmpty()) return Reply.error(404, "No such member");
            JsonArray out = new JsonArray();
            data.calculators.forEach(out::add);
            return Reply.ok(out);
        });
        // the pages the agent tools link to: a calculator, a MOP page (a place's listings of a property type), the MLS system
        on("GET", "/calculators/{name}", r -> data.calculators.stream().flatMap(c -> c.getAsJsonArray("links").asList().stream()
                        .map(JsonElement::getAsJsonObject).filter(l -> text(l, "link").equals(r.path)).map(l -> page(text(l, "title"), List.of(text(c, "title") + " calculator"))))
                .findFirst().orElse(Reply.error(404, "No such calculator")));
        // The place in the path is compared, dashed and ignoring case, against every city and
        // subdivision. The first match gives the spelling used in the title and in the listing
        // filter.
        on("GET", "/mop/{type}/{place}", r -> data.listings.stream().flatMap(l -> java.util.stream.Stream.of(text(l, "city"), text(l, "subdivision")))
                .filter(n -> n.replace(' ', '-').equalsIgnoreCase(r.var("place"))).findFirst().map(place -> page(place + ", " + r.var("type"), data.listings.stream()
                        .filter(l -> (r.var("type").equalsIgnoreCase(text(l, "type")) || r.var("type").equalsIgnoreCase(text(l, "propertytype")))
                                && (text(l, "city").equals(place) || text(l, "subdivision").equals(place)))
                        .map(l -> "MLS# " + text(l, "mlsnum") + ": " + text(l, "address") + ", " + text(l, "price_label") + ", " + text(l, "status")).collect(Collectors.toList())))
                .orElse(Reply.error(404, "No such MOP page")));
        // The member comes from the member query parameter, which memberLink puts into the link.
        on("GET", "/matrix", r -> matrixPage(r, "MLS"));
        on("GET", "/matrix/edit", r -> matrixPage(r, "Add/edit listings"));
        // The offices are the brokers whose office key equals the member's.
        on("GET", "/getofficesbymember/{member_number}", r -> agent(r.var("member_number")).map(a -> {
            JsonArray results = new JsonArray();
            data.brokers.stream().filter(b -> text(b, "officekey").equals(text(a, "office_key"))).forEach(b -> {
                JsonObject office = new JsonObject();
                office.add("client_id", a.get("member_number"));
                // office_id is the broker's 1-based position in the data set, so it changes if
                // that list's order changes.
                office.addProperty("office_id", data.brokers.indexOf(b) + 1);
                office.add("brokercode", b.get("officekey"));
                office.add("officename", b.get("name"));
                results.add(office);
            });
            JsonObject out = new JsonObject();
            out.add("results", results);
            return Reply.ok(out);
        }).orElse(Reply.error(404, "No such member")));
        on("GET", "/mopx/start", r -> {
            JsonObject out = new JsonObject();
            // mopKey chooses the property type, and an empty term lists all of that type's pages.
            out.addProperty("mop", mopKey(r));
            out.add("result", mopPages(mopKey(r), ""));
            return Reply.ok(out);
        });
        on("GET", "/member/dashboard", r -> {
            JsonObject out = new JsonObject();
            // The dashboard's most-used tools are the same MOP pages as /mopx/start; the other
            // lists are empty.
            out.addProperty("mop", mopKey(r));
            out.add("most_used_tools", mopPages(mopKey(r), ""));
            out.add("mls_platinum", new JsonArray());
            out.add("quick_access", new JsonArray());
            return Reply.ok(out);
        });
        on("GET", "/mopx/search", r -> {
            // Remembered so mopKey prefers this type on the user's next start or dashboard.
            mopSearches.put(r.userId, r.param("mop"));
            return Reply.ok(mopPages(r.param("mop"), r.param("term")));
        });
        on("GET", "/cma", r -> {
            JsonArray list = new JsonArray();
            // Only the caller's CMAs, leaving out previews (preview "1").
            cmas.values().stream().filter(c -> text(c, "userid").equals(r.userId) && !"1".equals(text(c, "preview"))).forEach(c -> {
                JsonObject item = c.deepCopy();
                // The posted request is left out of the list; /cma/criteria/{id} answers it
                // instead.
                item.remove("request");
                list.add(item);
            });
            JsonObject out = new JsonObject();
            out.add("result", list);
            return Reply.ok(out);
        });
        on("POST", "/cma/v2", this::saveCma);
        on("DELETE", "/cma/{id}", r -> {
            JsonObject c = cmas.get(intVar(r, "id"));
            // A CMA of another user is answered as missing rather than forbidden.
            if (c == null || !text(c, "userid").equals(r.userId)) return Reply.error(404, "No such CMA");
            cmas.remove(intVar(r, "id"));
            return ok();
        });
        // The listing's documents array names the document; a listing without one gives 404.
        on("GET", "/documents/{mls_number}/{id}/document.pdf", r -> find(r.var("mls_number")).flatMap(l -> l.has("documents")
                ? java.util.stream.StreamSupport.stream(l.getAsJsonArray("documents").spliterator(), false).map(JsonElement::getAsJsonObject)
                        .filter(d -> text(d, "id").equals(r.var("id"))).findFirst() : Optional.<JsonObject>empty())
                .map(d -> pdf(text(d, "name"))).orElse(Reply.error(404, "No such document")));
        // Found by id alone, with no check of its user, unlike the list, delete and criteria
        // routes.
        on("GET", "/cma/{id}/report.pdf", r -> Optional.ofNullable(cmas.get(intVar(r, "id")))
                .map(c -> pdf("CMA " + text(c, "address") + " for " + text(c, "client_name"))).orElse(Reply.error(404, "No such CMA")));
        on("GET", "/cma/criteria/{id}", r -> {
            JsonObject c = cmas.get(intVar(r, "id"));
            // Only the owner reads the criteria; anyone else gets 404.
            if (c == null || !text(c, "userid").equals(r.userId)) return Reply.error(404, "No such CMA");
            JsonObject request = c.getAsJsonObject("request");
            // A request without a subject object reads as an empty subject, whose fields below
            // come out null.
            JsonObject subject = request.has("subject") ? request.getAsJsonObject("subject") : new JsonObject();
            JsonObject out = new JsonObject();
            out.addProperty("cma_id", text(c, "id"));
            out.add("harid", subject.get("harid"));
            out.add("mlsnum", subject.get("mlsnum"));
            out.add("client", request.get("client"));
            out.add("subject", cmaSubject(subject));
            out.add("criteria", request.get("criteria"));
            // file_url is a relative path that absolute() turns into a URL by its
            // /cma/N/report.pdf pattern.
            out.add("preview", c.get("file_url"));
            return Reply.ok(out);
        });
        // memberLink answers the relative /matrix link, which absolute() turns into a URL.
        on("GET", "/editlink/{member_number}", r -> memberLink(r, "/matrix/edit"));
        on("GET", "/matrixlink/{member_number}", r -> memberLink(r, "/matrix"));
        // For any other first segment this answers 404 itself rather than falling through. A
        // three-segment GET route registered later whose last segment is "agentview" would never
        // run.
        on("GET", "/{type}/{mls_num}/agentview", r -> isListingType(r.var("type"))
                ? find(r.var("mls_num")).map(l -> Reply.ok(agentView(r, l))).orElse(Reply.error(404, "No such listing"))
                : Reply.error(404, "Not served by the API stand-in: GET " + r.path));
        // The full report is a one-page PDF naming the MLS number and address.
        on("GET", "/report/{mls_num}", r -> find(r.var("mls_num"))
                .map(l -> pdf("Full report " + text(l, "mlsnum") + " " + text(l, "address"))).orElse(Reply.error(404, "No such listing")));
        on("GET", "/listing/{har_id}/archive", this::archive);
        on("POST", "/listing/{mls_num}", this::updateListing);
        on("GET", "/branded/{user_id}", r -> {
            JsonArray list = new JsonArray();
            // Lists requests in which the path's user is either the consumer or the agent.
            brandedRequests.values().stream().filter(q -> requestInvolves(q, r.var("user_id"))).forEach(list::add);
            JsonObject out = status("ok");
            out.add("data", list);
            return Reply.ok(out);
        });
        on("GET", "/branded/{user_id}/{request_id}", r -> {
            JsonObject q = brandedRequests.get(intVar(r, "request_id"));
            JsonArray list = new JsonArray();
            // A request that is not this user's gives an empty list, not 404.
            if (q != null && requestInvolves(q, r.var("user_id"))) list.add(q);
            JsonObject out = status("ok");
            out.add("data", list);
            return Reply.ok(out);
        });
        // The request goes to the agent named in the path, and the consumer is the caller.
        on("POST", "/branded/{member_number}", r -> agent(r.var("member_number")).map(a -> {
            JsonObject q = new JsonObject();
            int id = ids.incrementAndGet();
            q.addProperty("id", id);
            q.addProperty("type", "branded");
            q.addProperty("status", "pending");
            // The token must accompany every later approve, decline, cancel or delete.
            q.addProperty("token_key", UUID.randomUUID().toString());
            q.addProperty("connected", "0");
            q.addProperty("requested_date", LocalDateTime.now().format(DATE_TIME));
            q.add("agent", brandedAgent(a));
            q.add("consumer", brandedConsumer(r.userId));
            brandedRequests.put(id, q);
            return ok();
        }).orElse(Reply.error(404, "No such agent")));
        // withBrandedRequest checks the token and that the caller is one of the two sides before
        // changing anything.
        on("POST", "/branded/approve/{request_id}/{token}", r -> withBrandedRequest(r, q -> {
            q.addProperty("status", "approved");
            q.addProperty("connected", "1");
            q.addProperty("connect_date", LocalDateTime.now().format(DATE_TIME));
            JsonObject connection = new JsonObject();
            connection.add("member_number", q.getAsJsonObject("agent").get("member_number"));
            connection.add("connect_date", q.get("connect_date"));
            // Approving connects the consumer to the agent, replacing any earlier connection, so
            // signIn will report this agent.
            connections.put(text(q.getAsJsonObject("consumer"), "userid"), connection);
        }));
        // Only the status changes; the request stays listed.
        on("POST", "/branded/decline/{request_id}/{token}", r -> withBrandedRequest(r, q -> q.addProperty("status", "declined")));
        // Cancel and the DELETE below both drop the request entirely.
        on("POST", "/branded/cancel/{request_id}/{token}", r -> withBrandedRequest(r, q -> brandedRequests.remove(q.get("id").getAsInt())));
        on("DELETE", "/branded/request/{request_id}/{token}", r -> withBrandedRequest(r, q -> brandedRequests.remove(q.get("id").getAsInt())));
        on("GET", "/contacts/useractivity", r -> Reply.ok(customerActivity(r, null)));
        on("GET", "/contacts/useractivity/{user_id}", r -> Reply.ok(customerActivity(r, r.var("user_id"))));
        on("GET", "/contacts/clientlistings/{client_id}", r -> {
            // The client's viewed listings, whoever asks; no connection is checked.
            List<Integer> seen = new ArrayList<>(visited.getOrDefault(r.var("client_id"), new LinkedHashSet<>()));
            // Listed in data-set order, not in viewing order.
            List<JsonObject> listings = data.listings.stream().filter(l -> seen.contains(l.get("id").getAsInt())).collect(Collectors.toList());
            return Reply.ok(Listings.search(marked(r, listings), r.params));
        });
        on("GET", "/leads/{member_number}/{lead_type}/{lead_id}", r -> {
            JsonObject lead = leads.get(intVar(r, "lead_id"));
            // A lead of another member is answered as missing. The path's lead_type is not
            // checked.
            if (lead == null || !text(lead, "member_number").equals(r.var("member_number"))) return Reply.error(404, "No such lead");
            JsonObject detail = lead.deepCopy();
            // mlnum repeats mlsnum under the other name the detail view reads.
            detail.add("mlnum", lead.get("mlsnum"));
            // 0 when the lead's MLS number no longer names a listing.
            detail.addProperty("harid", find(text(lead, "mlsnum")).map(l -> l.get("harid").getAsInt()).orElse(0));
            // Showing leads and all others get different subject prefixes.
            detail.addProperty("subject", ("showing".equals(text(lead, "leadtype")) ? "Showing request: " : "Question: ") + text(lead, "address"));
            detail.add("date", lead.get("entrydate"));
            detail.addProperty("from", (text(lead, "firstname") + " " + text(lead, "lastname")).trim());
            detail.add("property", lead.get("address"));
            JsonObject out = new JsonObject();
            out.add("detail", detail);
            return Reply.ok(out);
        });
        // Leads are flagged, not removed, so restore can clear the flag; leadsOf hides only "1".
        on("POST", "/leads/delete/{lead_id}", r -> markLead(r, "deleted", "1"));
        on("POST", "/leads/spam/{lead_id}", r -> markLead(r, "spam", "1"));
        on("POST", "/leads/unread/{lead_id}", r -> markLead(r, "unread", "1"));
        on("POST", "/leads/restore/{lead_id}", r -> markLead(r, "deleted", "0"));
        // an email to a listing's agent (EmailTarget.Listing) is a lead of that agent's
        on("POST", "/leads/emailagentlist/{mls_num}", r -> addLead(r, "email", r.var("mls_num"), r.params));
        // An open-house video request becomes a showing lead for the listing's agent.
        on("POST", "/leads/openhousevideo/{mls_number}", r -> addLead(r, "showing", r.var("mls_number"), r.params));
        // Registered after the literal /leads/delete, spam, unread, restore and emailagentlist
        // paths, so those win. Every posted field overwrites the lead's own; lead_type is not
        // checked.
        on("POST", "/leads/{lead_type}/{lead_id}", r -> {
            JsonObject lead = leads.get(intVar(r, "lead_id"));
            if (lead == null) return Reply.error(404, "No such lead");
            r.params.forEach(lead::addProperty);
            return ok();
        });

        // contacts
        on("GET", "/contacts/myagents", r -> {
            // the agent the user is connected with, and the agents whose invitation the user has (the app lists
            // "allagents" as invitations, each with its invite token: the agents' kept contacts they invited)
            JsonArray all = new JsonArray();
            // Stays null unless the user is connected to one of the data set's agents.
            JsonObject mine = null;
            for (JsonObject a : data.agents) {
                JsonObject info = agentInfo(a, connections.get(r.userId));
                // A connection names a single member number, so at most one agent is marked
                // connected.
                if ("1".equals(text(info, "connected"))) mine = info;
                // The agent's kept contact whose id is the caller's user id, if the agent has one.
                JsonObject invited = contacts.getOrDefault(text(a, "member_number"), Map.of()).get(r.userId);
                // Only contacts the agent actually invited (they carry invite_token) count as
                // invitations.
                if (invited != null && invited.has("invite_token")) {
                    JsonObject invitation = info.deepCopy();
                    invitation.add("sent_date", invited.get("sent_date"));
                    invitation.add("token_key", invited.get("invite_token"));
                    all.add(invitation);
                }
            }
            JsonObject out = new JsonObject();
            // Gson stores a null value as JsonNull, so a user without an agent gets "myagent":
            // null.
            out.add("myagent", mine);
            out.add("allagents", all);
            return Reply.ok(out);
        });
        on("POST", "/contacts/connect/{member_number}/{user_id}", r -> {
            // Only the agent's existence is checked, and any earlier connection of that user is
            // replaced.
            if (agent(r.var("member_number")).isEmpty()) return Reply.error(404, "No such agent");
            JsonObject connection = new JsonObject();
            connection.addProperty("member_number", r.var("member_number"));
            connection.addProperty("connect_date", LocalDateTime.now().format(DATE_TIME));
            connections.put(r.var("user_id"), connection);
            JsonObject out = new JsonObject();
            out.addProperty("connected", "1");
            return Reply.ok(out);
        });
        on("DELETE", "/contacts/connect/{member_number}/{user_id}", r -> {
            JsonObject c = connections.get(r.var("user_id"));
            // Disconnecting needs the connection to be with this member, so a user's other agent
            // is not dropped by mistake.
            if (c == null || !text(c, "member_number").equals(r.var("member_number"))) return Reply.error(404, "Not connected");
            connections.remove(r.var("user_id"));
            return ok();
        });
        on("GET", "/contacts/status/{user_id}", r -> {
            JsonObject out = new JsonObject();
            // "connected" means connected to any agent, not a particular one.
            out.addProperty("status", connections.containsKey(r.var("user_id")) ? "connected" : "none");
            return Reply.ok(out);
        });
        on("GET", "/contacts/status/{member_number}/{user_id}/{token}", r -> {
            // Invite: an agent's invitation of a kept contact (the link's key), the agent, and the invitee: their account of
            // the app, or one still to be set up (status Z) made from the contact; "active" once they are connected
            JsonObject contact = contacts.getOrDefault(r.var("member_number"), Map.of()).get(r.var("user_id"));
            // The invitation needs the agent's kept contact, the agent itself, and a token equal
            // to the contact's invite_token; any missing piece gives the same 404.
            Optional<JsonObject> agent = agent(r.var("member_number"));
            if (contact == null || agent.isEmpty() || !r.var("token").equals(text(contact, "invite_token"))) return Reply.error(404, "No such invitation");
            // The caller's current connection, if any; it decides active or pending below.
            JsonObject connection = connections.get(r.var("user_id"));
            // the link signs the invitee in (the app keeps this userinfo as its session)
            JsonObject invitee = user(r.var("user_id")).map(this::signIn).orElseGet(() -> {
                // An invitee without an account is described from the contact, with status Z.
                JsonObject z = new JsonObject();
                for (String key : new String[]{"userid", "firstname", "lastname", "email"}) z.add(key, contact.get(key));
                z.addProperty("status", "Z");
                return z;
            });
            JsonObject out = new JsonObject();
            // Active only when connected to this very agent; otherwise pending.
            out.addProperty("status", connection != null && text(connection, "member_number").equals(r.var("member_number")) ? "active" : "pending");
            out.add("realtor", agentInfo(agent.get(), connection));
            out.add("userinfo", invitee);
            return Reply.ok(out);
        });
        on("GET", "/contacts/connect/{realtor_id}", r -> {
            JsonArray list = new JsonArray();
            // Each connected customer of this agent becomes one row.
            connections.forEach((user, c) -> {
                if (!text(c, "member_number").equals(r.var("realtor_id"))) return;
                JsonObject customer = new JsonObject();
                customer.addProperty("userid", user);
                // A connection whose user no longer exists still gives a row, with only the id and
                // connection fields.
                data.users.stream().filter(u -> text(u, "userid").equals(user)).findFirst().ifPresent(u -> {
                    customer.add("screenname", u.get("screenname"));
                    customer.addProperty("fullname", (text(u, "firstname") + " " + text(u, "lastname")).trim());
                    customer.add("lastname", u.get("lastname"));
                    customer.add("email", u.get("email"));
                    customer.add("photo", u.get("photo"));
                });
                customer.addProperty("connected", "1");
                customer.add("connect_date", c.get("connect_date"));
                list.add(customer);
            });
            // and the kept contacts the agent invited who are not connected with them yet
            contacts.getOrDefault(r.var("realtor_id"), Map.of()).values().stream().filter(k -> k.has("sent_date")
                    && !text(connections.getOrDefault(text(k, "userid"), new JsonObject()), "member_number").equals(r.var("realtor_id"))).forEach(k -> {
                        // Invited contacts (they have sent_date) not yet connected to this agent
                        // are listed as well, with connected "0".
                        JsonObject customer = new JsonObject();
                        for (String key : new String[]{"userid", "fullname", "lastname", "email", "photo", "sent_date"}) customer.add(key, k.get(key));
                        customer.addProperty("connected", "0");
                        list.add(customer);
                    });
            // total counts both kinds of rows.
            JsonObject out = status("ok");
            out.addProperty("total", list.size());
            out.add("list", list);
            return Reply.ok(out);
        });
        // Answers the caller's own kept contact or connected customer; see contactProfile.
        on("GET", "/contacts/profile/contact/{contact_uid}", r -> contactProfile(r, r.var("contact_uid")));
        on("GET", "/contacts/{member_number}", r -> {
            JsonArray list = new JsonArray();
            // getOrDefault keeps this read from creating an entry.
            contacts.getOrDefault(r.var("member_number"), Map.of()).values().forEach(list::add);
            JsonObject out = new JsonObject();
            out.add("list", list);
            return Reply.ok(out);
        });
        // Add and update share addContact, which decides by cid whether a contact is new.
        on("POST", "/contacts/{realtor_id}", r -> addContact(r, r.var("realtor_id")));
        on("POST", "/contacts/update/{realtor_id}", r -> addContact(r, r.var("realtor_id")));
        on("POST", "/contacts/clients/{member_number}", r -> addContact(r, r.var("member_number")));
        on("DELETE", "/contacts/{realtor_id}/{user_id}", r ->
                contacts.getOrDefault(r.var("realtor_id"), new LinkedHashMap<>()).remove(r.var("user_id")) == null
                        ? Reply.error(404, "No such contact") : ok());

        // leads: showing requests and callbacks go to the listing's agent
        on("POST", "/leads/showing", r -> addLead(r, "showing", r.param("mlnum"), r.params));
        // A GET that creates a lead: a callback request becomes an email lead for the listing's
        // agent.
        on("GET", "/leads/callback", r -> addLead(r, "email", r.param("mlsnum"), r.params));
        // Registered after the literal /leads/callback so that path is not taken as a member
        // number.
        on("GET", "/leads/{member_number}", r -> leadsOf(r, null));
        // a contact's leads: those that this user sent to the agent
        on("GET", "/leads/{member_number}/{user_id}", r -> leadsOf(r, r.var("user_id")));

        // agents, brokers, schools
        on("GET", "/member", this::searchAgents);
        // Registered after /member/dashboard, which would otherwise be taken as an agent key.
        on("GET", "/member/{agent_key_or_member_number}", r -> agent(r.var("agent_key_or_member_number"))
                .map(a -> Reply.ok(agentDetails(a))).orElse(Reply.error(404, "No such agent")));
        // AgentRecommendationsContainer: all the agent's recommendations
        on("GET", "/member/recommendation/{agent_key}", r -> agent(r.var("agent_key"))
                .map(a -> Reply.ok(agentRecommendations(List.of(a), Integer.MAX_VALUE, "results"))).orElse(Reply.error(404, "No such agent")));
        // BusinessCardContainer: the card's QR code (an image of the stand-in's photos) and the card's page to share
        on("GET", "/member/business_card/{agent_key}", r -> agent(r.var("agent_key")).map(a -> {
            // The QR code is one of the generated photos, named after the agent's key; /card/{key}
            // is only the link to share.
            JsonObject card = new JsonObject();
            card.addProperty("link", r.base + "/photos/card-" + text(a, "agentkey") + ".png");
            card.addProperty("share_url", r.base + "/card/" + text(a, "agentkey"));
            return Reply.ok(card);
        }).orElse(Reply.error(404, "No such agent")));
        on("GET", "/broker", r -> {
            // Each filter applies only when its parameter is given.
            List<JsonObject> found = data.brokers.stream()
                    .filter(b -> blank(r.param("officecity")) || text(b, "city").equalsIgnoreCase(r.param("officecity")))
                    .filter(b -> blank(r.param("officezip")) || text(b, "zip").equals(r.param("officezip")))
                    .filter(b -> blank(r.param("officename")) || text(b, "name").toLowerCase(Locale.US).contains(r.param("officename").toLowerCase(Locale.US)))
                    .collect(Collectors.toList());
            JsonArray firms = new JsonArray();
            // paged applies start and max, while total below counts everything found.
            paged(found, r).forEach(b -> {
                JsonObject f = new JsonObject();
                f.add("OfficeKey", b.get("officekey"));
                f.add("OfficeName", b.get("name"));
                f.add("OfficeCity", b.get("city"));
                f.add("OfficeLogo", b.get("photo"));
                firms.add(f);
            });
            JsonObject out = new JsonObject();
            out.addProperty("total", found.size());
            out.add("firms", firms);
            return Reply.ok(out);
        });
        // a broker's office, or an affiliate firm's (Find a pro's results open both here, the affiliate's by its type_key)
        on("GET", "/broker/{broker_id}", r -> java.util.stream.Stream.concat(data.brokers.stream(), data.affiliates.stream().filter(a -> text(a, "type").equals("firm")).map(a -> {
                    // An affiliate firm is given officekey = its type_key on a copy, so it is
                    // found by the same filter as the brokers and the data set is not changed.
                    JsonObject office = a.deepCopy();
                    office.add("officekey", a.get("type_key"));
                    return office;
                })).filter(b -> text(b, "officekey").equals(r.var("broker_id"))).findFirst()
                .map(b -> Reply.ok(brokerDetails(b))).orElse(Reply.error(404, "No such broker")));
        on("GET", "/broker/{broker_id}/agents", r -> {
            JsonObject out = new JsonObject();
            // An unknown broker id is not answered with 404: brokerDetails gets an empty object
            // and its agents are matched against that.
            JsonArray agents = brokerDetails(data.brokers.stream().filter(b -> text(b, "officekey").equals(r.var("broker_id")))
                    .findFirst().orElse(new JsonObject())).getAsJsonObject("agent").getAsJsonArray("all");
            JsonArray kept = new JsonArray();
            agents.forEach(a -> {
                // No designation given keeps every agent; otherwise the designation must match
                // ignoring case.
                if (blank(r.param("designation")) || text(a.getAsJsonObject(), "designation").equalsIgnoreCase(r.param("designation"))) {
                    kept.add(a);
                }
            });
            out.add("agents", kept);
            return Reply.ok(out);
        });
        on("GET", "/affiliate/category", r -> {
            JsonArray out = new JsonArray();
            // Category and group code are joined with '|' so distinct() keeps one entry per pair,
            // then split back.
            data.affiliates.stream().map(a -> text(a, "category") + "|" + text(a, "listgroupcode")).distinct().forEach(c -> {
                String name = c.substring(0, c.indexOf('|')), type = c.substring(c.indexOf('|') + 1);
                JsonObject category = new JsonObject();
                category.addProperty("name", name);
                category.addProperty("type", type);
                // Counts the affiliates of this category name, whatever their group code.
                category.addProperty("total_members", String.valueOf(data.affiliates.stream().filter(a -> text(a, "category").equals(name)).count()));
                // A relative photo path that absolute() turns into a URL.
                category.addProperty("image", "/photos/category-" + type + ".png");
                out.add(category);
            });
            return Reply.ok(out);
        });
        on("GET", "/affiliate", r -> {
            String name = r.param("name").toLowerCase(Locale.US);
            String category = r.param("category");
            List<JsonObject> found = data.affiliates.stream()
                    .filter(a -> blank(r.param("city")) || text(a, "city").equalsIgnoreCase(r.param("city")))
                    .filter(a -> blank(r.param("zip")) || text(a, "zip").equals(r.param("zip")))
                    .filter(a -> name.isEmpty() || text(a, "name").toLowerCase(Locale.US).contains(name))
                    .filter(a -> blank(category) || text(a, "listgroupcode").equalsIgnoreCase(category) || text(a, "category").equalsIgnoreCase(category))
                    .collect(Collectors.toList());
            JsonArray list = new JsonArray();
            paged(found, r).forEach(list::add);
            JsonObject out = new JsonObject();
            out.addProperty("total", found.size());
            out.add("data", list);
            return Reply.ok(out);
        });
        on("GET", "/school", this::searchSchools);
        on("GET", "/school/best_schools/{school_lvl}", r -> {
            JsonArray results = new JsonArray();
            // The path's level is the grade code (E, M or S), compared ignoring case.
            data.schools.stream().filter(x -> gradeCode(x).equalsIgnoreCase(r.var("school_lvl"))).forEach(results::add);
            JsonObject out = status("success");
            out.addProperty("max", results.size());
            out.add("results", results);
            out.addProperty("start", 0);
            out.addProperty("stop", results.size());
            out.addProperty("total", String.valueOf(results.size()));
            return Reply.ok(out);
        });
        on("GET", "/school/featured", r -> {
            JsonObject results = new JsonObject();
            // Results are keyed by the code; each level holds every school of that grade.
            for (String[] level : new String[][]{{"E", "Elementary"}, {"M", "Middle"}, {"S", "High"}}) {
                JsonArray list = new JsonArray();
                data.schools.stream().filter(x -> text(x, "grade").equals(level[1])).forEach(list::add);
                results.add(level[0], list);
            }
            JsonObject out = status("success");
            out.add("results", results);
            return Reply.ok(out);
        });
        on("GET", "/school/nearby", r -> {
            // lat and lng are required: parsing "" throws, which ApiStandIn.handle answers with a
            // 500.
            double lat = Double.parseDouble(r.param("lat")), lng = Double.parseDouble(r.param("lng"));
            // A radius in miles, 5 when none is given.
            double radius = blank(r.param("radius")) ? 5 : Double.parseDouble(r.param("radius"));
            JsonArray results = new JsonArray();
            // each with its level's code as grade (E, M, S), the school types the nearby screen's tabs filter by
            data.schools.stream().filter(s -> schoolMiles(lat, lng, s) <= radius).forEach(s -> {
                // A copy, so rewriting grade to its code does not change the data set's school.
                JsonObject school = s.deepCopy();
                String grade = text(s, "grade");
                // Example: "Middle" becomes "M". A grade outside the three names is sent as it is.
                school.addProperty("grade", grade.equals("Elementary") ? "E" : grade.equals("Middle") ? "M" : grade.equals("High") ? "S" : grade);
                results.add(school);
            });
            JsonObject out = new JsonObject();
            out.addProperty("total", results.size());
            out.add("results", results);
            return Reply.ok(out);
        });

        // Registered after the literal /school/featured and /school/nearby so those win; this one
        // answers an HTML page.
        on("GET", "/school/{id}", r -> data.schools.stream().filter(s -> text(s, "id").equals(r.var("id"))).findFirst()
                .map(s -> page(text(s, "name"), List.of(text(s, "grade") + " school, grades " + text(s, "grade_span"),
                        text(s, "address") + ", " + text(s, "city") + ", " + text(s, "state") + " " + text(s, "zipcode"), text(s, "district_name"))))
                .orElse(Reply.error(404, "No such school")));

        // live events and showings (RemoteApi events/..., LiveEventApi v2/events/...): the data set's events
        // fall on days counted from today, in the events' time zone; those before today are the archive
        on("GET", "/events", r -> {
            // archive=1 lists only past events; otherwise only today's and later ones.
            boolean archive = "1".equals(r.param("archive"));
            JsonArray events = new JsonArray();
            data.liveEvents.stream()
                    .filter(e -> blank(r.param("eventtype")) || text(e, "event_type").equals(r.param("eventtype")))
                    .filter(e -> isPast(e) == archive)
                    .forEach(e -> events.add(liveEvent(r, e)));
            JsonObject out = new JsonObject();
            out.add("events", events);
            return Reply.ok(out);
        });
        // the host's stream test (preview=1): an event of theirs running from now, on one of their listings
        on("POST", "/events", r -> {
            // Only stream tests are created; any other POST /events gets 404.
            if (!"1".equals(r.param("preview"))) return Reply.error(404, "Not served by the API stand-in: POST /events");
            String key = user(r.userId).map(u -> text(u, "agentkey")).orElse("");
            // The first listing of the caller's own, found by their agent key; a user without a
            // key has none.
            Optional<JsonObject> listing = data.listings.stream().filter(l -> !key.isEmpty() && text(l, "agentlistid").equals(key)).findFirst();
            // Users without a listing of their own cannot test a stream.
            if (listing.isEmpty()) return Reply.error(403, "Only a listing agent tests a stream");
            int id = ids.incrementAndGet();
            JsonObject e = new JsonObject();
            e.addProperty("id", id);
            e.add("listing_id", listing.get().get("id"));
            e.addProperty("event_type", "2");
            e.addProperty("name", "Stream test");
            e.addProperty("description", "");
            // day 0, minutes 0 and length 60 start the event now, so isOn reports it live for the
            // next hour.
            e.addProperty("day", 0);
            e.addProperty("minutes", 0);
            e.addProperty("length", 60);
            // Kept so liveEventById, and with it /events/{id} and the keys route, can find the
            // test.
            streamTests.add(e);
            JsonObject stream = new JsonObject();
            stream.addProperty("live_event_id", "le-" + id);
            // where viewers would watch the stream (HLS): the video service, which is not rebuilt (see com.opentok.android)
            stream.addProperty("play_back_url", r.base + "/events/" + id + "/stream.m3u8");
            JsonObject out = new JsonObject();
            // The event id is sent as a string.
            out.addProperty("event_id", String.valueOf(id));
            out.addProperty("view_url", r.base + "/events/" + id);
            out.add("stream_data", stream);
            return Reply.ok(out);
        });
        // the showings (events of type 3) of the user's own listings
        on("GET", "/events/mylistingsshowing", r -> {
            String key = user(r.userId).map(u -> text(u, "agentkey")).orElse("");
            JsonArray showings = new JsonArray();
            // Showings are events of type 3. Only those whose listing belongs to the caller (by
            // agent key) are listed.
            data.liveEvents.stream().filter(e -> text(e, "event_type").equals("3")).forEach(e -> find(text(e, "listing_id"))
                    .filter(l -> !key.isEmpty() && text(l, "agentlistid").equals(key)).ifPresent(l -> {
                        JsonObject s = new JsonObject();
                        s.add("eventid", e.get("id"));
                        s.add("eventname", e.get("name"));
                        s.add("fullstreetaddress", l.get("address"));
                        for (String k : new String[]{"city", "state", "zip"}) s.add(k, l.get(k));
                        // A relative photo path that absolute() turns into a URL.
                        s.addProperty("photoprimary", "/photos/listing-" + text(l, "id") + "-1.png");
                        // Date and time as yyyy-MM-dd kk:mm:ss, built by eventDateTime.
                        s.addProperty("fromdate", eventDateTime(e, "start"));
                        s.addProperty("todate", eventDateTime(e, "end"));
                        // The agent is the caller themself, found by their own key.
                        agent(key).ifPresent(a -> {
                            s.addProperty("agentname", text(a, "firstname") + " " + text(a, "lastname"));
                            s.addProperty("member_number", text(a, "member_number"));
                            s.add("agentkey", a.get("agentkey"));
                            s.add("photoUrl", a.get("photo"));
                        });
                        showings.add(s);
                    }));
            JsonObject out = new JsonObject();
            out.add("showings", showings);
            return Reply.ok(out);
        });
        // Agent showings: the listings the member shows in the data set's showings
        on("GET", "/listing/showing/{member_number}", r -> Reply.ok(Listings.search(marked(r,
                ownListings(keys(agent(r.var("member_number")).map(List::of).orElse(List.of()))).get(4)), r.params)));
        // AgentBrokerTeamListingsResponse: the listings of an agent (type member, by key), an office (by key) or a team (by id), by kind
        on("GET", "/listing/overview/{id}", r -> {
            // The type parameter chooses whose listings: one member, an office's agents, or a
            // team's.
            List<JsonObject> agents = switch (r.param("type")) {
                case "member" -> agent(r.var("id")).map(List::of).orElse(List.of());
                case "office" -> data.agents.stream().filter(a -> text(a, "office_key").equals(r.var("id"))).collect(Collectors.toList());
                case "team" -> teamMembers(r.var("id"));
                default -> List.of();
            };
            // An unknown type or id gives 404.
            if (agents.isEmpty()) return Reply.error(404, "No such " + r.param("type") + " " + r.var("id"));
            // Five lists in a fixed order: sale, rent, sold, leased, showing.
            List<List<JsonObject>> kinds = ownListings(keys(agents));
            JsonObject out = new JsonObject();
            // The key names in the array below are taken by index, so they must follow
            // ownListings' order.
            for (int i = 0; i < kinds.size(); i++) {
                JsonArray list = new JsonArray();
                marked(r, kinds.get(i)).forEach(list::add);
                out.add(new String[]{"sale", "rent", "sold", "leased", "showing"}[i], list);
            }
            return Reply.ok(out);
        });
        // Test streams are found too. An eventtype parameter that does not match answers 404.
        on("GET", "/events/{id}", r -> liveEventById(r.var("id"))
                .filter(e -> blank(r.param("eventtype")) || text(e, "event_type").equals(r.param("eventtype")))
                .map(e -> Reply.ok(liveEventDetails(r, e))).orElse(Reply.error(404, "No such event")));
        on("GET", "/v2/events/{id}/status", r -> liveEventById(r.var("id")).map(e -> {
            JsonObject status = new JsonObject();
            status.addProperty("active", isPast(e) ? 3 : isOn(e) ? 2 : 1); // LiveEventStatus ids: ended, live, idle
            JsonObject out = new JsonObject();
            out.addProperty("success", true);
            out.add("data", status);
            return Reply.ok(out);
        }).orElse(Reply.error(404, "No such event")));

        // the video session's keys for an event that has not ended: the host (the listing's agent) gets a
        // publisher's, anyone a subscriber's; the session is the event's stream, the token names who asks for what
        on("GET", "/events/keys/{id}/{role}", r -> liveEventById(r.var("id")).map(e -> {
            // The role comes from the path.
            String role = r.var("role");
            // An event whose day is before today has no session to join.
            if (isPast(e)) return Reply.error(410, "The event has ended");
            // Anyone may subscribe; only the host (is_hosting "1", the listing's agent) may
            // publish, and any other role gets 403.
            if (!role.equals("subscriber") && !(role.equals("publisher") && liveEvent(r, e).get("is_hosting").getAsString().equals("1")))
                return Reply.error(403, "Only the host publishes");
            JsonObject keys = new JsonObject();
            // Derived from the request's base URL, so it differs for each host and port the client
            // used.
            keys.addProperty("tokbox_api_key", "local-" + r.base.hashCode());
            // The same "le-" id as stream_data's live_event_id, so session and stream line up.
            keys.addProperty("session_id", "le-" + text(e, "id"));
            // The token is Base64 of the session, role and user after a fixed prefix, so the same
            // caller, event and role always get the same token.
            keys.addProperty("access_token", "T1==" + Base64.getEncoder().encodeToString(
                    ("session_id=le-" + text(e, "id") + "&role=" + role + "&user=" + r.userId).getBytes(StandardCharsets.UTF_8)));
            JsonObject out = new JsonObject();
            out.addProperty("status", "success");
            out.add("data", keys);
            return Reply.ok(out);
        }).orElse(Reply.error(404, "No such event")));

        // an ended event's recording: silent sound of its length (as the audio tours'), no picture
        on("GET", "/events/{id}/video/{asset_id}", r -> liveEventById(r.var("id")).filter(e -> isPast(e) && e.has("video_assets"))
                .flatMap(e -> e.getAsJsonArray("video_assets").asList().stream().map(JsonElement::getAsJsonObject)
                        .filter(v -> text(v, "asset_id").equals(r.var("asset_id"))).findFirst())
                .map(v -> wav((int) number(v, "duration"))).orElse(Reply.error(404, "No such recording")));

        // car mode: listings and home values in the box around the car, and the lots at its position
        on("GET", "/check_listings.php", r -> {
            // All four bounds are required; a missing one throws on parse and becomes a 500.
            double nwLat = Double.parseDouble(r.param("map_tools_nwlat")), nwLng = Double.parseDouble(r.param("map_tools_nwlng"));
            double seLat = Double.parseDouble(r.param("map_tools_selat")), seLng = Double.parseDouble(r.param("map_tools_selng"));
            JsonArray results = new JsonArray();
            JsonArray homeValues = new JsonArray();
            for (JsonObject l : data.listings) {
                double lat = gps(l, 0), lng = gps(l, 1);
                // The north-west corner holds the larger latitude and smaller longitude, so a
                // point is kept when seLat ≤ lat ≤ nwLat and nwLng ≤ lng ≤ seLng.
                if (lat > nwLat || lat < seLat || lng < nwLng || lng > seLng) continue;
                JsonObject pin = new JsonObject();
                pin.addProperty("latitude", lat);
                pin.addProperty("longitude", lng);
                // Sold homes are sent as home values with id, price and address; the rest as
                // listing pins with their MLS number.
                if (Listings.isSold(l)) {
                    pin.add("id", l.get("id"));
                    pin.add("price", l.get("price"));
                    pin.add("address", l.get("address"));
                    homeValues.add(pin);
                } else {
                    pin.add("mlsnum", l.get("mlsnum"));
                    results.add(pin);
                }
            }
            JsonObject out = new JsonObject();
            out.add("result", results);
            out.add("homevalues", homeValues);
            // found counts only the listing pins, not the home values.
            out.addProperty("found", results.size());
            return Reply.ok(out);
        });
        on("GET", "/get_polygons.php", r -> {
            // a lot of about 30 m around each listing within 30 m of the point, as WKT (longitude first)
            double lat = Double.parseDouble(r.param("latitude")), lng = Double.parseDouble(r.param("longitude"));
            // The point's lots, as WKT strings.
            JsonArray polygons = new JsonArray();
            for (JsonObject l : data.listings) {
                JsonArray at = l.getAsJsonArray("gps");
                // Converts miles to metres (1609.34 per mile) and skips listings farther than 30 m
                // away.
                if (miles(lat, lng, at) * 1609.34 > 30) continue;
                // d is 0.00015°, about 17 m of latitude, so each lot is a square about 33 m
                // across.
                double la = gps(l, 0), lo = gps(l, 1), d = 0.00015;
                // WKT lists longitude first, and the ring repeats its first corner to close it.
                polygons.add(String.format(Locale.US, "POLYGON((%f %f,%f %f,%f %f,%f %f,%f %f))",
                        lo - d, la - d, lo + d, la - d, lo + d, la + d, lo - d, la + d, lo - d, la - d));
            }
            JsonObject out = status("ok");
            out.add("poly", polygons);
            return Reply.ok(out);
        });

        // the other hosts: Foursquare venues (v2/venues/), ParcelStream
        on("GET", "/v2/venues/explore", r -> {
            // the data set's venues of the query's category within radius (metres) of ll
            String[] at = r.param("ll").split(",");
            // ll must be "lat,lng"; anything else gives 400.
            if (at.length != 2) return Reply.error(400, "ll is required");
            double lat = Double.parseDouble(at[0].trim()), lng = Double.parseDouble(at[1].trim());
            // Metres here, unlike the mile radii of the school and agent searches.
            double radius = blank(r.param("radius")) ? 1000 : Double.parseDouble(r.param("radius"));
            JsonArray items = new JsonArray();
            for (JsonObject v : data.venues) {
                JsonArray location = new JsonArray();
                location.add(v.get("lat"));
                location.add(v.get("lng"));
                // Converts miles to metres to compare with the radius.
                if (miles(lat, lng, location) * 1609.34 > radius) continue;
                // The query names a venue category, compared ignoring case.
                if (!blank(r.param("query")) && !text(v, "category").equalsIgnoreCase(r.param("query"))) continue;
                JsonObject loc = new JsonObject();
                for (String key : new String[]{"address", "city", "state", "postalCode", "lat", "lng"}) loc.add(key, v.get(key));
                JsonObject venue = new JsonObject();
                venue.add("id", v.get("id"));
                venue.add("name", v.get("name"));
                venue.add("location", loc);
                JsonObject item = new JsonObject();
                item.add("venue", venue);
                items.add(item);
            }
            // A single "recommended" group holds every venue found.
            JsonObject group = new JsonObject();
            group.addProperty("name", "recommended");
            group.add("items", items);
            JsonArray groups = new JsonArray();
            groups.add(group);
            JsonObject meta = new JsonObject();
            meta.addProperty("code", 200);
            JsonObject response = new JsonObject();
            response.add("groups", groups);
            JsonObject out = new JsonObject();
            out.add("meta", meta);
            out.add("response", response);
            return Reply.ok(out);
        });
        on("GET", "/getByGeometry.aspx", r -> {
            // This local object hides the data field inside the lambda; the answer is always an
            // empty row list.
            JsonObject data = new JsonObject();
            data.add("Row", new JsonArray());
            JsonObject results = new JsonObject();
            results.add("Data", data);
            JsonObject response = new JsonObject();
            response.add("Results", results);
            response.addProperty("status", "ok");
            JsonObject out = new JsonObject();
            out.add("Response", response);
            return Reply.ok(out);
        });
        // An empty body makes ApiStandIn.handle send -1 as the content length.
        on("GET", "/api/dmp_auth_layers", r -> new Reply(200, null, new byte[0], "text/plain"));
        on("GET", "/photos/{name}", r -> photo(r.var("name")));
        on("GET", "/shorturl", r -> {
            // A blank url gives 400 and no key is used up.
            if (blank(r.param("url"))) return Reply.error(400, "url is required");
            // Keys are the count so far plus one, in base 36.
            String key = Integer.toString(shortUrls.size() + 1, 36);
            shortUrls.put(key, r.param("url"));
            JsonObject result = status("ok");
            // The short URL is built on r.base, and /s/{key} answers it with a redirect.
            result.addProperty("value", r.base + "/s/" + key);
            JsonObject out = new JsonObject();
            out.addProperty("url", r.param("url"));
            out.add("result", result);
            return Reply.ok(out);
        });
        // an agent's branded-app link to share: opened, it asks to connect with the agent (HarDeepLinkHelper's connect_ab_link)
        on("GET", "/dynamiclink", r -> agent(r.param("member_number")).map(a -> {
            // The link carries the agent's member number; the deep link's action asks to connect
            // with them.
            JsonObject out = new JsonObject();
            out.addProperty("link", "https://www.homes.example/dynamiclink?action=connect_ab_link&membernumber=" + text(a, "member_number"));
            return Reply.ok(out);
        }).orElse(Reply.error(404, "No such member")));
        // a scanned "har:" code's text (params) names an open house (openhouse=ID): the visitor signs in to it
        on("POST", "/qrcode/scan", r -> {
            // Finds the first "openhouse=" followed by word characters in the scanned text.
            java.util.regex.Matcher named = java.util.regex.Pattern.compile("openhouse=(\\w+)").matcher(r.param("params"));
            // Text without an open-house id leaves "" here.
            String id = named.find() ? named.group(1) : "";
            // The first listing whose openhouses array holds that id; nothing is kept about the
            // sign-in.
            Optional<JsonObject> listing = data.listings.stream().filter(l -> l.has("openhouses") && l.getAsJsonArray("openhouses").asList().stream()
                    .anyMatch(o -> text(o.getAsJsonObject(), "openhouse_id").equals(id))).findFirst();
            JsonObject out = status(listing.isPresent() ? "ok" : "error");
            // The message names the listing's address, or says the code named nothing.
            out.addProperty("message", listing.map(l -> "You are signed in to the open house at " + text(l, "address") + ".").orElse("This code names no open house."));
            return Reply.ok(out);
        });
        on("GET", "/s/{key}", r -> {
            // The key must have been issued by /shorturl.
            String target = shortUrls.get(r.var("key"));
            // 302 with Location set to the target and an empty body.
            return target == null ? Reply.error(404, "No such short URL") : new Reply(302, null, new byte[0], "text/plain", target);
        });

        // explore: neighborhoods, schools' typeahead, find-a-pro form data, high-rises, apartments, mortgage center
        on("GET", "/recommendai/neighborhoods", r -> {
            // the data set's subdivisions with their listings for sale and average price
            JsonArray results = new JsonArray();
            // One entry per distinct subdivision of the listings.
            data.listings.stream().map(l -> text(l, "subdivision")).distinct().forEach(n -> {
                // All the subdivision's listings, whatever their type or status.
                List<JsonObject> in = data.listings.stream().filter(l -> text(l, "subdivision").equals(n)).collect(Collectors.toList());
                JsonObject hood = new JsonObject();
                hood.addProperty("id", neighborhoodId(n));
                hood.addProperty("name", n);
                // City and zip come from the subdivision's first listing.
                hood.addProperty("city", text(in.get(0), "city"));
                hood.addProperty("zip_code", text(in.get(0), "zip"));
                // sale_count counts every listing of the subdivision, including leases and sold
                // ones.
                hood.addProperty("sale_count", String.valueOf(in.size()));
                // Average of all those prices, truncated toward zero by the cast to long.
                hood.addProperty("avg_price", String.valueOf((long) in.stream().mapToDouble(l -> number(l, "price")).average().orElse(0)));
                hood.addProperty("url", neighborhoodUrl(r, n));
                // its outline: the box around its listings, half a kilometre wider on each side (WKT: lng lat)
                double south = in.stream().mapToDouble(l -> gps(l, 0)).min().orElse(0) - 0.005;
                // 0.005° of latitude is about 0.55 km, the margin added on each side of the box.
                double north = in.stream().mapToDouble(l -> gps(l, 0)).max().orElse(0) + 0.005;
                double west = in.stream().mapToDouble(l -> gps(l, 1)).min().orElse(0) - 0.005;
                double east = in.stream().mapToDouble(l -> gps(l, 1)).max().orElse(0) + 0.005;
                // WKT with longitude first, going round the box and closing at the start.
                hood.addProperty("poly_string", String.format(Locale.US, "POLYGON((%f %f,%f %f,%f %f,%f %f,%f %f))",
                        west, south, east, south, east, north, west, north, west, south));
                results.add(hood);
            });
            JsonObject out = new JsonObject();
            out.add("results", results);
            return Reply.ok(out);
        });
        // Schools first, then cities. A blank term matches nothing, because words() rejects it.
        on("GET", "/schools/typeahead", r -> {
            // schools whose name, and cities whose name, start a word with the term
            String term = r.param("term").toLowerCase(Locale.US);
            JsonArray list = new JsonArray();
            // A name matches when one of its words starts with the term.
            data.schools.stream().filter(x -> words(text(x, "name"), term)).forEach(x -> {
                JsonObject item = new JsonObject();
                item.addProperty("type", "school");
                item.addProperty("value", text(x, "name"));
                item.addProperty("school_id", text(x, "id"));
                item.addProperty("city", text(x, "city"));
                item.addProperty("district", text(x, "district_name"));
                item.addProperty("district_id", text(x, "district"));
                list.add(item);
            });
            // Cities are taken from the schools, each once.
            data.schools.stream().map(x -> text(x, "city")).distinct().filter(c -> words(c, term)).forEach(c -> {
                JsonObject item = new JsonObject();
                item.addProperty("type", "city");
                item.addProperty("value", c);
                item.addProperty("city", c);
                list.add(item);
            });
            JsonObject out = status("success");
            out.add("data", list);
            return Reply.ok(out);
        });
        // the teams of the data set's agents (all in its one region), each with its members counted; the data set
        // holds no blog posts: find a pro's agents tab shows its teams and no blog section
        on("GET", "/team/random_by_location", r -> {
            JsonArray teams = new JsonArray();
            // Each team id appears once, taken from agents that have a team.
            data.agents.stream().filter(a -> a.has("team")).map(a -> text(a.getAsJsonObject("team"), "id")).distinct().forEach(id -> {
                // Never empty: the id came from an agent of that team.
                List<JsonObject> members = teamMembers(id);
                JsonObject team = new JsonObject();
                team.addProperty("team_id", id);
                // Name and logo come from the first member found.
                team.add("team_name", members.get(0).getAsJsonObject("team").get("name"));
                team.addProperty("total", String.valueOf(members.size()));
                team.add("team_logo", members.get(0).getAsJsonObject("team").get("team_logo"));
                teams.add(team);
            });
            JsonObject out = new JsonObject();
            out.add("teams", teams);
            return Reply.ok(out);
        });
        // TeamDetailsContainer: the data set's agents of the team as its members, its leader's office as its broker,
        // the members' listings counted and the first of their recommendations
        on("GET", "/team/{team_id}", r -> {
            // An id that no agent's team names gives 404.
            List<JsonObject> members = teamMembers(r.var("team_id"));
            if (members.isEmpty()) return Reply.error(404, "No such team");
            JsonObject out = new JsonObject();
            // The team id must be numeric; parseInt throws otherwise, which becomes a 500.
            out.addProperty("id", Integer.parseInt(r.var("team_id")));
            JsonArray list = new JsonArray();
            for (JsonObject a : members) {
                JsonObject team = a.getAsJsonObject("team");
                // Written for every member; they share the team, so the last one leaves the same
                // value.
                out.add("name", team.get("name"));
                out.add("logo", team.get("team_logo"));
                JsonObject m = new JsonObject();
                // Member fields are renamed to the names the team page reads.
                for (String key : new String[]{"member_number", "agentkey", "firstname", "lastname", "rating", "mls_plantinum", "phone", "email"}) m.add(key, a.get(key));
                m.add("rating_survey_num", a.get("survey_nums"));
                m.add("designations", a.get("designation"));
                m.add("photourl", a.get("photo"));
                m.add("team_leader", team.get("team_leader"));
                list.add(m);
                // Only the leader (team_leader "1") sets team_leader and the broker.
                if (!"1".equals(text(team, "team_leader"))) continue;
                out.add("team_leader", a.get("member_number"));
                // The broker is the leader's office; a leader without one leaves the team with no
                // broker.
                office(a).ifPresent(b -> {
                    JsonObject broker = new JsonObject();
                    broker.add("office_key", b.get("officekey"));
                    broker.add("office_name", b.get("name"));
                    broker.add("office_street_name", b.get("address"));
                    broker.add("office_city", b.get("city"));
                    // The office's state comes from the team record, not from the broker.
                    broker.add("office_state", team.get("state"));
                    broker.add("office_zip", b.get("zip"));
                    broker.add("latitude", b.getAsJsonArray("gps").get(0));
                    broker.add("longitude", b.getAsJsonArray("gps").get(1));
                    broker.add("office_logo", b.get("photo"));
                    out.add("broker", broker);
                });
            }
            out.add("members", list);
            // Counted over all members' listings, with COUNTS as the names.
            out.add("listings_count", listingCounts(keys(members), COUNTS));
            // The newest RECOMMENDATIONS_SHOWN recommendations under "result";
            // /team/{id}/recommendations gives all of them.
            out.add("testimonial", agentRecommendations(members, RECOMMENDATIONS_SHOWN, "result"));
            return Reply.ok(out);
        });
        // AgentRecommendationsContainer: all the recommendations of the team's agents
        on("GET", "/team/{team_id}/recommendations", r -> {
            List<JsonObject> members = teamMembers(r.var("team_id"));
            // Integer.MAX_VALUE means all of them, under "results".
            return members.isEmpty() ? Reply.error(404, "No such team") : Reply.ok(agentRecommendations(members, Integer.MAX_VALUE, "results"));
        });
        // the listings the team's agents show in the data set's showings
        on("GET", "/team/{team_id}/showings", r -> Reply.ok(Listings.search(marked(r, ownListings(keys(teamMembers(r.var("team_id")))).get(4)), r.params)));
        // Always empty.
        on("GET", "/blog/latest", r -> Reply.ok(new JsonArray()));
        on("GET", "/trec/verify", r -> {
            // a claim of a profile: the TREC license number must be one of the data set's agents'
            boolean known = data.agents.stream().anyMatch(a -> text(a, "trec").equals(r.param("trec_number")));
            // "ok" only when some agent's trec equals the number sent.
            JsonObject out = status(known ? "ok" : "error");
            out.addProperty("message", known ? "" : "No agent holds TREC license " + r.param("trec_number"));
            return Reply.ok(out);
        });
        on("GET", "/form_data/cld", r -> {
            // designations (with the data set's agents holding each), cultures and languages
            JsonObject out = new JsonObject();
            // Three lists, each copied from formData and given an agent count.
            for (String kind : new String[]{"designations", "cultures", "languages"}) {
                JsonArray list = new JsonArray();
                for (JsonElement e : data.formData.getAsJsonArray(kind)) {
                    JsonObject item = e.getAsJsonObject().deepCopy();
                    if (kind.equals("designations")) {
                        // Each agent has one designation, matched exactly.
                        item.addProperty("agent_count", data.agents.stream().filter(a -> text(a, "designation").equals(text(item, "short_name"))).count());
                    } else {
                        // Cultures and languages are lists, checked with holds() ignoring case.
                        item.addProperty("agent_count", data.agents.stream().filter(a -> holds(a, kind, text(item, "short_name"))).count());
                    }
                    list.add(item);
                }
                out.add(kind, list);
            }
            return Reply.ok(out);
        });
        on("GET", "/highrise", r -> {
            // buildings by name or address, and their cities and zip codes, matching the term
            String term = r.param("term").toLowerCase(Locale.US);
            JsonArray list = new JsonArray();
            Set<String> places = new LinkedHashSet<>();
            // Buildings first; the places found while scanning are added after them.
            for (JsonObject h : data.highRises) {
                // A word of the name starting with the term, or the address containing it. An
                // empty term matches every address, so it lists every building.
                if (words(text(h, "name"), term) || text(h, "address").toLowerCase(Locale.US).contains(term)) {
                    JsonObject item = new JsonObject();
                    item.addProperty("id", text(h, "id"));
                    item.addProperty("type", "highrise");
                    item.addProperty("name", text(h, "name"));
                    item.addProperty("address", text(h, "address"));
                    item.addProperty("url", r.base + "/highrise/" + text(h, "id"));
                    list.add(item);
                }
                // Each city and zip is collected once, because the set drops repeats.
                if (words(text(h, "city"), term)) places.add("city|" + text(h, "city"));
                // Zips match by prefix, so an empty term matches every zip.
                if (text(h, "zip").startsWith(term)) places.add("zipcode|" + text(h, "zip"));
            }
            places.forEach(p -> {
                JsonObject item = new JsonObject();
                item.addProperty("type", p.substring(0, p.indexOf('|')));
                item.addProperty("name", p.substring(p.indexOf('|') + 1));
                list.add(item);
            });
            JsonObject out = new JsonObject();
            out.add("highrise", list);
            return Reply.ok(out);
        });
        on("GET", "/highrise/listview", r -> {
            // the buildings of a city or zip code, sorted by sort_by, paged by start/max
            List<JsonObject> found = data.highRises.stream()
                    .filter(h -> blank(r.param("city")) || text(h, "city").equalsIgnoreCase(r.param("city")))
                    .filter(h -> blank(r.param("zip_code")) || text(h, "zip").equals(r.param("zip_code")))
                    .sorted((x, y) -> {
                        // sort_by picks zip_code, city, or name for anything else.
                        String by = r.param("sort_by");
                        String field = by.equals("zip_code") ? "zip" : by.equals("city") ? "city" : "name";
                        int c = text(x, field).compareToIgnoreCase(text(y, field));
                        // Ties on the chosen field are broken by name.
                        return c != 0 ? c : text(x, "name").compareToIgnoreCase(text(y, "name"));
                    })
                    .collect(Collectors.toList());
            JsonArray results = new JsonArray();
            // The page comes from start and max; total below counts everything found.
            List<JsonObject> page = paged(found, r);
            page.forEach(h -> {
                JsonObject item = h.deepCopy();
                item.addProperty("url", r.base + "/highrise/" + text(h, "id"));
                results.add(item);
            });
            int start = blank(r.param("start")) ? 0 : Integer.parseInt(r.param("start"));
            JsonObject out = status("success");
            out.addProperty("start", start);
            // stop is start plus the number of results on this page.
            out.addProperty("stop", start + page.size());
            // Echoes max when given, else the full count.
            out.addProperty("max", blank(r.param("max")) ? found.size() : Integer.parseInt(r.param("max")));
            out.addProperty("total", found.size());
            out.add("results", results);
            return Reply.ok(out);
        });
        on("GET", "/highrise/{id}", r -> data.highRises.stream().filter(h -> text(h, "id").equals(r.var("id"))).findFirst()
                .map(h -> page(text(h, "name"), List.of(text(h, "address") + ", " + text(h, "city") + " " + text(h, "zip"),
                        text(h, "floors") + " floors, " + text(h, "units") + " units, " + text(h, "pent_houses") + " penthouses",
                        "Built in " + text(h, "year_built"), text(h, "description"))))
                .orElse(Reply.error(404, "No such building")));
        on("GET", "/apartment/apartmentlist", r -> {
            JsonArray out = new JsonArray();
            data.apartments.forEach(a -> {
                JsonObject community = new JsonObject();
                // Only name and id, for the search form's community picker.
                community.add("name", a.get("name"));
                community.add("apartmentid", a.get("apartmentid"));
                out.add(community);
            });
            return Reply.ok(out);
        });
        on("GET", "/apartment/companylist", r -> {
            JsonArray out = new JsonArray();
            // Each management company appears once.
            data.apartments.stream().map(a -> text(a, "management")).distinct().forEach(m -> {
                JsonObject company = new JsonObject();
                company.addProperty("ManagementName", m);
                out.add(company);
            });
            return Reply.ok(out);
        });
        on("GET", "/apartment", this::searchApartments);
        on("GET", "/apartment/{apartment_id}", r -> data.apartments.stream().filter(a -> text(a, "apartmentid").equals(r.var("apartment_id"))).findFirst()
                .map(a -> Reply.ok(apartmentDetails(a))).orElse(Reply.error(404, "No such apartment community")));
        on("GET", "/mortgage", r -> {
            // the articles and this week's rates
            JsonObject out = new JsonObject();
            // The data set's articles, together with the latest rates below.
            out.add("articles", data.mortgage.get("articles"));
            out.add("rates", latestRates());
            return Reply.ok(out);
        });
        on("GET", "/mortgage/articles", r -> {
            JsonObject out = new JsonObject();
            out.add("articles", data.mortgage.get("articles"));
            return Reply.ok(out);
        });
        on("GET", "/mortgage/rates", r -> {
            // each week's rates with the 30-year rate's trend against the week before
            JsonArray weeks = data.mortgage.getAsJsonArray("rates");
            JsonArray out = new JsonArray();
            for (int i = 0; i < weeks.size(); i++) {
                // A copy, so adding trend does not change the data set's week.
                JsonObject week = weeks.get(i).getAsJsonObject().deepCopy();
                double now = number(week, "mortgage_rates_30");
                // The list runs newest first, so index i + 1 is the week before. The oldest week
                // compares with itself and reads "same".
                double before = i + 1 < weeks.size() ? number(weeks.get(i + 1).getAsJsonObject(), "mortgage_rates_30") : now;
                // Example: 6.5 now against 6.25 the week before gives "up".
                week.addProperty("trend", now > before ? "up" : now < before ? "down" : "same");
                out.add(week);
            }
            JsonObject rates = new JsonObject();
            rates.add("rates", out);
            return Reply.ok(rates);
        });
        on("GET", "/mortgage_rates", r -> {
            JsonObject out = new JsonObject();
            // Only the latest week's 30-year rate.
            out.add("initial_rate", latestRates().get("mortgage_rates_30"));
            return Reply.ok(out);
        });
        on("GET", "/mortgage/calculators", r -> {
            JsonObject out = new JsonObject();
            out.add("calculators", data.mortgage.get("calculators"));
            return Reply.ok(out);
        });
        on("GET", "/mortgage/faqs", r -> {
            JsonObject out = new JsonObject();
            out.add("faqs", data.mortgage.get("faqs"));
            return Reply.ok(out);
        });
        on("GET", "/dictionary/mortgage/{term}", r -> {
            // terms starting with the term (the screen browses by letter), then those containing it
            String term = r.var("term").toLowerCase(Locale.US);
            JsonArray out = new JsonArray();
            List<JsonObject> terms = new ArrayList<>();
            data.mortgage.getAsJsonArray("dictionary").forEach(e -> terms.add(e.getAsJsonObject()));
            // Terms starting with the text come first.
            terms.stream().filter(t -> text(t, "termname").toLowerCase(Locale.US).startsWith(term)).forEach(out::add);
            // Then terms that contain it elsewhere, so no term appears twice.
            terms.stream().filter(t -> !text(t, "termname").toLowerCase(Locale.US).startsWith(term)
                    && text(t, "termname").toLowerCase(Locale.US).contains(term)).forEach(out::add);
            return Reply.ok(out);
        });

        // the ad SDK's server, for the app key in the path: ElvizaInternal's init config (the app's demand
        // partners to set up, its site, whether ad quality runs) and MediationManager's config for one ad slot
        on("GET", "/adserver/ssp/v4/getinitconfig/{app_key}/{sdk_version}", r -> adApp(r.var("app_key")).map(app -> {
            // AppSiteDetail carries the app's name and domain.
            JsonObject site = new JsonObject();
            site.addProperty("AppName", text(app, "app_name"));
            site.addProperty("AppDomain", text(app, "app_domain"));
            JsonObject config = new JsonObject();
            config.add("AppSiteDetail", site);
            config.addProperty("country", text(app, "country"));
            // The flag set by ApiStandIn.setAdQuality, off until set.
            config.addProperty("isAdQualityEnabled", adQuality);
            config.addProperty("adQualityKey", text(app, "ad_quality_key"));
            JsonArray partners = new JsonArray();
            for (JsonElement e : app.getAsJsonArray("partners")) {
                JsonObject partner = adPartner(e.getAsJsonObject());
                // The init config leaves out the adapter class name; the per-slot config keeps it.
                partner.remove("mediator_class_name");
                partners.add(partner);
            }
            config.add("demandPartners", partners);
            return Reply.ok(config);
        }).orElse(Reply.error(404, "No such app key")));
        // An unknown app key gives 404.
        on("POST", "/adserver/ssp/v4/getconfig/{app_key}/{sdk_version}", r -> adApp(r.var("app_key")).map(app -> {
            // the slot's format: the ad unit's type (before its "_p" placement number; the SDK asks
            // "inview" for a 300x250 banner) and the size's numbers ("BANNER_320_50" is 320x50)
            Map<String, String> body = r.body();
            // Text before "_p": "inview_p2" gives "inview". An ad_unit without "_p" stays whole.
            String type = body.getOrDefault("ad_unit", "").split("_p")[0];
            // The last two digit runs of the size: "BANNER_320_50" gives 320 and 50.
            java.util.regex.Matcher size = java.util.regex.Pattern.compile("(\\d+)\\D+(\\d+)$").matcher(body.getOrDefault("size", ""));
            // Example: ad_unit "inview_p1" with size BANNER_300_250 gives "banner|300x250". No
            // size gives "banner|".
            String format = (type.equals("inview") ? "banner" : type) + "|" + (size.find() ? size.group(1) + "x" + size.group(2) : "");
            JsonObject config = new JsonObject();
            for (JsonElement e : app.getAsJsonArray("partners")) {
                JsonObject p = e.getAsJsonObject();
                boolean serves = false;
                // A partner serves the slot only when one of its formats equals that string
                // exactly.
                for (JsonElement f : p.getAsJsonArray("formats")) serves |= f.getAsString().equals(format);
                if (!serves) continue;
                JsonObject partner = adPartner(p);
                // ad_format keeps the requested type with the size: "inview|300x250" in the
                // example, not "banner|…".
                partner.addProperty("ad_format", type + format.substring(format.indexOf('|')));
                partner.add("yield", p.get("yield"));
                // The placement is sent as ad_placement here and as placement_id in the init
                // config.
                if (partner.has("placement_id")) partner.add("ad_placement", partner.remove("placement_id"));
                // Keyed by partner name, so a later partner with the same name replaces an earlier
                // one.
                config.add(text(p, "partner_name"), partner);
            }
            return Reply.ok(config);
        }).orElse(Reply.error(404, "No such app key")));

        // listing search and details by type ("listing" or "sold"), after every named path
        on("GET", "/{type}", r -> isListingType(r.var("type"))
                ? Reply.ok(Listings.search(marked(r, pool(r.var("type"), r.params)), r.params))
                : Reply.error(404, "Not served by the API stand-in: GET " + r.path));
        // Registered last so every named two-segment path wins; opening details also records the
        // listing as visited.
        on("GET", "/{type}/{mls_num}", r -> isListingType(r.var("type"))
                ? find(r.var("mls_num")).map(l -> Reply.ok(details(r, l))).orElse(Reply.error(404, "No such listing"))
                : Reply.error(404, "Not served by the API stand-in: GET " + r.path));
    }

    // --- sign-in

    /** The app sends the password's md5 (AppHelpers.md5), which is what the users keep; the login is the username or the email. */
    private Reply login(Request r) {
        // The username may carry an association prefix, which is removed below.
        String username = r.param("username");
        JsonObject through = null;
        // Only realtor sign-ins go through an association; other users sign in by username or
        // email alone.
        if ("realtor".equals(r.param("usertype"))) {
            // a member signs in through an association: its short name prefixes the username
            // ("FBCAR-ana"); an unprefixed username is the first association's
            int dash = username.indexOf('-');
            // Example: "FBCAR-ana" gives prefix "FBCAR" and username "ana". The first dash splits,
            // so a member username with its own dash needs a prefix.
            String prefix = dash < 0 ? null : username.substring(0, dash);
            // Association names match ignoring case; without a prefix, association id "1" is used.
            through = data.associations.stream()
                    .filter(a -> prefix == null ? text(a, "id").equals("1") : text(a, "name").equalsIgnoreCase(prefix))
                    .findFirst().orElse(null);
            // An unknown prefix gives 401 before any password is checked.
            if (through == null) return Reply.error(401, "No association " + prefix);
            if (prefix != null) username = username.substring(dash + 1);
        }
        // Effectively final copies for the lambda below.
        String name = username;
        JsonObject association = through;
        Optional<JsonObject> user = data.users.stream()
                .filter(u -> (text(u, "username").equalsIgnoreCase(name) || text(u, "email").equalsIgnoreCase(name))
                        && text(u, "password").equals(r.param("password"))
                        && (association == null || !blank(text(u, "member_number"))))
                .findFirst();
        return user.map(u -> {
            // Every successful sign-in issues a new session key.
            JsonObject out = signIn(u);
            if (association != null) {
                JsonObject info = new JsonObject();
                info.addProperty("id", text(association, "id"));
                info.addProperty("name", text(association, "name"));
                info.addProperty("long_name", text(association, "association"));
                info.addProperty("image", text(association, "logo"));
                // The association's short name, long name and logo, only for association sign-ins.
                out.add("association", info);
            }
            return Reply.ok(out);
        }).orElse(Reply.error(401, "Invalid username or password"));
    }

    /**
     * Social sign-in (SocialSignInData): the user is the one whose email the id_token names. A new
     * email signs up only once the terms are accepted (tos=1); until then the answer is tos_require.
     */
    private Reply socialSignIn(Request r) {
        // The token is read from the JSON body.
        String idToken = r.body().getOrDefault("id_token", "");
        // A JWT is header.payload.signature; only the payload, the second part, is read.
        String[] parts = idToken.split("\\.");
        // A token with fewer than two parts gives 401.
        if (parts.length < 2) return Reply.error(401, "id_token is required");
        // Java's URL-safe decoder accepts the payload without padding, and the claims are parsed
        // as a JSON object.
        JsonObject claims = com.google.gson.JsonParser.parseString(new String(
                java.util.Base64.getUrlDecoder().decode(parts[1]), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
        // The email claim alone picks the user.
        String email = text(claims, "email");
        if (blank(email)) return Reply.error(401, "The token names no email");
        // Existing users are matched ignoring case and are signed in with no tos check.
        Optional<JsonObject> known = data.users.stream().filter(u -> text(u, "email").equalsIgnoreCase(email)).findFirst();
        JsonObject user;
        if (known.isPresent()) {
            user = known.get();
        } else if (!"1".equals(r.body().get("tos"))) {
            // A new email without tos=1 gets status tos_require and no account.
            JsonObject out = status("tos_require");
            out.addProperty("message", "Please accept the terms of use.");
            return Reply.ok(out);
        } else {
            // A new consumer account made from the token's name claims, with no password.
            user = new JsonObject();
            user.addProperty("userid", String.valueOf(ids.incrementAndGet()));
            // The email also serves as the username.
            user.addProperty("username", email);
            user.addProperty("email", email);
            user.addProperty("firstname", text(claims, "given_name"));
            user.addProperty("lastname", text(claims, "family_name"));
            user.addProperty("screenname", text(claims, "name"));
            user.addProperty("member_type", "consumer");
            // Added to the data set, so later sign-ins find it.
            data.users.add(user);
        }
        // Like sign-up, the answer wraps the session under userinfo.
        JsonObject result = status("success");
        result.add("userinfo", signIn(user));
        return Reply.ok(result);
    }

    /**
     * The lower-case hex MD5 of the UTF-8 text: 32 characters.
     */
    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("MD5").digest(text.getBytes(java.nio.charset.StandardCharsets.UTF_8))) {
                // %02x prints a negative byte as its unsigned value, e.g. -1 as "ff", so each byte
                // gives exactly two digits.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            // Every Java platform provides MD5, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }

    /** A session: the user (UserContainer's fields) with a new key that expires in a day. */
    private JsonObject signIn(JsonObject user) {
        // The reply is a copy, so adding ukey and ets does not change the user.
        JsonObject out = user.deepCopy();
        // The password is left out of the reply only.
        out.remove("password");
        // Each sign-in adds a new key; older keys of the user stay until refreshed, logged out or
        // deleted.
        String key = UUID.randomUUID().toString();
        out.addProperty("ukey", key);
        // The expiry is in epoch seconds, a day ahead.
        out.addProperty("ets", String.valueOf(System.currentTimeMillis() / 1000 + 24 * 3600));
        // a user connected with an agent signs in with that agent's info
        JsonObject connection = connections.get(text(user, "userid"));
        // A connection to an agent that is no longer in the data set adds nothing.
        if (connection != null) agent(text(connection, "member_number")).ifPresent(a -> {
            out.addProperty("connected", "1");
            out.add("agentinfo", agentInfo(a, connection));
        });
        // Maps the key to the live user, so a refresh signs in with the user's current data.
        sessions.put(key, user);
        return out;
    }

    private Optional<JsonObject> user(String userId) {
        // Ids are compared as strings; "0", the anonymous caller, matches only a user with that
        // id.
        return data.users.stream().filter(u -> text(u, "userid").equals(userId)).findFirst();
    }

    // --- listings

    private static boolean isListingType(String type) {
        // Only these two first segments are listing searches; the catch-all routes answer 404 for
        // anything else.
        return type.equals("listing") || type.equals("sold");
    }

    private List<JsonObject> active() {
        // "Active" here means every listing that is not sold.
        return data.listings.stream().filter(l -> !Listings.isSold(l)).collect(Collectors.toList());
    }

    /**
     * /sold searches sold listings, /listing the others (and all with includesold=1, or when property_status names the
     * statuses wanted: a CMA's sold comparables are asked of /listing with property_status=s).
     */
    private List<JsonObject> pool(String type, Map<String, String> params) {
        // a school's listings: the homes the school serves
        String school = params.get("schoolid");
        // With a schoolid, only listings whose schools array names that school.
        List<JsonObject> listings = blank(school) ? data.listings : data.listings.stream().filter(l -> l.has("schools")
                && l.getAsJsonArray("schools").asList().stream().anyMatch(s -> s.getAsString().equals(school))).collect(Collectors.toList());
        // a team's or an agent's listings (their profiles' listings, all of a kind)
        Set<String> owners = !blank(params.get("teamid")) ? keys(teamMembers(params.get("teamid")))
                : !blank(params.get("AGENTLISTID")) ? Set.of(params.get("AGENTLISTID")) : null;
        // A teamid takes precedence over AGENTLISTID; with neither, the listings are not narrowed
        // by owner.
        if (owners != null) listings = listings.stream().filter(l -> owners.contains(text(l, "agentlistid"))).collect(Collectors.toList());
        // includesold=1 or any property_status returns sold and unsold together, as the Javadoc
        // describes.
        if ("1".equals(params.get("includesold")) || !blank(params.get("property_status"))) return listings;
        boolean sold = type.equals("sold");
        // Otherwise /sold keeps sold listings and every other type keeps unsold ones.
        return listings.stream().filter(l -> Listings.isSold(l) == sold).collect(Collectors.toList());
    }

    private List<JsonObject> where(String field, String value, boolean sold) {
        // Exact field match; sold selects which side of Listings.isSold is kept.
        return data.listings.stream().filter(l -> text(l, field).equals(value) && Listings.isSold(l) == sold).collect(Collectors.toList());
    }

    Optional<JsonObject> find(String idOrMls) {
        // Matches MLS number, id or HAR id. When a value matches different listings' fields, the
        // first in data-set order wins.
        return data.listings.stream().filter(l -> text(l, "mlsnum").equals(idOrMls) || text(l, "id").equals(idOrMls)
                || text(l, "harid").equals(idOrMls)).findFirst();
    }

    /** Copies of the listings as the user sees them: bookmarked, with a note, photo URL. */
    private List<JsonObject> marked(Request r, List<JsonObject> listings) {
        // favs(r) creates an empty set for a new user, so the lookup below is safe.
        Set<Integer> favs = favs(r);
        Map<Integer, String> userNotes = notes.getOrDefault(r.userId, Map.of());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : listings) {
            // Each listing is copied, so none of the additions or removals below touch the data
            // set.
            JsonObject c = l.deepCopy();
            int id = c.get("id").getAsInt();
            // "1" or "0" as strings.
            c.addProperty("bookmarked", favs.contains(id) ? "1" : "0");
            if (userNotes.containsKey(id)) c.addProperty("note", userNotes.get(id));
            // The photo is always the listing's first generated image, as a relative path that
            // absolute() turns into a URL.
            c.addProperty("photo", "/photos/listing-" + id + "-1.png");
            // Listings whose agent is not in the data set get no agent fields.
            agent(text(l, "agentlistid")).ifPresent(a -> {
                c.addProperty("agent", text(a, "firstname") + " " + text(a, "lastname"));
                c.add("agentphoto", a.get("photo"));
                c.add("mls_platinum", a.get("mls_plantinum"));
            });
            // Description and schools are left out of list rows; details() adds them back for one
            // listing.
            c.remove("description");
            c.remove("schools");
            out.add(c);
        }
        return out;
    }

    private List<JsonObject> byId(Request r, Map<String, Set<Integer>> sets) {
        // getOrDefault keeps this read from creating an entry.
        Set<Integer> wanted = sets.getOrDefault(r.userId, Set.of());
        return data.listings.stream().filter(l -> wanted.contains(l.get("id").getAsInt())).collect(Collectors.toList());
    }

    private Reply bookmarks(Request r) {
        // an agent reads a client's favorites (clientid): only a client connected with them
        String owner = r.userId;
        // With a clientid, an agent reads that client's favorites instead of their own.
        if (!blank(r.param("clientid"))) {
            JsonObject c = connections.get(r.param("clientid"));
            // The client must be connected to the caller's member number; otherwise 403.
            if (c == null || !text(c, "member_number").equals(user(r.userId).map(u -> text(u, "member_number")).orElse(""))) {
                return Reply.error(403, "Not a client of this agent");
            }
            owner = r.param("clientid");
        }
        // getOrDefault, so reading another user's favorites never creates entries for them.
        Set<Integer> ownerFavs = favorites.getOrDefault(owner, Set.of());
        Map<Integer, JsonObject> ownerFolders = folders.getOrDefault(owner, Map.of());
        Set<Integer> wanted = new LinkedHashSet<>();
        String fids = r.param("fids");
        // No fids means every favorite.
        if (blank(fids)) {
            wanted.addAll(ownerFavs);
        } else {
            for (String fid : Listings.split(fids)) {
                if (fid.equals("0")) wanted.addAll(ownerFavs); // the default folder, "All Favorites"
                // A non-numeric fid throws and becomes a 500. Folder ids start above 100, so fid
                // "0" never names a folder.
                JsonObject folder = ownerFolders.get(Integer.parseInt(fid));
                if (folder != null) folder.getAsJsonArray("listings").forEach(e -> wanted.add(e.getAsInt()));
            }
        }
        // In data-set order, each listing once.
        List<JsonObject> listings = data.listings.stream().filter(l -> wanted.contains(l.get("id").getAsInt())).collect(Collectors.toList());
        // Only the sort parameter reaches Listings.search, so other request filters do not apply
        // here.
        return Reply.ok(Listings.search(marked(r, listings), Map.of("sort", r.param("sort"))));
    }

    private Reply similar(Request r, String mls) {
        // Same city and type, excluding the listing itself; sold and unsold are mixed.
        return find(mls).map(l -> Reply.ok(Listings.search(marked(r, data.listings.stream()
                .filter(o -> o != l && text(o, "city").equals(text(l, "city")) && text(o, "type").equals(text(l, "type")))
                .collect(Collectors.toList())), r.params))).orElse(Reply.error(404, "No such listing"));
    }

    /** The similar listings route's sections: its key, and the listing type it holds. */
    private static final String[][] SIMILAR_KINDS = {{"sale", "sale"}, {"rent", "lease"}, {"sold", "sale"}};

    /** Listings of the kind in the same city as l (the similar listings of one section). */
    private List<JsonObject> similarOf(JsonObject l, String[] kind) {
        // Example: the "sold" section keeps sold sale listings of the city, and "sale" keeps
        // unsold ones. The section name, kind[0], decides sold or unsold.
        return data.listings.stream().filter(o -> o != l && text(o, "city").equals(text(l, "city"))
                && text(o, "type").equals(kind[1]) && Listings.isSold(o) == kind[0].equals("sold"))
                .collect(Collectors.toList());
    }

    /** A listing's details: its fields, photos, description, agent, office and schools. */
    private JsonObject details(Request r, JsonObject listing) {
        // Starts from the same decorated copy the list rows use.
        JsonObject out = marked(r, List.of(listing)).get(0);
        Set<Integer> seen = visited.computeIfAbsent(r.userId, k -> new LinkedHashSet<>());
        // Removing before adding moves a viewed listing to the end, so the set stays ordered by
        // most recent view.
        seen.remove(listing.get("id").getAsInt());
        seen.add(listing.get("id").getAsInt());
        // marked() removed the description; details put it back.
        out.add("description", listing.get("description"));
        int id = listing.get("id").getAsInt();
        JsonArray photos = new JsonArray();
        // Photo paths listing-{id}-1 to -{photos_count}, all served by /photos/{name}.
        for (int i = 1; i <= listing.get("photos_count").getAsInt(); i++) {
            JsonObject p = new JsonObject();
            p.addProperty("url", "/photos/listing-" + id + "-" + i + ".png");
            photos.add(p);
        }
        out.add("photos", photos);
        // the listing's documents, each served as a PDF by /documents/{mls}/{id}/document.pdf
        if (listing.has("documents")) {
            // A copy, so the added url does not change the data set.
            JsonArray documents = listing.getAsJsonArray("documents").deepCopy();
            documents.forEach(d -> d.getAsJsonObject().addProperty("url", r.base + "/documents/" + text(listing, "mlsnum") + "/" + text(d.getAsJsonObject(), "id") + "/document.pdf"));
            out.add("documents", documents);
        }
        // how many similar listings each section of the similar listings route holds
        JsonObject similar = new JsonObject();
        // The counts match the sections of /listing/{mls}/similiar because both use similarOf.
        similar.addProperty("sale", similarOf(listing, SIMILAR_KINDS[0]).size());
        similar.addProperty("lease", similarOf(listing, SIMILAR_KINDS[1]).size());
        similar.addProperty("sold", similarOf(listing, SIMILAR_KINDS[2]).size());
        out.add("similar", similar);
        // the listing's page on the site, in the form the app's deep links read (/{address}/sale_{mls})
        out.addProperty("share_url", "https://www.homes.example/" + text(listing, "address").toLowerCase(Locale.US).replace(' ', '-')
                + ("sale".equals(text(listing, "type")) ? "/sale_" : "/rent_") + text(listing, "mlsnum"));
        // Agent, team and office come only when the listing's agent is in the data set.
        agent(text(listing, "agentlistid")).ifPresent(a -> {
            out.add("agent_info", a.deepCopy());
            if (a.has("team")) out.add("team", a.get("team"));
            office(a)
                    .ifPresent(b -> out.add("office", b.deepCopy()));
        });
        // the General rows (the features block; the CMA takes its subject's Subdivision, Bedrooms, Stories, Year Built from them)
        JsonObject general = new JsonObject();
        for (String[] row : new String[][]{{"Property Type", "propertytype"}, {"Subdivision", "subdivision"}, {"Bedrooms", "bed"},
                {"Stories", "stories"}, {"Year Built", "yearbuilt"}, {"Lot Size", "lotsize"}, {"Garage", "garage"}}) {
            general.addProperty(row[0], text(listing, row[1]));
        }
        // Baths are full and half counts in one row.
        general.addProperty("Baths", text(listing, "fullbath") + " full, " + text(listing, "halfbath") + " half");
        out.add("general", general);
        // a reduced price: the reduction from the original price, and its share of it
        if (listing.has("original_price")) {
            // Example: original 400000 and price 380000 give a reduction of 20000.
            double original = number(listing, "original_price"), reduction = original - number(listing, "price");
            out.addProperty("price_reduction", (long) reduction);
            // Rounded to one decimal: 20000/400000 gives round(50.0)/10 = 5.0.
            out.addProperty("price_reduction_percentage", Math.round(reduction / original * 1000) / 10.0);
        }
        // a home for sale's monthly payment: this week's 30-year rate on the price less the down payment, and the tax
        if ("sale".equals(text(listing, "type")) && !Listings.isSold(listing)) {
            // The 30-year rate as a monthly fraction: 6.0 gives 0.005.
            double rate = number(latestRates(), "mortgage_rates_30"), monthly = rate / 1200;
            // Example: price 300000 with down_payment 20 gives a loan of 240000.
            double loan = number(listing, "price") * (1 - number(data.mortgage, "down_payment") / 100);
            // Standard 360-month amortisation: 240000 × 0.005 / (1 − 1.005^-360) rounds to 1439.
            long principalInterest = Math.round(loan * monthly / (1 - Math.pow(1 + monthly, -360)));
            // Yearly tax of rate% of the price, over 12 months: 300000/100/12 × 2.5 = 625. The
            // listing's own tax rate is used when it has a tax record.
            long tax = Math.round(number(listing, "price") / 100 / 12
                    * number(listing.has("tax") ? listing.getAsJsonObject("tax") : data.mortgage, "tax_rate"));
            JsonObject mortgage = new JsonObject();
            mortgage.addProperty("principalinterest", principalInterest);
            mortgage.addProperty("monthlytax", tax);
            mortgage.addProperty("monthlypayment", principalInterest + tax);
            mortgage.addProperty("rate", rate);
            mortgage.addProperty("term", 30);
            // The current calendar year.
            mortgage.addProperty("year", java.time.Year.now().getValue());
            out.add("mortgage", mortgage);
        }
        JsonArray schools = new JsonArray();
        // Every listing needs a schools array; a missing one throws and the request becomes a 500.
        for (JsonElement s : listing.getAsJsonArray("schools")) {
            // School ids not in the data set are skipped.
            data.schools.stream().filter(x -> text(x, "id").equals(s.getAsString())).findFirst().ifPresent(schools::add);
        }
        out.add("schools", schools);
        // opened from a recommendation (recommend_id): its status for the user
        JsonObject recommendation = text(listing, "id").equals(r.param("recommend_id")) ? recommendStatus(r.userId, listing) : null;
        // Added only when the listing was opened from a recommendation to this user.
        if (recommendation != null) out.add("recommend_status", recommendation);
        // what car mode reads aloud (ListingDetailsContainer.CarModeContainer), told from the listing
        JsonObject carMode = new JsonObject();
        // One spoken sentence built from the listing's facts.
        carMode.addProperty("listing_info", String.format(Locale.US, "%s, %s. %s bedrooms, %s bathrooms, %s square feet, %s.",
                text(listing, "address"), text(listing, "subdivision"), text(listing, "bed"), text(listing, "fullbath"), text(listing, "sqft"), text(listing, "price_label")));
        carMode.add("description", listing.get("description"));
        List<String> schoolNames = new ArrayList<>();
        schools.forEach(x -> schoolNames.add(text(x.getAsJsonObject(), "name")));
        // Empty when no school was found.
        carMode.addProperty("school", schoolNames.isEmpty() ? "" : "Schools: " + String.join(", ", schoolNames) + ".");
        out.add("carmode", carMode);
        JsonArray inFolders = new JsonArray();
        // The caller's folders that hold this listing.
        userFolders(r).values().stream().filter(f -> f.getAsJsonArray("listings").contains(listing.get("id"))).forEach(f -> {
            JsonObject folder = new JsonObject();
            folder.add("id", f.get("id"));
            folder.add("name", f.get("name"));
            inFolders.add(folder);
        });
        out.add("bookmark_folders", inFolders);
        // "1" when the user marked the listing not interested.
        out.addProperty("notinterest", notInterested.getOrDefault(r.userId, Set.of()).contains(id) ? "1" : "0");
        // the user's note on this favorite (PUT /bookmarks/{listing_id}), and whether an active listing takes showings
        String note = notes.getOrDefault(r.userId, Map.of()).get(id);
        // The note is only present when the user kept one.
        if (note != null) out.addProperty("bookmark_note", note);
        // Only a listing whose status is Active, in any case, takes showings.
        out.addProperty("schedule_showing", "active".equalsIgnoreCase(text(listing, "status")) ? "1" : "0");
        // the rows that a listing of the data set shows only with these: its virtual tour, its sale or lease
        // counterpart, an alert, its source, a video, the agent's sell-your-home card, its neighborhood (its page)
        for (String key : List.of("virtual_tours", "related_listing", "alert_message", "alert_url", "source", "gma_video", "sellyourhome")) {
            // Each of these optional fields is copied only when the listing has it.
            if (listing.has(key)) out.add(key, listing.get(key));
        }
        if (listing.has("neighborhood_info")) {
            // A copy with the neighborhood page's URL added.
            JsonObject neighborhood = listing.getAsJsonObject("neighborhood_info").deepCopy();
            neighborhood.addProperty("url", neighborhoodUrl(r, text(neighborhood, "subdivision")));
            out.add("neighborhood_info", neighborhood);
        }
        return out;
    }

    /** HarIdTranslationResponse: the home's active listing (its MLS number), else its sold one ("s"). */
    private static Reply translate(List<JsonObject> homes) {
        // Example: a home with a sold and an active listing gives the active one's MLS number with
        // htype "active". Only when every listing is sold is the first sold one used.
        return homes.stream().filter(l -> !Listings.isSold(l)).findFirst().or(() -> homes.stream().findFirst()).map(l -> {
            JsonObject out = new JsonObject();
            out.add("id", l.get("mlsnum"));
            out.addProperty("htype", Listings.isSold(l) ? "s" : "active");
            return Reply.ok(out);
        }).orElse(Reply.error(404, "No such home"));
    }

    /** Addresses, cities and zip codes of the listings that hold the query's words. */
    private Reply quickSearch(Request r) {
        // The query is trimmed and lower-cased; MLS numbers are compared against this lower-cased
        // text.
        String query = r.param("query").trim().toLowerCase(Locale.US);
        JsonArray results = new JsonArray();
        // An empty query answers total 0 rather than everything.
        if (query.isEmpty()) return Reply.ok(quickResults(results));
        Set<String> places = new LinkedHashSet<>();
        for (JsonObject l : data.listings) {
            String city = text(l, "city"), zip = text(l, "zip");
            // Address containing the query, or the exact MLS number.
            if (text(l, "address").toLowerCase(Locale.US).contains(query) || text(l, "mlsnum").equals(query)) {
                JsonObject item = new JsonObject();
                item.addProperty("type", "address");
                item.add("value", l.get("address"));
                item.addProperty("location", city + ", " + text(l, "state") + " " + zip);
                item.add("mlsnum", l.get("mlsnum"));
                item.add("for", l.get("type"));
                // s for sold, p for pending, a for all others.
                item.addProperty("list_type", Listings.isSold(l) ? "s" : "pending".equalsIgnoreCase(text(l, "status")) ? "p" : "a");
                results.add(item);
            }
            // Places are kept in a set as "type:value" pairs, so each city or zip appears once.
            if (city.toLowerCase(Locale.US).startsWith(query)) places.add("city:" + city);
            if (zip.startsWith(query)) places.add("zipcode:" + zip);
        }
        for (String place : places) {
            // Split at the first ':', where the type ends.
            String type = place.substring(0, place.indexOf(':')), value = place.substring(place.indexOf(':') + 1);
            JsonObject item = new JsonObject();
            item.addProperty("type", type);
            item.addProperty("value", value);
            // for_sale counts every unsold listing of the place, leases included, because active()
            // is only "not sold".
            item.addProperty("for_sale", String.valueOf(active().stream()
                    .filter(l -> text(l, type.equals("city") ? "city" : "zip").equals(value)).count()));
            results.add(item);
        }
        return Reply.ok(quickResults(results));
    }

    private static JsonObject quickResults(JsonArray results) {
        JsonObject out = new JsonObject();
        out.addProperty("total", results.size());
        out.add("results", results);
        return out;
    }

    private Reply recommend(Request r, boolean add) {
        // The JSON body must carry "id" (an array of listing ids or MLS numbers); otherwise 400.
        if (r.json == null || !r.json.isJsonObject() || !r.json.getAsJsonObject().has("id")) return Reply.error(400, "id is required");
        // The client's map is created even for a removal that ends up changing nothing.
        Map<Integer, JsonObject> client = recommendations.computeIfAbsent(r.var("user_id"), k -> new LinkedHashMap<>());
        for (JsonElement e : r.json.getAsJsonObject().getAsJsonArray("id")) {
            Optional<JsonObject> l = find(e.getAsString());
            // An unknown listing stops the loop with 404, but ids handled before it stay changed.
            if (l.isEmpty()) return Reply.error(404, "No such listing: " + e.getAsString());
            if (add) {
                // kept with the day it was made: the listing's label reads "Recommended on {date}"
                JsonObject recommendation = new JsonObject();
                recommendation.addProperty("status", "open");
                recommendation.addProperty("entrydate", LocalDateTime.now().format(DATE_TIME));
                // putIfAbsent keeps the earlier status and date when the listing is recommended
                // again.
                client.putIfAbsent(l.get().get("id").getAsInt(), recommendation);
            } else {
                client.remove(l.get().get("id").getAsInt());
            }
        }
        return ok();
    }

    /** The listings recommended to a user, each with its recommend_status. */
    private List<JsonObject> recommended(Request r, String user) {
        List<JsonObject> out = new ArrayList<>();
        // All listings are decorated, then only those recommended to the user are kept, in
        // data-set order.
        for (JsonObject l : marked(r, data.listings)) {
            JsonObject rs = recommendStatus(user, l);
            if (rs == null) continue;
            // The copy from marked() takes the status, so the kept recommendation is unchanged.
            l.add("recommend_status", rs);
            out.add(l);
        }
        return out;
    }

    /** The recommend_status of a listing recommended to the user (its recommend_id is the listing's id), with the day it was recommended, or null. */
    private JsonObject recommendStatus(String user, JsonObject l) {
        // getOrDefault keeps a read from creating an entry.
        JsonObject kept = recommendations.getOrDefault(user, Map.of()).get(l.get("id").getAsInt());
        if (kept == null) return null;
        JsonObject rs = kept.deepCopy();
        // recommend_id is the listing's own id, which details() compares with its recommend_id
        // parameter.
        rs.add("recommend_id", l.get("id"));
        rs.addProperty("name", "");
        return rs;
    }

    private Reply notInterested(Request r, boolean add) {
        // The caller's set is created even for a removal.
        Set<Integer> set = notInterested.computeIfAbsent(r.userId, k -> new LinkedHashSet<>());
        List<String> unknown = new ArrayList<>();
        // Unknown MLS numbers are collected, not fatal; the known ones are still applied.
        for (String mls : Listings.split(r.var("mls_numbers"))) {
            Optional<JsonObject> l = find(mls);
            if (l.isEmpty()) {
                unknown.add(mls);
            } else if (add) {
                set.add(l.get().get("id").getAsInt());
            } else {
                set.remove(l.get().get("id").getAsInt());
            }
        }
        // "partial" when some numbers were unknown, and the message lists them.
        JsonObject out = status(unknown.isEmpty() ? "success" : "partial");
        out.addProperty("message", unknown.isEmpty() ? "" : "Unknown listings: " + String.join(",", unknown));
        return Reply.ok(out);
    }

    // --- saved searches

    private Reply saveSearch(Request r, String id) {
        JsonObject s = new JsonObject();
        s.addProperty("id", id);
        s.addProperty("userid", r.userId);
        s.addProperty("name", r.var("name"));
        // The alert setting comes from the path's notification segment.
        s.addProperty("alert", r.var("notification"));
        s.addProperty("push", r.param("push"));
        String now = LocalDateTime.now().format(DATE_TIME);
        // Updating an existing search keeps its creation time and renews only modified_dt.
        JsonObject old = userSearches(r).get(id);
        s.addProperty("created_dt", old == null ? now : text(old, "created_dt"));
        s.addProperty("modified_dt", now);
        JsonObject criteria = new JsonObject();
        // The criteria are the JSON body's members, all as strings.
        r.body().forEach(criteria::addProperty);
        s.add("criteria", criteria);
        // Replaces any search with the same id.
        userSearches(r).put(id, s);
        JsonObject out = savedSearchJson(s);
        out.addProperty("status", "success");
        out.addProperty("message", "");
        return Reply.ok(out);
    }

    /** SavedSearchContainer: criteria as a list of {name: {label, value, display_value}}. */
    private static JsonObject savedSearchJson(JsonObject s) {
        JsonObject out = new JsonObject();
        // These top-level fields are copied as they are; the criteria are reshaped below.
        for (String key : new String[]{"id", "name", "alert", "push", "created_dt", "modified_dt"}) out.add(key, s.get(key));
        JsonArray criteria = new JsonArray();
        // Each criterion becomes {name: {label, value, display_value}}, where label is the name
        // and both values are the raw value.
        s.getAsJsonObject("criteria").entrySet().forEach(e -> {
            JsonObject inner = new JsonObject();
            inner.addProperty("label", e.getKey());
            inner.add("value", e.getValue());
            inner.add("display_value", e.getValue());
            JsonObject one = new JsonObject();
            one.add(e.getKey(), inner);
            criteria.add(one);
        });
        out.add("criteria", criteria);
        return out;
    }

    private Map<String, JsonObject> userSearches(Request r) {
        // Creates the caller's map on first use, so callers never get null.
        return savedSearches.computeIfAbsent(r.userId, k -> new LinkedHashMap<>());
    }

    // --- notifications

    private Reply notifications(Request r) {
        // getOrDefault keeps a read from creating an entry.
        Set<Integer> read = readNotifications.getOrDefault(r.userId, Set.of());
        String type = r.param("type");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject n : data.notifications) {
            // A blank type or "all" keeps every notification; otherwise type is a list of the
            // types to keep.
            if (!blank(type) && !type.equals("all") && !Listings.split(type).contains(text(n, "type"))) continue;
            boolean isRead = read.contains(n.get("id").getAsInt());
            // new=1 leaves read notifications out.
            if ("1".equals(r.param("new")) && isRead) continue;
            JsonObject c = n.deepCopy();
            // A read notification's readdate is its own time plus 60 seconds, since when it was
            // read is not kept.
            if (isRead) c.addProperty("readdate", n.get("datetime").getAsLong() + 60);
            found.add(c);
        }
        // start and size page the list; size defaults to all of it.
        int start = blank(r.param("start")) ? 0 : Integer.parseInt(r.param("start"));
        int size = blank(r.param("size")) ? found.size() : Integer.parseInt(r.param("size"));
        JsonArray results = new JsonArray();
        found.stream().skip(start).limit(size).forEach(results::add);
        JsonObject out = status("success");
        out.addProperty("total", found.size());
        out.addProperty("start", start);
        // end is start plus the number on this page.
        out.addProperty("end", start + results.size());
        out.addProperty("per_page", size);
        out.add("results", results);
        return Reply.ok(out);
    }

    /** The notifications sent for one of the user's saved searches: each with the new listings it told of. */
    private Reply savedSearchNotification(Request r) {
        String searchId = r.var("id");
        JsonArray result = new JsonArray();
        JsonObject search = userSearches(r).get(searchId);
        // Only the caller's own search gives results; any other id answers an empty list.
        if (search != null) {
            // A notification belongs to the search whose id its payload names under savesearch_id.
            data.notifications.stream().filter(n -> searchId.equals(text(n.getAsJsonObject("payload"), "savesearch_id"))).forEach(n -> {
                JsonObject payload = n.getAsJsonObject("payload");
                JsonObject entry = new JsonObject();
                entry.addProperty("userid", r.userId);
                entry.addProperty("search_id", searchId);
                entry.add("search_name", search.get("name"));
                entry.addProperty("total_result", text(payload, "totalresult"));
                entry.addProperty("mlsnums", text(payload, "mlsnums"));
                // The epoch seconds shown in UTC as yyyy-MM-dd HH:mm:ss.
                entry.addProperty("created_dt", java.time.LocalDateTime.ofEpochSecond(n.get("datetime").getAsLong(), 0, java.time.ZoneOffset.UTC)
                        .format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
                result.add(entry);
            });
        }
        JsonObject out = status("success");
        out.add("result", result);
        return Reply.ok(out);
    }

    // --- chat

    /** ChatSettings: the user's time slots (a list of days, as ChatTimeSlotsTypeAdapter reads them), predefined messages and settings, each empty while the user keeps none. */
    private JsonObject chatSettings(Request r) {
        // Created on first use and kept, so reads and writes share one object.
        JsonObject settings = chatSettings.computeIfAbsent(r.userId, k -> new JsonObject());
        for (String list : new String[]{"timeslot", "predefine_message", "settings"}) {
            // Ensures the three arrays exist, so callers can use getAsJsonArray without checking.
            if (!settings.has(list)) settings.add(list, new JsonArray());
        }
        return settings;
    }

    private static boolean involves(JsonObject c, String user) {
        // True for the user who started the chat or the agent's own user id.
        return text(c, "userid").equals(user) || text(c, "realtor_userid").equals(user);
    }

    private int unread(JsonObject c, String user) {
        List<JsonObject> list = messages.get(c.get("id").getAsInt());
        // How many messages this user has seen, as stored when they last read the conversation.
        int seen = c.has("read_" + user) ? c.get("read_" + user).getAsInt() : 0;
        // Skips the seen messages and counts the rest not sent by the user. Example: 7 messages
        // and read_42 = 5 leave 2, both counted if the other side sent them.
        return (int) list.stream().skip(seen).filter(m -> !text(m, "from_userid").equals(user)).count();
    }

    private Reply withConversation(Request r, java.util.function.Function<JsonObject, Reply> then) {
        // intVar gives -1 for a non-numeric id, which names no conversation.
        JsonObject c = conversations.get(intVar(r, "conversation_id"));
        // Answers 404 both for an unknown conversation and for one the path's user is not part of.
        return c == null || !involves(c, r.var("user_id")) ? Reply.error(404, "No such conversation") : then.apply(c);
    }

    private JsonObject conversationItem(JsonObject c) {
        int id = c.get("id").getAsInt();
        List<JsonObject> list = messages.get(id);
        JsonObject item = new JsonObject();
        item.addProperty("conversation_id", id);
        item.add("chat_source", c.get("chat_source"));
        item.add("chat_source_id", c.get("chat_source_id"));
        item.add("chatter_userid", c.get("userid"));
        item.add("start_userid", c.get("userid"));
        item.add("realtor_userid", c.get("realtor_userid"));
        item.add("target_membernumer", c.get("member_number"));
        item.add("screenname", c.get("realtor_name"));
        item.add("photo", c.get("photo"));
        item.addProperty("conversationtype", "user");
        // The last message's text, or "" before any message.
        item.addProperty("lastmessage", list.isEmpty() ? "" : text(list.get(list.size() - 1), "message"));
        // Until a message arrives, the conversation's start time stands in as the date.
        item.addProperty("lastmessage_date", list.isEmpty() ? c.get("start_timestamp").getAsLong() : list.get(list.size() - 1).get("created_date").getAsLong());
        // The count is always for the user side of the chat, whoever lists the conversation.
        item.addProperty("newmessages", unread(c, text(c, "userid")));
        return item;
    }

    private static JsonObject conversation(JsonObject c) {
        JsonObject data = new JsonObject();
        // The conversation's fields as conversationdata reads them.
        for (String key : new String[]{"id", "userid", "user_name", "chat_source", "chat_source_id", "realtor_name", "realtor_userid", "start_timestamp"}) {
            data.add(key, c.get(key));
        }
        data.addProperty("active", 1);
        data.addProperty("room_type", "user");
        JsonObject out = new JsonObject();
        out.add("conversation_id", c.get("id"));
        out.add("people", new JsonObject());
        out.add("conversationdata", data);
        return out;
    }

    // --- contacts

    /** A contact of the agent added or changed: one contact's fields, or the app's {"list": [contact, ...]}; {"ids": [...]} invites kept contacts. */
    private Reply addContact(Request r, String owner) {
        // The owner's map is created on first use.
        Map<String, JsonObject> mine = contacts.computeIfAbsent(owner, k -> new LinkedHashMap<>());
        // A form-posted or missing body reads as an empty object, which falls through to r.body()
        // below.
        JsonObject json = r.json != null && r.json.isJsonObject() ? r.json.getAsJsonObject() : new JsonObject();
        JsonArray results = new JsonArray();
        // {"ids": [...]} invites kept contacts instead of adding any.
        if (json.has("ids")) {
            for (JsonElement id : json.getAsJsonArray("ids")) {
                JsonObject contact = mine.get(id.getAsString());
                if (contact != null) {
                    // Each invitation renews sent_date, but the invite_token stays the same once
                    // set, so earlier links keep working.
                    contact.addProperty("sent_date", LocalDateTime.now().format(DATE_TIME));
                    // the invitation's link names the agent, the contact and this key
                    if (!contact.has("invite_token")) contact.addProperty("invite_token", UUID.randomUUID().toString());
                }
                // An id that is not a kept contact is reported with sent false and an empty email.
                results.add(contactResult(id.getAsString(), contact == null ? "" : text(contact, "email"), false, contact != null));
            }
        } else {
            List<Map<String, String>> entries = new ArrayList<>();
            // The app's {"list": [...]} form adds or changes several contacts at once.
            if (json.has("list")) {
                for (JsonElement e : json.getAsJsonArray("list")) {
                    Map<String, String> entry = new LinkedHashMap<>();
                    // Each member becomes a string; non-primitive values keep their JSON text.
                    e.getAsJsonObject().entrySet().forEach(f -> entry.put(f.getKey(), f.getValue().isJsonPrimitive() ? f.getValue().getAsString() : f.getValue().toString()));
                    entries.add(entry);
                }
            } else {
                // Otherwise the whole body is one contact.
                entries.add(r.body());
            }
            for (Map<String, String> body : entries) {
                // Any entry without an email stops with 400, but entries before it stay saved.
                if (blank(body.get("email"))) return Reply.error(400, "email is required");
                JsonObject contact = new JsonObject();
                // A given userid updates that contact; none gives a new id from the shared
                // counter.
                String cid = blank(body.get("userid")) ? String.valueOf(ids.incrementAndGet()) : body.get("userid");
                contact.addProperty("cid", cid);
                body.forEach(contact::addProperty);
                // Written after the posted fields, so userid always equals cid.
                contact.addProperty("userid", cid);
                contact.addProperty("fullname", (body.getOrDefault("firstname", "") + " " + body.getOrDefault("lastname", "")).trim());
                // put's return value tells a replaced contact from a new one.
                boolean updated = mine.put(cid, contact) != null;
                results.add(contactResult(cid, body.get("email"), !updated, false));
                // Overrides contactResult's fixed "updated": false with the real outcome.
                results.get(results.size() - 1).getAsJsonObject().addProperty("updated", updated);
            }
        }
        JsonObject out = status("success");
        out.add("result", results);
        return Reply.ok(out);
    }

    private static JsonObject contactResult(String cid, String email, boolean added, boolean sent) {
        JsonObject result = new JsonObject();
        result.addProperty("added", added);
        // Fixed at false; addContact sets the real value for changes.
        result.addProperty("updated", false);
        result.addProperty("sent", sent);
        result.addProperty("cid", cid);
        result.addProperty("userid", cid);
        result.addProperty("email", email);
        return result;
    }

    /** ContactDetails of one of the agent's contacts: a connected customer's account, with what the agent kept of them on top. */
    private Reply contactProfile(Request r, String uid) {
        // The caller's member number, "" for users who are not members.
        String member = user(r.userId).map(u -> text(u, "member_number")).orElse("");
        JsonObject kept = contacts.getOrDefault(member, Map.of()).get(uid);
        JsonObject connection = connections.get(uid);
        // Connected only when the connection is with the caller's own member number.
        boolean connected = connection != null && text(connection, "member_number").equals(member);
        // The account is shown only for a customer connected to this agent.
        Optional<JsonObject> account = connected ? user(uid) : Optional.empty();
        // A uid that is neither a kept contact nor a connected customer gives 404.
        if (kept == null && account.isEmpty()) return Reply.error(404, "No such contact");
        JsonObject detail = new JsonObject();
        detail.addProperty("uid", uid);
        detail.addProperty("userid", uid);
        detail.addProperty("myrealtorid", member);
        for (String f : new String[]{"firstname", "lastname", "email", "photo"}) {
            // The agent's kept values take precedence; the account fills in what the contact
            // lacks.
            detail.addProperty(f, kept != null && kept.has(f) ? text(kept, f) : account.map(u -> text(u, f)).orElse(""));
        }
        detail.addProperty("cellphone", kept != null ? text(kept, "phone") : "");
        detail.addProperty("notes", kept != null ? text(kept, "notes") : "");
        // The kept sms field must be the text "true" for usesms to be "1".
        detail.addProperty("usesms", kept != null && "true".equals(text(kept, "sms")) ? "1" : "0");
        detail.addProperty("connected", connected ? "1" : "0");
        if (connected) detail.add("connect_date", connection.get("connect_date"));
        if (kept != null && kept.has("sent_date")) detail.add("sent_date", kept.get("sent_date"));
        JsonObject out = new JsonObject();
        out.add("detail", detail);
        out.add("emails", new JsonArray());
        out.add("phones", new JsonArray());
        out.add("addresses", new JsonArray());
        return Reply.ok(out);
    }

    private Reply leadsOf(Request r, String userId) {
        JsonObject out = new JsonObject();
        // One list per lead type, each under its own key.
        for (String type : new String[]{"email", "showing", "homevalue"}) {
            JsonArray list = new JsonArray();
            // Leads of the path's member, of this type, not flagged deleted, and, when a user id
            // is given, only those that user sent.
            leads.values().stream().filter(l -> text(l, "member_number").equals(r.var("member_number")) && text(l, "leadtype").equals(type)
                    && !"1".equals(text(l, "deleted")) && (userId == null || userId.equals(text(l, "userid")))).forEach(l -> {
                JsonObject item = l.deepCopy();
                item.addProperty("from", (text(l, "firstname") + " " + text(l, "lastname")).trim());
                list.add(item);
            });
            out.add(type, list);
        }
        return Reply.ok(out);
    }

    // --- leads

    private Reply addLead(Request r, String type, String mls, Map<String, String> fields) {
        // mls may be an MLS number, id or HAR id.
        Optional<JsonObject> listing = find(mls);
        if (listing.isEmpty()) return Reply.error(404, "No such listing");
        // The lead goes to the listing's agent; a listing whose agent is not in the data set gives
        // 404.
        Optional<JsonObject> agent = agent(text(listing.get(), "agentlistid"));
        if (agent.isEmpty()) return Reply.error(404, "No agent for this listing");
        JsonObject lead = new JsonObject();
        int id = ids.incrementAndGet();
        // The id from the shared counter is also the lead's key in leads.
        lead.addProperty("leadid", id);
        lead.addProperty("leadtype", type);
        lead.add("member_number", agent.get().get("member_number"));
        lead.add("mlsnum", listing.get().get("mlsnum"));
        lead.add("address", listing.get().get("address"));
        // The sender is the caller's user id, which /leads/{member}/{user} filters on.
        lead.addProperty("userid", r.userId);
        lead.addProperty("entrydate", LocalDateTime.now().format(DATE_TIME));
        // Posted fields are added only where the lead has no such field, so a posted mlsnum or
        // member_number cannot redirect the lead.
        fields.forEach((k, v) -> {
            if (!lead.has(k)) lead.addProperty(k, v);
        });
        leads.put(id, lead);
        return ok();
    }

    private Reply markLead(Request r, String flag, String value) {
        // intVar gives -1 for a non-numeric id, which names no lead.
        JsonObject lead = leads.get(intVar(r, "lead_id"));
        if (lead == null) return Reply.error(404, "No such lead");
        // The flag is set as a string; restore uses the same call to set "0".
        lead.addProperty(flag, value);
        return ok();
    }

    // --- agent tools

    /** A one-page PDF showing the title (forms and CMA reports). */
    /** A recording of the given length (8 kHz, 8-bit mono PCM, silent): a WAV file's header, then its samples. */
    private static Reply wav(int seconds) {
        // 8000 one-byte samples a second: 3 seconds give 24000 bytes after the header.
        int samples = 8000 * seconds;
        // 44 bytes of RIFF/WAVE header in little-endian order, then the samples.
        java.nio.ByteBuffer out = java.nio.ByteBuffer.allocate(44 + samples).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        // Chunk size 36 + samples; fmt chunk of 16 bytes: PCM (1), mono, 8000 Hz, 8000 bytes a
        // second, 1-byte frames, 8 bits. The data chunk then holds every sample.
        out.put("RIFF".getBytes(java.nio.charset.StandardCharsets.US_ASCII)).putInt(36 + samples).put("WAVEfmt ".getBytes(java.nio.charset.StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes(java.nio.charset.StandardCharsets.US_ASCII)).putInt(samples);
        while (out.hasRemaining()) out.put((byte) 0x80);
        // The rest of the buffer is filled with 0x80, the silent midpoint of unsigned 8-bit PCM.
        return new Reply(200, null, out.array(), "audio/wav");
    }

    private static Reply pdf(String title) {
        // Backslashes and parentheses would end or escape a PDF string literal, so they are
        // removed.
        String text = title.replace("\\", "").replace("(", "").replace(")", "");
        // Draws the title in 14-point Helvetica, 72 points from the left and 720 from the bottom.
        String content = "BT /F1 14 Tf 72 720 Td (" + text + ") Tj ET";
        // Five objects: catalog, page list, page, content stream and font, numbered 1 to 5 by
        // position.
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        // Offsets are counted in characters. ISO-8859-1 writes one byte per character, so they
        // equal byte offsets.
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            // The offset where object i + 1 begins, for the cross-reference table.
            offsets.add(out.length());
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.length();
        // The xref table starts with entry 0, the fixed free entry.
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        // Each entry is a 10-digit offset, generation 0, "n" for in use.
        offsets.forEach(o -> out.append(String.format("%010d 00000 n \n", o)));
        // The trailer names the catalog, and startxref gives where the table starts.
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return new Reply(200, null, out.toString().getBytes(java.nio.charset.StandardCharsets.ISO_8859_1), "application/pdf");
    }

    private Reply withForm(Request r, Runnable change) {
        // Checks the form exists before running the change.
        if (data.forms.stream().noneMatch(f -> f.get("id").getAsInt() == intVar(r, "form_id"))) return Reply.error(404, "No such form");
        change.run();
        return ok();
    }

    /** MOP pages: one per city and subdivision of the data set's listings of the property type searched for. */
    /** The MOP property type of the user: the one last searched, else that of the listings of the user's agent (the user, or the agent they are connected with). */
    private String mopKey(Request r) {
        // A type searched before takes precedence.
        if (mopSearches.containsKey(r.userId)) return mopSearches.get(r.userId);
        // The caller's own member number, else that of the agent they are connected with.
        String member = user(r.userId).map(u -> text(u, "member_number")).filter(m -> !blank(m))
                .orElse(connections.containsKey(r.userId) ? text(connections.get(r.userId), "member_number") : "");
        // The property type of that agent's first listing; "" when there is no agent or listing.
        return agent(member).flatMap(a -> data.listings.stream().filter(l -> text(l, "agentlistid").equals(text(a, "agentkey"))).findFirst())
                .map(l -> text(l, "propertytype")).orElse("");
    }

    private JsonArray mopPages(String type, String term) {
        JsonArray out = new JsonArray();
        // A blank type gives no pages.
        if (blank(type)) return out;
        String t = term.toLowerCase(Locale.US);
        // A listing belongs when its type or its property type equals the key, ignoring case.
        data.listings.stream().filter(l -> type.equalsIgnoreCase(text(l, "type")) || type.equalsIgnoreCase(text(l, "propertytype")))
                .flatMap(l -> java.util.stream.Stream.of(text(l, "city"), text(l, "subdivision"))).distinct()
                .filter(n -> !blank(n) && n.toLowerCase(Locale.US).contains(t)).forEach(n -> {
                    JsonObject page = new JsonObject();
                    // A number derived from the type and place, so the same page gets the same id
                    // on every call.
                    page.addProperty("id", Math.abs((type + "/" + n).hashCode()));
                    page.addProperty("name", n);
                    page.addProperty("platinum", "0");
                    // Lower-cased and dashed; the /mop route compares ignoring case, so the link
                    // resolves.
                    page.addProperty("linkurl", "/mop/" + type + "/" + n.replace(' ', '-').toLowerCase(Locale.US));
                    out.add(page);
                });
        return out;
    }

    /** CreateCmaResult; the CMA is kept for the user with what was posted (a preview is kept but not listed). */
    private Reply saveCma(Request r) {
        // The CMA must be posted as a JSON object.
        if (r.json == null || !r.json.isJsonObject()) return Reply.error(400, "A JSON body is required");
        JsonObject request = r.json.getAsJsonObject();
        JsonObject subject = request.has("subject") ? request.getAsJsonObject("subject") : new JsonObject();
        // The subject's address is the one required field.
        if (blank(text(subject, "address"))) return Reply.error(400, "subject.address is required");
        // A given cma_id replaces that CMA; otherwise a new id comes from the shared counter.
        int id = blank(text(request, "cma_id")) ? ids.incrementAndGet() : Integer.parseInt(text(request, "cma_id"));
        JsonObject cma = new JsonObject();
        cma.addProperty("id", String.valueOf(id));
        cma.add("address", subject.get("address"));
        cma.addProperty("client_name", request.has("client") ? text(request.getAsJsonObject("client"), "name") : "");
        cma.addProperty("createddate", LocalDateTime.now().format(DateTimeFormatter.ofPattern("MMM d yyyy hh:mm:ss:SSSa", Locale.US))); // the form the app reads (CmaContainer)
        // A relative path, turned into a URL by absolute() through its /cma/N/report.pdf pattern.
        cma.addProperty("file_url", "/cma/" + id + "/report.pdf");
        cma.addProperty("short_url", "/s/cma" + id);
        cma.addProperty("editable", "1");
        // A preview ("1") is kept but left out of GET /cma.
        cma.addProperty("preview", text(request, "preview"));
        cma.addProperty("userid", r.userId);
        // The posted body is copied so later changes to the request object cannot change the CMA.
        cma.add("request", request.deepCopy());
        cmas.put(id, cma);
        JsonObject out = new JsonObject();
        out.addProperty("id", id);
        out.add("url", cma.get("file_url"));
        out.add("short_url", cma.get("short_url"));
        return Reply.ok(out);
    }

    /** CmaSourceContainer: the subject listing's facts (by HAR id or MLS number), else the posted address. */
    private JsonObject cmaSubject(JsonObject subject) {
        JsonObject out = new JsonObject();
        out.add("fullstreetaddress", subject.get("address"));
        // The subject's listing is matched by HAR id, or by MLS number when one is given.
        Optional<JsonObject> listing = data.listings.stream().filter(l -> text(l, "harid").equals(text(subject, "harid"))
                || (!blank(text(subject, "mlsnum")) && text(l, "mlsnum").equals(text(subject, "mlsnum")))).findFirst();
        listing.ifPresent(l -> {
            // Like the home-value routes, the MLS number goes under a key for sold, rent or sale.
            out.addProperty(Listings.isSold(l) ? "sold_listingid" : "lease".equals(text(l, "type")) ? "rent_listingid" : "sale_listingid", text(l, "mlsnum"));
            for (String[] f : new String[][]{{"city", "city"}, {"state", "state"}, {"zip", "zip"}, {"price", "price"}, {"subdivision", "subdivision"},
                    {"bldgsqft", "sqft"}, {"year_built", "yearbuilt"}, {"stories", "stories"}, {"bedrooms", "bed"}, {"ptid", "property_class_id"}}) {
                // Listing fields are renamed to the names the CMA subject uses.
                out.add(f[0], l.get(f[1]));
            }
            out.add("latitude", l.getAsJsonArray("gps").get(0));
            out.add("longitude", l.getAsJsonArray("gps").get(1));
        });
        return out;
    }

    /** The member's page of the MLS system (Matrix): their listings. */
    private Reply matrixPage(Request r, String title) {
        // The member comes from the member query parameter that memberLink puts in the link.
        return agent(r.param("member")).map(a -> page(title + " of " + text(a, "firstname") + " " + text(a, "lastname"), data.listings.stream()
                .filter(l -> text(l, "agentlistid").equals(text(a, "agentkey")))
                .map(l -> "MLS# " + text(l, "mlsnum") + ": " + text(l, "address") + ", " + text(l, "status")).collect(Collectors.toList())))
                .orElse(Reply.error(404, "No such member"));
    }

    /** HARResponse with the member's link into the MLS system. */
    private Reply memberLink(Request r, String path) {
        // The member must exist before a link is given.
        if (agent(r.var("member_number")).isEmpty()) return Reply.error(404, "No such member");
        JsonObject out = status("ok");
        out.addProperty("message", "");
        // A relative /matrix… path, which absolute() turns into a URL; mlsorgid is added only when
        // given.
        out.addProperty("url", path + "?member=" + r.var("member_number") + (blank(r.param("mlsorgid")) ? "" : "&mlsorgid=" + r.param("mlsorgid")));
        return Reply.ok(out);
    }

    /** The MLS edit actions that change a listing's status: its Matrix status code and status text. */
    private static final Map<String, String[]> STATUS_ACTIONS = Map.of(
            "updActive", new String[]{"ACT", "Active"},
            "updPEND", new String[]{"PEND", "Pending"},
            "updOptionPending", new String[]{"OP", "Option Pending"},
            "updPSHO", new String[]{"PSHO", "Pending Continue to Show"},
            "updSold", new String[]{"CLOSD", "Sold"},
            "updLeased", new String[]{"CLOSD", "Leased"},
            "updWithdrawn", new String[]{"WITH", "Withdrawn"},
            "updTerminated", new String[]{"TERM", "Terminated"});

    /** The Matrix fields of a listing: its own facts, with the edits sent for it on top. */
    private JsonObject matrixData(JsonObject l) {
        JsonObject out = new JsonObject();
        // Price as a whole number, as text.
        out.addProperty("ListPrice", String.valueOf((long) number(l, "price")));
        // Finds the status code whose text equals the listing's status, e.g. "Sold" gives CLOSD. A
        // status not in the table leaves "".
        out.addProperty("Status", STATUS_ACTIONS.values().stream().filter(v -> v[1].equals(text(l, "status"))).map(v -> v[0]).findFirst().orElse(""));
        out.addProperty("PublicRemarks", text(l, "description"));
        out.addProperty("RealtorRemarks", text(l, "agentremarks"));
        // Edits are laid on last, so they replace the listing's own values.
        mlsEdits.getOrDefault(text(l, "mlsnum"), new JsonObject()).entrySet().forEach(e -> out.add(e.getKey(), e.getValue()));
        return out;
    }

    /** ListingAgentViewContainer: what the listing's own agent sees; the Matrix data only for them. */
    private JsonObject agentView(Request r, JsonObject l) {
        JsonObject view = new JsonObject();
        // Days on market come from the listing's doh field.
        view.add("daysonmarket", l.get("doh"));
        // the agents' remarks as the listing agent last edited them (the MLS data's RealtorRemarks), and how to get there
        view.add("agentremarks", matrixData(l).get("RealtorRemarks"));
        view.add("directions", l.get("directions"));
        view.add("extra", new JsonObject());
        JsonObject links = new JsonObject();
        // The full report, the property's archive and its tax records are a member's: offered to a user whose ACL holds mls_info.
        if (hasMlsInfo(r)) {
            // The three links are numbered 1 to 3 in the order the view lists them; tax appears
            // only for a listing with a tax record.
            JsonArray har = new JsonArray();
            har.add(agentLink("report", "Full report", r.base + "/report/" + text(l, "mlsnum"), 1));
            har.add(agentLink("archive", "Property archive", r.base + "/listing/" + text(l, "harid") + "/archive?mlsorgid=" + text(l, "mlsorgid"), 2));
            if (l.has("tax")) har.add(agentLink("tax", "Tax records", r.base + "/homevalue/" + text(l, "harid") + "/tax", 3));
            links.add("har", har);
        }
        view.add("links", links);
        view.add("edit_options", new JsonArray());
        // The area estimate from avm().
        view.add("avm", avm(l));
        // Only the listing's own agent (their agent key equals the listing's) gets the MLS data.
        boolean own = user(r.userId).map(u -> text(u, "agentkey").equals(text(l, "agentlistid"))).orElse(false);
        if (own) view.add("matrix_data", matrixData(l));
        JsonObject out = new JsonObject();
        out.add("agentview", view);
        return out;
    }

    /**
     * AvmDataContainer: the listing's living area valued at the average price a square foot of its city's sold homes
     * (of its homes for sale when none sold), from the lowest to the highest of them.
     */
    private JsonArray avm(JsonObject l) {
        // Sold comparables from the same city.
        List<JsonObject> comps = similarOf(l, SIMILAR_KINDS[2]);
        // When none sold, the city's unsold sale listings are used.
        if (comps.isEmpty()) comps = similarOf(l, SIMILAR_KINDS[0]);
        // Price per square foot, leaving out homes without a size.
        DoubleSummaryStatistics perSqft = comps.stream().filter(o -> number(o, "sqft") > 0)
                .mapToDouble(o -> number(o, "price") / number(o, "sqft")).summaryStatistics();
        double sqft = number(l, "sqft");
        JsonArray out = new JsonArray();
        // No size or no comparables gives an empty array.
        if (sqft <= 0 || perSqft.getCount() == 0) return out;
        JsonObject avm = new JsonObject();
        avm.addProperty("type", "0");
        avm.addProperty("name", "Area estimate");
        // Example: $150 a foot × 2000 square feet gives "$300K".
        avm.addProperty("value", String.format(Locale.US, "$%dK", Math.round(perSqft.getAverage() * sqft / 1000)));
        avm.addProperty("price_sqft", String.format(Locale.US, "$%.2f", perSqft.getAverage()));
        // The lowest and highest rate times the size, with thousands separators.
        avm.addProperty("range", String.format(Locale.US, "$%,d - $%,d", Math.round(perSqft.getMin() * sqft), Math.round(perSqft.getMax() * sqft)));
        // Half the spread as a percentage of the average: rates 120 to 180, averaging 150, give
        // 20.
        avm.addProperty("margin_error", String.valueOf(Math.round((perSqft.getMax() - perSqft.getMin()) / 2 / perSqft.getAverage() * 100)));
        out.add(avm);
        return out;
    }

    private boolean hasMlsInfo(Request r) {
        // A user without a record gives false. A user record without an acl array throws, which
        // becomes a 500.
        return user(r.userId).map(u -> u.getAsJsonArray("acl").contains(new com.google.gson.JsonPrimitive("mls_info"))).orElse(false);
    }

    private static JsonObject agentLink(String shortTitle, String text, String url, int order) {
        JsonObject link = new JsonObject();
        link.addProperty("short-title", shortTitle);
        link.addProperty("displaytext", text);
        link.addProperty("active", 1);
        link.addProperty("url", url);
        link.addProperty("showprint", 1);
        // Order numbers the links as the view sorts them.
        link.addProperty("order", order);
        return link;
    }

    /** ListingArchive: every listing the data set holds of the property (har id) in that MLS, with its dates and status. */
    private Reply archive(Request r) {
        // Members with mls_info only; others get 403.
        if (!hasMlsInfo(r)) return Reply.error(403, "MLS info is for members");
        JsonArray listings = new JsonArray();
        // The property's listings within the MLS named by the mlsorgid parameter.
        data.listings.stream().filter(l -> text(l, "harid").equals(r.var("har_id")) && text(l, "mlsorgid").equals(r.param("mlsorgid"))).forEach(l -> {
            JsonObject item = new JsonObject();
            item.add("harid", l.get("harid"));
            item.add("mlsnum", l.get("mlsnum"));
            item.add("propertytype", l.get("propertytype"));
            item.add("type", l.get("type"));
            item.add("liststatus", l.get("status"));
            item.add("daysonmarket", l.get("doh"));
            item.add("daysonmarketcumulative", l.get("doh"));
            // The list date is today minus the days on market.
            item.addProperty("listdate", java.time.LocalDate.now().minusDays(l.get("doh").getAsLong()).format(java.time.format.DateTimeFormatter.ofPattern("MM/dd/yyyy", Locale.US)));
            item.add("data", new JsonArray());
            listings.add(item);
        });
        JsonObject out = new JsonObject();
        out.add("listing", listings);
        return Reply.ok(out);
    }

    /**
     * An MLS edit ({"data": {"action": ..., "data": {Matrix field: value}}}) from the listing's agent: the fields are kept
     * and a status action (STATUS_ACTIONS) sets the listing's status.
     */
    private Reply updateListing(Request r) {
        // The path's MLS number may also be an id or HAR id.
        Optional<JsonObject> listing = find(r.var("mls_num"));
        if (listing.isEmpty()) return Reply.error(404, "No such listing");
        // Only the listing's own agent, by agent key, may edit.
        if (!user(r.userId).map(u -> text(u, "agentkey").equals(text(listing.get(), "agentlistid"))).orElse(false)) {
            return Reply.error(403, "Only the listing agent can edit this listing");
        }
        // The edit comes as {"data": {...}}; any other shape counts as missing.
        JsonObject body = r.json != null && r.json.isJsonObject() && r.json.getAsJsonObject().has("data") ? r.json.getAsJsonObject().getAsJsonObject("data") : null;
        // Every edit needs an action.
        if (body == null || blank(text(body, "action"))) return Reply.error(400, "data.action is required");
        // Matrix fields are optional, so an action alone can change the status.
        JsonObject fields = body.has("data") ? body.getAsJsonObject("data") : new JsonObject();
        JsonObject edits = mlsEdits.computeIfAbsent(text(listing.get(), "mlsnum"), k -> new JsonObject());
        // Each field replaces the earlier edit of that name.
        fields.entrySet().forEach(e -> edits.add(e.getKey(), e.getValue()));
        // Actions not in STATUS_ACTIONS keep their fields but do not change the status.
        String[] status = STATUS_ACTIONS.get(text(body, "action"));
        if (status != null) {
            // The data set's listing itself changes, so searches and details show the new status.
            listing.get().addProperty("status", status[1]);
            listing.get().addProperty("status_text", status[1]);
            // The code is also kept, so matrixData answers it.
            edits.addProperty("Status", status[0]);
        }
        return ok();
    }

    private static boolean requestInvolves(JsonObject request, String userId) {
        // True when the user is either the consumer or the agent's account.
        return text(request.getAsJsonObject("consumer"), "userid").equals(userId)
                || text(request.getAsJsonObject("agent"), "userid").equals(userId);
    }

    private JsonObject brandedAgent(JsonObject a) {
        JsonObject out = new JsonObject();
        out.add("agent_key", a.get("agentkey"));
        out.addProperty("member_number", text(a, "member_number"));
        out.add("first_name", a.get("firstname"));
        out.add("last_name", a.get("lastname"));
        out.add("email", a.get("email"));
        out.add("agent_phone", a.get("phone"));
        out.add("photo", a.get("photo"));
        out.add("rating", a.get("rating"));
        out.add("is_platinum", a.get("mls_plantinum"));
        out.add("office_name", a.get("officename"));
        // The agent's user id is added only when an account holds the agent's member number, so
        // requestInvolves can match the agent.
        data.users.stream().filter(u -> text(u, "member_number").equals(text(a, "member_number"))).findFirst()
                .ifPresent(u -> out.add("userid", u.get("userid")));
        return out;
    }

    private JsonObject brandedConsumer(String userId) {
        JsonObject out = new JsonObject();
        out.addProperty("userid", userId);
        // An anonymous consumer keeps only the user id.
        user(userId).ifPresent(u -> {
            for (String key : new String[]{"firstname", "lastname", "email", "photo"}) out.add(key, u.get(key));
        });
        return out;
    }

    /** A request acted on with its id and token, by its agent or its consumer. */
    private Reply withBrandedRequest(Request r, java.util.function.Consumer<JsonObject> change) {
        // intVar gives -1 for a non-numeric id, which names no request.
        JsonObject q = brandedRequests.get(intVar(r, "request_id"));
        // An unknown id or wrong token gives the same 404.
        if (q == null || !text(q, "token_key").equals(r.var("token"))) return Reply.error(404, "No such request");
        // Only the two sides of the request may act on it.
        if (!requestInvolves(q, r.userId)) return Reply.error(403, "Not this user's request");
        // The change runs only after both checks.
        change.accept(q);
        return ok();
    }

    /**
     * CustomerActivityContainer list: what the agent's connected customers (or one of them) did, from what the
     * stand-in keeps: connections, favorites, saved searches and viewed listings.
     */
    private JsonArray customerActivity(Request r, String onlyUser) {
        // The caller's member number; non-members match no connection.
        String member = user(r.userId).map(u -> text(u, "member_number")).orElse("");
        JsonArray out = new JsonArray();
        connections.forEach((userId, c) -> {
            // Only customers of this member, and only onlyUser when one is given.
            if (!text(c, "member_number").equals(member) || (onlyUser != null && !onlyUser.equals(userId))) return;
            String name = user(userId).map(u -> text(u, "screenname")).orElse("");
            // Each customer's first entry is the connection itself.
            out.add(activity(userId, name, "accepted", "", text(c, "connect_date"), name + " connected with you"));
            // Every entry uses the connection date, since when a favorite, search or view happened
            // is not kept.
            favorites.getOrDefault(userId, Set.of()).forEach(id -> find(String.valueOf(id)).ifPresent(l ->
                    out.add(activity(userId, name, "bookmark", String.valueOf(id), text(c, "connect_date"), name + " saved " + text(l, "address")))));
            savedSearches.getOrDefault(userId, Map.of()).values().forEach(s ->
                    out.add(activity(userId, name, "savedsearch", text(s, "id"), text(c, "connect_date"), name + " saved the search " + text(s, "name"))));
            visited.getOrDefault(userId, Set.of()).forEach(id -> find(String.valueOf(id)).ifPresent(l ->
                    out.add(activity(userId, name, "view", String.valueOf(id), text(c, "connect_date"), name + " viewed " + text(l, "address")))));
        });
        return out;
    }

    private static JsonObject activity(String userId, String name, String type, String itemId, String date, String text) {
        JsonObject a = new JsonObject();
        // User ids must be numeric; any other id throws and the request becomes a 500.
        a.addProperty("uid", Integer.parseInt(userId));
        a.addProperty("userid", Integer.parseInt(userId));
        a.addProperty("identifier_id", itemId);
        a.addProperty("date", date);
        a.addProperty("name", name);
        a.addProperty("text", text);
        a.addProperty("type", type);
        return a;
    }

    // --- agents, brokers, schools

    Optional<JsonObject> agent(String keyOrNumber) {
        // Matches either the agent key or the member number, whichever the caller has.
        return data.agents.stream().filter(a -> text(a, "agentkey").equals(keyOrNumber) || text(a, "member_number").equals(keyOrNumber)).findFirst();
    }

    /** AgentInfo2Container: the agent, and whether this connection is with them. */
    private JsonObject agentInfo(JsonObject a, JsonObject connection) {
        JsonObject info = new JsonObject();
        // Copies the agent fields the info reads.
        for (String key : new String[]{"member_number", "agentkey", "firstname", "lastname", "email", "photo", "rating"}) info.add(key, a.get(key));
        info.add("is_platinum", a.get("mls_plantinum"));
        info.add("office_name", a.get("officename"));
        // Connected only when the connection names this very agent.
        boolean connected = connection != null && text(connection, "member_number").equals(text(a, "member_number"));
        info.addProperty("connected", connected ? "1" : "0");
        // The invitation's sent date shows the connect date.
        if (connected) info.add("sent_date", connection.get("connect_date"));
        return info;
    }

    private JsonObject agentDetails(JsonObject a) {
        JsonObject out = a.deepCopy();
        // Testimonials are dropped from the copy and sent reshaped under recommendations.
        out.remove("testimonials");
        // the agent's team, under the name the profile reads (AgentDetailsContainer.team)
        if (a.has("team")) out.add("team_info", a.get("team"));
        // Counts of the agent's own listings of each kind, under the profile's names.
        out.add("listings", listingCounts(Set.of(text(a, "agentkey")), "for_sale", "for_rent", "for_sold", "for_leased", "for_showing"));
        // The newest RECOMMENDATIONS_SHOWN, with the total.
        out.add("recommendations", agentRecommendations(List.of(a), RECOMMENDATIONS_SHOWN, "results"));
        office(a).ifPresent(b -> out.add("office", b.deepCopy()));
        return out;
    }

    /** The count names of a team's listings (TeamDetailsContainer.ListingsCountsContainer), in ownListings' order. */
    private static final String[] COUNTS = {"sale", "lease", "sold", "leased", "showings"};

    /** How many recommendations a profile (an agent's, a team's) shows before its "all recommendations" button. */
    private static final int RECOMMENDATIONS_SHOWN = 2;

    /** How many listings of each kind of ownListings these agents (their keys) have, under the names the reader gives. */
    private JsonObject listingCounts(Set<String> agentKeys, String... names) {
        List<List<JsonObject>> kinds = ownListings(agentKeys);
        JsonObject counts = new JsonObject();
        // Names are taken by position: names[i] counts ownListings' list i, so callers must list
        // the names in that order.
        for (int i = 0; i < names.length; i++) counts.addProperty(names[i], String.valueOf(kinds.get(i).size()));
        return counts;
    }

    /** The listings of these agents (their keys): for sale, for lease, sold, leased, and those shown in the data set's showings. */
    private List<List<JsonObject>> ownListings(Set<String> agentKeys) {
        // Every listing whose agent key is among the given ones.
        List<JsonObject> own = data.listings.stream().filter(l -> agentKeys.contains(text(l, "agentlistid"))).collect(Collectors.toList());
        // Listing ids that a showing (an event of type 3) names.
        Set<String> shown = data.liveEvents.stream().filter(e -> text(e, "event_type").equals("3")).map(e -> text(e, "listing_id")).collect(Collectors.toSet());
        // Leased is told from the status text alone.
        java.util.function.Predicate<JsonObject> leased = l -> "leased".equalsIgnoreCase(text(l, "status"));
        // Five lists in a fixed order (sale, lease, sold, leased, shown) that COUNTS and the
        // overview route follow by index.
        return List.of(
                own.stream().filter(l -> "sale".equals(text(l, "type")) && !Listings.isSold(l)).collect(Collectors.toList()),
                own.stream().filter(l -> "lease".equals(text(l, "type")) && !leased.test(l)).collect(Collectors.toList()),
                own.stream().filter(Listings::isSold).collect(Collectors.toList()),
                own.stream().filter(leased).collect(Collectors.toList()),
                own.stream().filter(l -> shown.contains(text(l, "id"))).collect(Collectors.toList()));
    }

    private static Set<String> keys(List<JsonObject> agents) {
        // A set, so agents sharing a key count once.
        return agents.stream().map(a -> text(a, "agentkey")).collect(Collectors.toSet());
    }

    /** The data set's agents of the team (its id). */
    private List<JsonObject> teamMembers(String teamId) {
        // Agents without a team are never members.
        return data.agents.stream().filter(a -> a.has("team") && text(a.getAsJsonObject("team"), "id").equals(teamId)).collect(Collectors.toList());
    }

    /**
     * The agents' recommendations (their testimonials, as AgentRecommendationContainer reads them, each naming the agent
     * it recommends), newest first: the total, and the first [shown] of them under the list name the reader gives.
     */
    private JsonObject agentRecommendations(List<JsonObject> agents, int shown, String listName) {
        // Testimonials' entry dates must be in this format; any other format throws while sorting.
        DateTimeFormatter entryDate = DateTimeFormatter.ofPattern("MMM d yyyy hh:mm:ss:SSSa", Locale.US);
        List<JsonObject> all = new ArrayList<>();
        // Each agent's testimonials are copied and labelled with that agent.
        for (JsonObject a : agents) {
            if (!a.has("testimonials")) continue;
            for (JsonElement e : a.getAsJsonArray("testimonials")) {
                JsonObject t = e.getAsJsonObject().deepCopy();
                t.addProperty("officename", "");
                t.add("agt_agentKey", a.get("agentkey"));
                t.add("agt_photo", a.get("photo"));
                t.add("agt_firstname", a.get("firstname"));
                t.add("agt_lastname", a.get("lastname"));
                t.addProperty("agt_mnum", text(a, "member_number"));
                all.add(t);
            }
        }
        // Newest first, by parsed entry date.
        all.sort((x, y) -> LocalDateTime.parse(text(y, "entrydate"), entryDate).compareTo(LocalDateTime.parse(text(x, "entrydate"), entryDate)));
        JsonArray list = new JsonArray();
        // Only the first shown go in the list, while total counts them all.
        all.stream().limit(shown).forEach(list::add);
        JsonObject out = new JsonObject();
        out.addProperty("total", all.size());
        out.addProperty("showing", list.size());
        out.add(listName, list);
        return out;
    }

    /** The agent's office: the broker its office key names. */
    private Optional<JsonObject> office(JsonObject agent) {
        return data.brokers.stream().filter(b -> text(b, "officekey").equals(text(agent, "office_key"))).findFirst();
    }

    private Reply searchAgents(Request r) {
        // Both search parameters are joined into one term; normally only one of them is sent.
        String term = r.param("term").toLowerCase(Locale.US) + r.param("agent").toLowerCase(Locale.US);
        List<JsonObject> found = data.agents.stream()
                .filter(a -> term.isEmpty() || (text(a, "firstname") + " " + text(a, "lastname")).toLowerCase(Locale.US).contains(term)
                        || term.equals(text(a, "member_number")) || term.equalsIgnoreCase(text(a, "agentkey"))) // an invite link names the agent by either
                .filter(a -> blank(r.param("officecity")) || text(a, "city").equalsIgnoreCase(r.param("officecity")))
                .filter(a -> blank(r.param("officezip")) || text(a, "zip").equals(r.param("officezip")))
                .filter(a -> blank(r.param("designation")) || text(a, "designation").equalsIgnoreCase(r.param("designation")))
                .filter(a -> blank(r.param("country")) || holds(a, "cultures", r.param("country")))
                .filter(a -> blank(r.param("lang")) || holds(a, "languages", r.param("lang")))
                .filter(a -> blank(r.param("rating")) || number(a, "rating") >= Double.parseDouble(r.param("rating")))
                .filter(a -> !"1".equals(r.param("plantinum")) || "1".equals(text(a, "mls_plantinum")))
                // agents near a point (nearby pros): within ten miles of it, nearest first
                .filter(a -> blank(r.param("lat")) || blank(r.param("lng"))
                        || miles(Double.parseDouble(r.param("lat")), Double.parseDouble(r.param("lng")), a.getAsJsonArray("gps")) <= 10)
                .collect(Collectors.toList());
        // With a point, the nearest agents come first.
        if (!blank(r.param("lat")) && !blank(r.param("lng"))) {
            double lat = Double.parseDouble(r.param("lat")), lng = Double.parseDouble(r.param("lng"));
            found.sort((x, y) -> Double.compare(miles(lat, lng, x.getAsJsonArray("gps")), miles(lat, lng, y.getAsJsonArray("gps"))));
        }
        // List.sort is stable, so agents of equal rating keep the distance order.
        if ("rating".equals(r.param("sort"))) found.sort((x, y) -> Double.compare(number(y, "rating"), number(x, "rating")));
        // By last name, ignoring case.
        if ("name".equals(r.param("sort"))) found.sort((x, y) -> text(x, "lastname").compareToIgnoreCase(text(y, "lastname")));
        JsonArray members = new JsonArray();
        // Paged after sorting, with total counting every match.
        paged(found, r).forEach(a -> {
            JsonObject m = a.deepCopy();
            m.add("cer_rating", a.get("rating"));
            m.add("cer_compsurveynum", a.get("survey_nums"));
            m.add("photourl", a.get("photo"));
            members.add(m);
        });
        JsonObject out = new JsonObject();
        out.addProperty("total", found.size());
        out.add("members", members);
        return Reply.ok(out);
    }

    private JsonObject brokerDetails(JsonObject b) {
        // A copy of the broker with its agents and listing counts added.
        JsonObject out = b.deepCopy();
        JsonArray all = new JsonArray();
        // The office's agents, each given photourl.
        data.agents.stream().filter(a -> text(a, "office_key").equals(text(b, "officekey"))).forEach(a -> {
            JsonObject agent = a.deepCopy();
            agent.add("photourl", a.get("photo"));
            all.add(agent);
        });
        JsonObject agents = new JsonObject();
        agents.add("all", all);
        agents.addProperty("total", all.size());
        // The agents' list and their count.
        out.add("agent", agents);
        // the office's agents' listings for sale, for lease, sold, leased and shown
        out.add("listingcount", listingCounts(data.agents.stream().filter(a -> text(a, "office_key").equals(text(b, "officekey")))
                .map(a -> text(a, "agentkey")).collect(Collectors.toSet()), COUNTS));
        return out;
    }

    private Reply searchApartments(Request r) {
        // communities matching the search form's fields, within the map's bounds when given, sorted by sort
        String name = r.param("name").toLowerCase(Locale.US);
        // Each bound passes when blank; see atLeast and atMost for how they compare.
        List<JsonObject> found = data.apartments.stream()
                .filter(a -> name.isEmpty() || text(a, "name").toLowerCase(Locale.US).contains(name))
                .filter(a -> blank(r.param("zip")) || text(a, "zip").equals(r.param("zip")))
                .filter(a -> blank(r.param("city")) || text(a, "city").equalsIgnoreCase(r.param("city")))
                .filter(a -> blank(r.param("management")) || text(a, "management").equalsIgnoreCase(r.param("management")))
                .filter(a -> atLeast(r, "maxRent", a, "minrent") && atMost(r, "minRent", a, "maxrent"))
                .filter(a -> atLeast(r, "maxBeds", a, "minbeds") && atMost(r, "minBeds", a, "maxbeds"))
                .filter(a -> atLeast(r, "maxBaths", a, "minbaths") && atMost(r, "minBaths", a, "maxbaths"))
                .filter(a -> atLeast(r, "maxSize", a, "minsqft") && atMost(r, "minSize", a, "maxsqft"))
                .filter(a -> blank(r.param("map_tools_nwlat")) || inBounds(r, a.getAsJsonArray("gps")))
                .collect(Collectors.toList());
        // A sort naming rent or price sorts by minimum rent; "desc" reverses it.
        String sort = r.param("sort").toLowerCase(Locale.US);
        if (sort.contains("rent") || sort.contains("price")) {
            found.sort((x, y) -> Double.compare(number(x, "minrent"), number(y, "minrent")) * (sort.contains("desc") ? -1 : 1));
        } else {
            // Any other sort, or none, sorts by name.
            found.sort((x, y) -> text(x, "name").compareToIgnoreCase(text(y, "name")));
        }
        JsonArray listings = new JsonArray();
        for (int i = 0; i < found.size(); i++) {
            JsonObject a = found.get(i).deepCopy();
            // Ids are positions in this result, 1-based, so the same community can get a different
            // id in another search.
            a.addProperty("id", i + 1);
            listings.add(a);
        }
        JsonObject out = new JsonObject();
        out.add("listings", listings);
        out.addProperty("total", found.size());
        return Reply.ok(out);
    }

    /**
     * ApartmentListingDetailsContainer: the community with its contact, fees, floor plans by unit type, the
     * general and location rows, the other communities within 25 miles, the nearest school of each level within
     * 5 miles and the homes for lease within 10 miles.
     */
    private JsonObject apartmentDetails(JsonObject a) {
        JsonObject out = a.deepCopy();
        // The detail view's names are added for the community's fields.
        out.add("id", a.get("apartmentid"));
        out.add("price_min", a.get("minrent"));
        out.add("price_max", a.get("maxrent"));
        out.add("baths_min", a.get("minbaths"));
        out.add("baths_max", a.get("maxbaths"));
        out.add("unitsize_min", a.get("minsqft"));
        out.add("unitsize_max", a.get("maxsqft"));
        out.add("unittype_min", a.get("minbeds"));
        out.add("unittype_max", a.get("maxbeds"));
        // Rent as a range of minimum and maximum.
        String rent = "$" + text(a, "minrent") + " - $" + text(a, "maxrent");
        out.addProperty("price", rent);
        JsonArray photos = new JsonArray();
        photos.add(a.get("photo"));
        out.add("photos", photos);

        JsonObject contact = new JsonObject();
        contact.add("name", a.get("management"));
        contact.add("phone", a.get("phone"));
        JsonArray hours = new JsonArray();
        List<String> hoursText = new ArrayList<>();
        // Each office_hours entry is a [day, hours] pair.
        for (JsonElement e : a.getAsJsonArray("office_hours")) {
            JsonObject day = new JsonObject();
            day.add("dispDay", e.getAsJsonArray().get(0));
            day.add("dispHours", e.getAsJsonArray().get(1));
            hours.add(day);
            hoursText.add(text(day, "dispDay") + " " + text(day, "dispHours"));
        }
        // The same hours also as one comma-separated line.
        contact.addProperty("office_hours", String.join(", ", hoursText));
        contact.add("office_hours_list", hours);
        out.add("contact", contact);

        JsonArray plans = new JsonArray();
        // Floor plans from every unit type, in that order.
        a.getAsJsonObject("floor_units").entrySet().forEach(type -> type.getValue().getAsJsonArray()
                .forEach(unit -> plans.add(unit.getAsJsonObject().get("floor_plan"))));
        out.add("floor_plans", plans);
        boolean cats = "1".equals(text(a, "catallowed")), dogs = "1".equals(text(a, "dogallowed"));
        JsonObject general = new JsonObject();
        general.add("Managed by", a.get("management"));
        // Pets as text from the cat and dog flags.
        general.addProperty("Pets Allowed", cats && dogs ? "Cats and dogs" : cats ? "Cats" : dogs ? "Dogs" : "No");
        general.addProperty("Rent", rent);
        general.addProperty("Unit Size", text(a, "minsqft") + " - " + text(a, "maxsqft") + " sqft");
        general.addProperty("Unit Type", text(a, "minbeds") + " - " + text(a, "maxbeds") + " bedrooms");
        general.add("Number of Units", a.get("numberofunits"));
        general.add("Year Built", a.get("yearbuilt"));
        out.add("general", general);
        JsonObject location = new JsonObject();
        location.add("Address", a.get("address"));
        location.add("City", a.get("city"));
        location.add("County", a.get("county"));
        location.add("State", a.get("state"));
        location.add("Zip Code", a.get("zip"));
        out.add("location", location);

        // The community's position, for the nearby searches below.
        double lat = a.getAsJsonArray("gps").get(0).getAsDouble(), lng = a.getAsJsonArray("gps").get(1).getAsDouble();
        JsonArray nearby = new JsonArray();
        // Other communities within 25 miles, excluding this one by reference.
        data.apartments.stream().filter(o -> o != a && miles(lat, lng, o.getAsJsonArray("gps")) <= 25).forEach(o -> nearby.add(o.deepCopy()));
        JsonObject nearbyApartments = new JsonObject();
        nearbyApartments.add("listings", nearby);
        nearbyApartments.addProperty("start", 0);
        nearbyApartments.addProperty("stop", nearby.size());
        nearbyApartments.addProperty("total", nearby.size());
        out.add("nearby_apartments", nearbyApartments);
        JsonObject schools = new JsonObject();
        for (String[] level : new String[][]{{"E", "Elementary"}, {"M", "Middle"}, {"S", "High"}}) {
            // The nearest school of each level within 5 miles; a level with none is left out.
            data.schools.stream().filter(x -> text(x, "grade").equals(level[1]) && schoolMiles(lat, lng, x) <= 5)
                    .min((x, y) -> Double.compare(schoolMiles(lat, lng, x), schoolMiles(lat, lng, y)))
                    .ifPresent(x -> schools.add(level[0], x));
        }
        out.add("schools", schools);
        // Homes for lease within 10 miles, paged with no parameters.
        out.add("similar_listings", Listings.page(data.listings.stream()
                .filter(l -> "lease".equals(text(l, "type")) && miles(lat, lng, l.getAsJsonArray("gps")) <= 10).collect(Collectors.toList()), Map.of()));
        return out;
    }

    /** A subdivision as a neighborhood: its number, and its page (/neighborhood/{name}). */
    private static String neighborhoodId(String name) {
        // The remainder before the absolute value keeps the id within 0 to 99999. Different names
        // can share an id.
        return String.valueOf(Math.abs(name.hashCode() % 100000));
    }

    private static String neighborhoodUrl(Request r, String name) {
        // Spaces become dashes, which /neighborhood/{name} reverses.
        return r.base + "/neighborhood/" + name.replace(' ', '-');
    }

    /** A blank bound passes; else the community's own value must not exceed the asked maximum. */
    private static boolean atLeast(Request r, String param, JsonObject a, String field) {
        // Example: maxRent=1500 keeps a community whose minrent is 1200.
        return blank(r.param(param)) || number(a, field) <= Double.parseDouble(r.param(param));
    }

    /** A blank bound passes; else the community's own value must reach the asked minimum. */
    private static boolean atMost(Request r, String param, JsonObject a, String field) {
        // Example: minRent=1000 keeps a community whose maxrent is 1400.
        return blank(r.param(param)) || number(a, field) >= Double.parseDouble(r.param(param));
    }

    private static boolean inBounds(Request r, JsonArray gps) {
        // min and max make the test work whichever corner the caller gave as north or west.
        double lat = gps.get(0).getAsDouble(), lng = gps.get(1).getAsDouble();
        double nwLat = Double.parseDouble(r.param("map_tools_nwlat")), nwLng = Double.parseDouble(r.param("map_tools_nwlng"));
        double seLat = Double.parseDouble(r.param("map_tools_selat")), seLng = Double.parseDouble(r.param("map_tools_selng"));
        return lat <= Math.max(nwLat, seLat) && lat >= Math.min(nwLat, seLat) && lng >= Math.min(nwLng, seLng) && lng <= Math.max(nwLng, seLng);
    }

    /** Whether the agent's list of this name (its cultures, its languages) holds the value. */
    private static boolean holds(JsonObject agent, String list, String value) {
        // Ignoring case; an agent without the list throws.
        return agent.getAsJsonArray(list).asList().stream().anyMatch(e -> e.getAsString().equalsIgnoreCase(value));
    }

    /** Whether a word of the text starts with the (lower-case) term; a blank term matches nothing. */
    private static boolean words(String text, String term) {
        // An empty term returns false here.
        if (term.isEmpty()) return false;
        // Words are the runs of letters and digits in the lower-cased text.
        for (String word : text.toLowerCase(Locale.US).split("[^a-z0-9]+")) {
            if (word.startsWith(term)) return true;
        }
        // Lets a term with spaces match the start of the whole text: "oak p" matches "Oak Park".
        return text.toLowerCase(Locale.US).startsWith(term);
    }

    /** The latest week of the data set's mortgage rates (the list is newest first). */
    private JsonObject latestRates() {
        // Index 0 because the list runs newest first.
        return data.mortgage.getAsJsonArray("rates").get(0).getAsJsonObject();
    }

    private Reply searchSchools(Request r) {
        // A copy, because the filters below remove from it.
        List<JsonObject> found = new ArrayList<>(data.schools);
        if (!blank(r.param("center"))) {
            // center is "lat,lng" and decoded once more before splitting.
            String[] at = Request.decode(r.param("center")).split(",");
            double lat = Double.parseDouble(at[0].trim()), lng = Double.parseDouble(at[1].trim());
            // Sorted by distance before filtering, so results run nearest first.
            found.sort((x, y) -> Double.compare(schoolMiles(lat, lng, x), schoolMiles(lat, lng, y)));
            // the schools assigned to an address: those within three miles of it
            if (r.param("assigned").equals("1")) found.removeIf(s -> schoolMiles(lat, lng, s) > 3);
        }
        String type = r.param("school_type");
        // type 0 means every type.
        if (!blank(type) && !type.equals("0")) found.removeIf(s -> !text(s, "type").equals(type));
        String quick = r.param("quicksearch").toLowerCase(Locale.US);
        if (!quick.isEmpty()) found.removeIf(s -> !text(s, "name").toLowerCase(Locale.US).contains(quick));
        if (!blank(r.param("city"))) found.removeIf(s -> !text(s, "city").equalsIgnoreCase(r.param("city")));
        if (!blank(r.param("zip"))) found.removeIf(s -> !text(s, "zipcode").equals(r.param("zip")));
        // the grade by name or by its level's code (E, M, S), as the filters send it
        if (!blank(r.param("grade"))) found.removeIf(s -> !text(s, "grade").equalsIgnoreCase(r.param("grade"))
                && !gradeCode(s).equalsIgnoreCase(r.param("grade")));
        // District ids are compared exactly.
        if (!blank(r.param("district"))) found.removeIf(s -> !text(s, "district").equals(r.param("district")));
        JsonArray results = new JsonArray();
        found.forEach(results::add);
        // max, stop and total all give the number found; there is no paging.
        JsonObject out = status("success");
        out.addProperty("max", found.size());
        out.add("results", results);
        out.addProperty("start", 0);
        out.addProperty("stop", found.size());
        out.addProperty("total", String.valueOf(found.size()));
        return Reply.ok(out);
    }

    private static double gps(JsonObject o, int i) {
        // The array's index 0 is latitude and 1 is longitude.
        return o.getAsJsonArray("gps").get(i).getAsDouble();
    }

    /** The grade's level as the app's schools screens name it: E, M, or S for High. */
    private static String gradeCode(JsonObject school) {
        // "Elementary" gives E, "Middle" M, "High" S. An empty grade throws on substring.
        return text(school, "grade").equals("High") ? "S" : text(school, "grade").substring(0, 1);
    }

    /** A school's distance: its location is longitude first, as FeatureSchool and SchoolContainer read it. */
    private static double schoolMiles(double lat, double lng, JsonObject school) {
        // The school's location is stored longitude first, so it is swapped to lat, lng for
        // miles().
        JsonArray at = school.getAsJsonArray("location"), latLng = new JsonArray();
        latLng.add(at.get(1));
        latLng.add(at.get(0));
        return miles(lat, lng, latLng);
    }

    /**
     * A flat approximation that shrinks longitude by the cosine of latitude, fine over the short
     * distances used here.
     */
    private static double miles(double lat, double lng, JsonArray location) {
        double dLat = Math.toRadians(location.get(0).getAsDouble() - lat);
        double dLng = Math.toRadians(location.get(1).getAsDouble() - lng) * Math.cos(Math.toRadians(lat));
        // 3958.8 is the Earth's radius in miles. Example: 0.01° of latitude gives about 0.69
        // miles.
        return 3958.8 * Math.sqrt(dLat * dLat + dLng * dLng);
    }

    // --- live events

    private static final java.time.ZoneId EVENT_ZONE = java.time.ZoneId.of("America/Chicago");

    private Optional<JsonObject> liveEventById(String id) {
        // Data-set events first, then stream tests.
        return java.util.stream.Stream.concat(data.liveEvents.stream(), streamTests.stream()).filter(e -> text(e, "id").equals(id)).findFirst();
    }

    private static java.time.LocalDate eventDate(JsonObject e) {
        // day counts from today in EVENT_ZONE: 0 is today and negative days are past.
        return java.time.LocalDate.now(EVENT_ZONE).plusDays((long) number(e, "day"));
    }

    /** An event given by "minutes" (from now, for its length "length") runs at that time today; the others at their "start" to "end". */
    private static String eventTime(JsonObject e, String key) {
        // Events without minutes use their fixed start and end text.
        if (!e.has("minutes")) return text(e, key);
        java.time.LocalDateTime now = java.time.LocalDateTime.now(EVENT_ZONE);
        // The start is now plus minutes, and the end is that plus length.
        java.time.LocalDateTime at = now.plusMinutes((long) number(e, "minutes") + (key.equals("end") ? (long) number(e, "length") : 0));
        // the app puts start and end on the event's date: kept within today
        java.time.LocalTime time = at.toLocalDate().isAfter(now.toLocalDate()) ? java.time.LocalTime.of(23, 59)
                : at.toLocalDate().isBefore(now.toLocalDate()) ? java.time.LocalTime.MIDNIGHT : at.toLocalTime();
        // "h:mm a", e.g. 3:05 PM. Example: at 23:30 with minutes 0 and length 60 the end falls
        // tomorrow and reads 11:59 PM.
        return time.format(java.time.format.DateTimeFormatter.ofPattern("h:mm a", Locale.US));
    }

    /** The event's date with its start or end time, as the showings read them (yyyy-MM-dd kk:mm:ss). */
    private static String eventDateTime(JsonObject e, String key) {
        // Re-parses the time and writes it in 24-hour form: "3:05 PM" gives "15:05:00" after the
        // date.
        return eventDate(e) + " " + java.time.LocalTime.parse(eventTime(e, key), java.time.format.DateTimeFormatter.ofPattern("h:mm a", Locale.US))
                .format(java.time.format.DateTimeFormatter.ofPattern("kk:mm:ss", Locale.US));
    }

    /** Whether the event is running now (only an event given by "minutes" is). */
    private static boolean isOn(JsonObject e) {
        if (!e.has("minutes")) return false;
        long minutes = (long) number(e, "minutes");
        // Example: minutes -10 and length 60: -10 ≤ 0 and 50 > 0, so the event is live.
        return minutes <= 0 && minutes + (long) number(e, "length") > 0;
    }

    private static boolean isPast(JsonObject e) {
        // Past means its date is before today in EVENT_ZONE; an event today is never past.
        return eventDate(e).isBefore(java.time.LocalDate.now(EVENT_ZONE));
    }

    /** LiveEventContainer: the event on its listing's place; the user hosts it when the listing is theirs. */
    private JsonObject liveEvent(Request r, JsonObject e) {
        // The event's listing must exist; otherwise orElseThrow ends the request with a 500.
        JsonObject l = find(text(e, "listing_id")).orElseThrow();
        JsonObject out = new JsonObject();
        out.addProperty("id", text(e, "id"));
        out.addProperty("listing_id", text(l, "id"));
        for (String key : new String[]{"mlsnum", "address", "city", "state"}) out.add(key, l.get(key));
        for (String key : new String[]{"name", "description", "event_type"}) out.add(key, e.get(key));
        out.add("location_name", l.get("subdivision"));
        out.add("zip_code", l.get("zip"));
        out.addProperty("photo", "/photos/listing-" + text(l, "id") + "-1.png");
        out.addProperty("event_date", eventDate(e).toString());
        out.addProperty("event_start_time", eventTime(e, "start"));
        out.addProperty("event_end_time", eventTime(e, "end"));
        // Past takes precedence over live.
        out.addProperty("status", isPast(e) ? "ended" : isOn(e) ? "live" : "idle");
        out.addProperty("confirmed", "1");
        // The caller hosts when their agent key equals the listing's.
        boolean hosting = user(r.userId).map(u -> text(u, "agentkey").equals(text(l, "agentlistid"))).orElse(false);
        out.addProperty("is_hosting", hosting ? "1" : "0");
        // Only the host gets hosting_data, marked approved.
        if (hosting) out.add("hosting_data", status("approved"));
        JsonObject stream = new JsonObject();
        // The same "le-" id the keys route gives as the session.
        stream.addProperty("live_event_id", "le-" + text(e, "id"));
        out.add("stream_data", stream);
        return out;
    }

    /** LiveEventDetailsContainer: the event with its share link and the listing's agent. */
    private JsonObject liveEventDetails(Request r, JsonObject e) {
        JsonObject out = liveEvent(r, e);
        // The share link is built on r.base.
        out.addProperty("share_url", r.base + "/events/" + text(e, "id"));
        // an ended event's recordings, each served by /events/{id}/video/{asset_id}
        if (isPast(e) && e.has("video_assets")) {
            JsonArray assets = new JsonArray();
            // Only past events with assets get their recordings.
            e.getAsJsonArray("video_assets").forEach(v -> {
                JsonObject asset = v.getAsJsonObject().deepCopy();
                asset.addProperty("asset_value", r.base + "/events/" + text(e, "id") + "/video/" + text(asset, "asset_id"));
                // A recording's creation time is the event's end.
                asset.addProperty("created_on", eventDateTime(e, "end"));
                assets.add(asset);
            });
            out.add("video_assets", assets);
        }
        // The listing's agent, when both the listing and the agent exist.
        find(text(e, "listing_id")).flatMap(l -> agent(text(l, "agentlistid"))).ifPresent(a -> {
            JsonObject agent = new JsonObject();
            for (String key : new String[]{"agentkey", "member_number", "firstname", "lastname", "photo"}) agent.add(key, a.get(key));
            out.add("agent", agent);
        });
        return out;
    }

    /** A page of the stand-in's own (a school's, a building's, a calculator ...): its title and its lines, as HTML. */
    private static Reply page(String title, List<String> lines) {
        // The title is escaped for both the head and the heading.
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>").append(escape(title))
                .append("</title></head><body><h1>").append(escape(title)).append("</h1>");
        lines.forEach(line -> html.append("<p>").append(escape(line)).append("</p>"));
        // Served as a UTF-8 HTML page.
        return new Reply(200, null, html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }

    private static String escape(String text) {
        // & is replaced first, so the entities added after it are not escaped again.
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // --- photos: a plain image of one colour per name

    private static Reply photo(String name) {
        // Every photo is a 320×240 image of one colour.
        BufferedImage image = new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        // The hue comes from the name's hash, so the same name always gives the same colour.
        g.setColor(Color.getHSBColor((name.hashCode() & 0xffff) / 65535f, 0.45f, 0.85f));
        g.fillRect(0, 0, 320, 240);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            // PNG, matching the image/png content type.
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            return Reply.error(500, e.toString());
        }
        return new Reply(200, null, out.toByteArray(), "image/png");
    }

    /** The paths of the stand-in's own photos, PDFs and pages that the data set names. */
    private static final List<String> SERVED = List.of("/photos/", "/forms/pdf/", "/calculators/", "/mop/", "/matrix", "/school/");

    /** Paths of the stand-in's own photos, PDFs (forms, CMA reports) and pages become URLs on the host the request came to. */
    private static void absolute(JsonElement e, String base) {
        // Walks the whole reply, objects and arrays alike.
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
                JsonElement v = m.getValue();
                // Only string values starting with a SERVED prefix, or a CMA report path, are
                // rewritten; keys and other paths stay as they are.
                if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString()
                        && (SERVED.stream().anyMatch(v.getAsString()::startsWith) || v.getAsString().matches("/cma/\\d+/report\\.pdf"))) {
                    // Replaces the value in place, which is why dispatch works on a copy.
                    m.setValue(new JsonPrimitive(base + v.getAsString()));
                } else {
                    // Any other value is walked in turn.
                    absolute(v, base);
                }
            }
        } else if (e.isJsonArray()) {
            // Array elements are walked too, since lists of objects hold paths.
            e.getAsJsonArray().forEach(v -> absolute(v, base));
        }
    }

    // --- the ad SDK's server

    void setAdQuality(boolean on) {
        // Read on the next init-config request.
        adQuality = on;
    }

    private Optional<JsonObject> adApp(String appKey) {
        // The first app whose app_key matches.
        return data.adApps.stream().filter(a -> text(a, "app_key").equals(appKey)).findFirst();
    }

    /** A demand partner as the ad server names it: its adapter, its placement, and Prebid's account as the adapter's extras. */
    private static JsonObject adPartner(JsonObject p) {
        JsonObject partner = new JsonObject();
        partner.addProperty("partner_name", text(p, "partner_name"));
        partner.addProperty("mediator_class_name", text(p, "mediator_class_name"));
        // The placement is added only when the partner has one.
        if (p.has("placement_id")) partner.addProperty("placement_id", text(p, "placement_id"));
        // Partners with an account_id get their account and config ids as extras.
        if (p.has("account_id")) {
            JsonObject extras = new JsonObject();
            extras.addProperty("account_id", text(p, "account_id"));
            extras.addProperty("config_id", text(p, "config_id"));
            // The extras are sent as a JSON string, not as a nested object.
            partner.addProperty("extras", extras.toString());
        }
        return partner;
    }

    // --- helpers

    private Set<Integer> favs(Request r) {
        // Creates the caller's set on first use, so callers may add to it directly.
        return favorites.computeIfAbsent(r.userId, k -> new LinkedHashSet<>());
    }

    private Map<Integer, JsonObject> userFolders(Request r) {
        // Creates the caller's map on first use.
        return folders.computeIfAbsent(r.userId, k -> new LinkedHashMap<>());
    }

    private Reply withListing(Request r, String id, java.util.function.Function<JsonObject, Reply> then) {
        // Runs the rest only for a listing that exists; otherwise 404.
        return find(id).map(then).orElse(Reply.error(404, "No such listing"));
    }

    private Reply withFolder(Request r, java.util.function.Consumer<JsonObject> change) {
        // Only the caller's own folder; intVar gives -1 for non-numbers.
        JsonObject folder = userFolders(r).get(intVar(r, "folder_id"));
        if (folder == null) return Reply.error(404, "No such folder");
        // Runs the change only after the folder is found.
        change.accept(folder);
        return ok();
    }

    private static <T> List<T> paged(List<T> list, Request r) {
        // start defaults to 0 and max to everything.
        int start = blank(r.param("start")) ? 0 : Integer.parseInt(r.param("start"));
        int max = blank(r.param("max")) ? list.size() : Integer.parseInt(r.param("max"));
        return list.stream().skip(start).limit(max).collect(Collectors.toList());
    }

    private static int intVar(Request r, String name) {
        try {
            // Turns a non-numeric path value into -1, which no stored id equals, so callers answer
            // 404 instead of failing.
            return Integer.parseInt(r.var(name));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static JsonObject status(String status) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        return o;
    }

    /** HARResponse: callers take "ok" as success (OkStatus*Mapper). */
    private static Reply ok() {
        // The status is "ok" with an empty message.
        JsonObject o = status("ok");
        o.addProperty("message", "");
        return Reply.ok(o);
    }
}
