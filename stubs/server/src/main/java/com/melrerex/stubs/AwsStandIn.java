// Part of the local stand-in for the app's API servers (see ApiStandIn): AWS Cognito Identity and S3 for the profile photo.
package com.melrerex.stubs;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melrerex.stubs.ApiStandIn.Reply;
import com.melrerex.stubs.ApiStandIn.Request;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import static com.melrerex.stubs.Listings.text;

/**
 * Stands in for the two AWS services that HarAccountRepository.uploadPicture calls, which cannot be had
 * here; the app's AWS SDK clients reach it through the same api.host setting as the API (ApiHost).
 * <ul>
 * <li>Cognito Identity (POST / with X-Amz-Target, JSON 1.1), as CognitoCachingCredentialsProvider calls it:
 * GetId gives an identity of the pool named, GetCredentialsForIdentity session credentials for an identity it gave.</li>
 * <li>S3: a PUT of an object (plain or in signed chunks, as the SDK's V4 signer streams it) with an access key it
 * gave is kept and answered with its MD5 as ETag, which the SDK checks; GET serves a kept object.</li>
 * <li>GET /{user_type}/updatephoto/{id} (member or user): the picture kept for that member or user becomes the
 * user's photo, whose URL it answers.</li>
 * </ul>
 */
final class AwsStandIn {

    /** The buckets the app puts profile pictures in (HarAccountRepository), by user type. */
    private static final Map<String, String> BUCKETS = Map.of(
            "member", "pictures.listings.example/agent", "user", "pictures.listings.example/myaccount");

    private final List<JsonObject> users;
    private final Map<String, String> identities = new ConcurrentHashMap<>(); // identity id -> pool id
    private final Set<String> accessKeys = ConcurrentHashMap.newKeySet();
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>(); // "/bucket/key" -> bytes

    AwsStandIn(List<JsonObject> users) {
        this.users = users;
    }

    interface On {
        void on(String method, String template, ApiStandIn.Route.Handler handler);
    }

    /** The routes that go through the API's dispatch: the kept pictures and updatephoto. */
    void routes(On on) {
        on.on("GET", "/pictures.listings.example/{folder}/{key}", r ->
                Optional.ofNullable(objects.get(r.path)).map(b -> new Reply(200, null, b, "image/jpeg")).orElse(Reply.error(404, "No such object")));
        on.on("GET", "/{user_type}/updatephoto/{id}", this::updatePhoto);
    }

    private Reply updatePhoto(Request r) {
        String bucket = BUCKETS.get(r.var("user_type"));
        if (bucket == null) return Reply.error(404, "No such user type");
        String path = "/" + bucket + "/" + r.var("id") + "_org.jpg";
        if (!objects.containsKey(path)) return Reply.error(404, "No picture was uploaded for " + r.var("id"));
        String field = r.var("user_type").equals("member") ? "member_number" : "userid";
        Optional<JsonObject> user = users.stream().filter(u -> text(u, field).equals(r.var("id"))).findFirst();
        if (user.isEmpty()) return Reply.error(404, "No such " + r.var("user_type"));
        user.get().addProperty("photo", r.base + path);
        JsonObject out = new JsonObject();
        out.addProperty("status", "ok");
        out.addProperty("message", "");
        out.addProperty("url", r.base + path);
        return Reply.ok(out);
    }

    /** Answers a Cognito call or an S3 put (told by their headers); false for any other request. */
    boolean handled(HttpExchange exchange) throws IOException {
        String target = exchange.getRequestHeaders().getFirst("X-Amz-Target");
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        if (target != null && exchange.getRequestMethod().equals("POST")) {
            JsonObject body = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            cognito(exchange, target.substring(target.indexOf('.') + 1), body);
        } else if (auth != null && auth.startsWith("AWS4-HMAC-SHA256") && exchange.getRequestMethod().equals("PUT")) {
            put(exchange, auth);
        } else {
            return false;
        }
        return true;
    }

    private void cognito(HttpExchange exchange, String operation, JsonObject body) throws IOException {
        JsonObject out = new JsonObject();
        if (operation.equals("GetId") && !text(body, "IdentityPoolId").isEmpty()) {
            String id = text(body, "IdentityPoolId").split(":")[0] + ":" + UUID.randomUUID();
            identities.put(id, text(body, "IdentityPoolId"));
            out.addProperty("IdentityId", id);
        } else if (operation.equals("GetCredentialsForIdentity") && identities.containsKey(text(body, "IdentityId"))) {
            String key = "ASIA" + UUID.randomUUID().toString().replace("-", "").substring(0, 16).toUpperCase();
            accessKeys.add(key);
            JsonObject credentials = new JsonObject();
            credentials.addProperty("AccessKeyId", key);
            credentials.addProperty("SecretKey", UUID.randomUUID().toString());
            credentials.addProperty("SessionToken", UUID.randomUUID().toString());
            credentials.addProperty("Expiration", System.currentTimeMillis() / 1000 + 3600);
            out.addProperty("IdentityId", text(body, "IdentityId"));
            out.add("Credentials", credentials);
        } else {
            out.addProperty("__type", "ResourceNotFoundException");
            out.addProperty("message", "No such identity pool, identity or operation: " + operation);
            send(exchange, 400, out.toString().getBytes(StandardCharsets.UTF_8), "application/x-amz-json-1.1");
            return;
        }
        send(exchange, 200, out.toString().getBytes(StandardCharsets.UTF_8), "application/x-amz-json-1.1");
    }

    private void put(HttpExchange exchange, String auth) throws IOException {
        // Credential=<access key>/<date>/<region>/s3/aws4_request
        int at = auth.indexOf("Credential=") + "Credential=".length();
        if (!accessKeys.contains(auth.substring(at, auth.indexOf('/', at)))) {
            send(exchange, 403, "<Error><Code>InvalidAccessKeyId</Code></Error>".getBytes(StandardCharsets.UTF_8), "application/xml");
            return;
        }
        byte[] body = exchange.getRequestBody().readAllBytes();
        String payload = exchange.getRequestHeaders().getFirst("x-amz-content-sha256");
        if (payload != null && payload.startsWith("STREAMING-")) body = unchunk(body);
        objects.put(exchange.getRequestURI().getPath(), body);
        try {
            exchange.getResponseHeaders().set("ETag", "\"" + HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(body)) + "\"");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        send(exchange, 200, new byte[0], "application/xml");
    }

    /** The payload of an aws-chunked body: chunks of "hex-size;chunk-signature=...\r\n" data "\r\n", up to a 0-size one. */
    private static byte[] unchunk(byte[] body) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int i = 0;
        while (i < body.length) {
            int eol = i;
            while (body[eol] != '\r') eol++;
            String header = new String(body, i, eol - i, StandardCharsets.US_ASCII);
            int size = Integer.parseInt(header.substring(0, header.indexOf(';') < 0 ? header.length() : header.indexOf(';')), 16);
            if (size == 0) break;
            out.write(body, eol + 2, size);
            i = eol + 2 + size + 2;
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
