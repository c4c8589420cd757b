package com.melrerex.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** The stand-in's own data set, read from data.json next to this class. */
final class DataSet {
    final List<JsonObject> listings;
    final List<JsonObject> agents;
    final List<JsonObject> brokers;
    final List<JsonObject> schools;
    final List<JsonObject> users;
    final List<JsonObject> notifications;
    final List<JsonObject> savedSearches;
    final List<JsonObject> filters;
    final List<JsonObject> amenities;
    final List<JsonObject> venues;
    final List<JsonObject> affiliates;
    final List<JsonObject> highRises;
    final List<JsonObject> apartments;
    final JsonObject mortgage;
    final JsonObject formData;
    final List<JsonObject> liveEvents;
    final List<JsonObject> forms;
    final List<JsonObject> calculators;
    final List<JsonObject> leads;
    final List<JsonObject> brandedRequests;
    final List<JsonObject> contacts;
    final List<JsonObject> associations;
    final List<JsonObject> adApps;

    /**
     * JSON keys are lowercase with no separators (savedsearches, highrises, adapps). A missing key
     * gives an empty list or an empty object, never null, so callers need no null checks.
     */
    private DataSet(JsonObject root) {
        listings = list(root, "listings");
        agents = list(root, "agents");
        brokers = list(root, "brokers");
        schools = list(root, "schools");
        users = list(root, "users");
        notifications = list(root, "notifications");
        savedSearches = list(root, "savedsearches");
        filters = list(root, "filters");
        amenities = list(root, "amenities");
        venues = list(root, "venues");
        affiliates = list(root, "affiliates");
        highRises = list(root, "highrises");
        apartments = list(root, "apartments");
        mortgage = root.has("mortgage") ? root.getAsJsonObject("mortgage") : new JsonObject();
        formData = root.has("formdata") ? root.getAsJsonObject("formdata") : new JsonObject();
        liveEvents = list(root, "liveevents");
        forms = list(root, "forms");
        calculators = list(root, "calculators");
        leads = list(root, "leads");
        brandedRequests = list(root, "brandedrequests");
        contacts = list(root, "contacts");
        associations = list(root, "associations");
        adApps = list(root, "adapps");
    }

    static DataSet load() {
        try (Reader in = new InputStreamReader(DataSet.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)) {
            return new DataSet(JsonParser.parseReader(in).getAsJsonObject());
        } catch (java.io.IOException e) {
            throw new IllegalStateException("data.json", e);
        }
    }

    /**
     * Each array element must be a JSON object: Gson's getAsJsonObject throws
     * IllegalStateException on anything else, and that fails the whole load.
     */
    private static List<JsonObject> list(JsonObject root, String name) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray array = root.has(name) ? root.getAsJsonArray(name) : new JsonArray();
        for (JsonElement e : array) out.add(e.getAsJsonObject());
        return out;
    }
}
