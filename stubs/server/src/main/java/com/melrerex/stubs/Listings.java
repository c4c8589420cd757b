// Part of the local stand-in for the app's API servers (see ApiStandIn): its listing search.
package com.melrerex.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * The listing search rules: which listings a request's parameters (the names the app's filters
 * send: listing_price_min, bedroom_max, city, zip_code, map_tools_nwlat, ...) select, in the order
 * its sort asks ("listprice desc"), and the page that start/max ask for, in the shape
 * SearchResponseContainer parses.
 */
final class Listings {

    /** Range parameters (name_min / name_max) and the listing field each bounds. */
    private static final String[][] RANGES = {
            {"listing_price", "price"}, {"lease_price", "price"}, {"sold_price", "soldprice"},
            {"bedroom", "bed"}, {"full_bath", "fullbath"}, {"square_feet", "sqft"},
            {"price_sqft", "pricesqft"}, {"year_built", "yearbuilt"}, {"dom", "doh"},
    };

    /** Sort names the app sends and the listing field each orders by. */
    private static final Map<String, String> SORT_FIELDS = Map.of(
            "listprice", "price", "listdate", "harmodified", "bldgsqft", "sqft",
            "fullstreetaddress", "address", "subdivision", "subdivision", "yearbuilt", "yearbuilt",
            "lotsize", "lotsize", "price", "price", "soldprice", "soldprice");

    /** The app's listing status codes (ListingStatusFilter values) and the statuses they name. */
    private static final Map<String, String> STATUS_CODES = Map.of(
            "a", "active", "cs", "coming soon", "op", "option pending", "ps", "pending continue to show",
            "p", "pending", "s", "sold", "exp", "expired", "term", "terminated", "with", "withdrawn");

    private Listings() {
    }

    static boolean isSold(JsonObject listing) {
        return "sold".equalsIgnoreCase(text(listing, "status"));
    }

    /** The listings of the pool that every filter parameter in params lets through. */
    static List<JsonObject> filter(List<JsonObject> pool, Map<String, String> params) {
        Predicate<JsonObject> keep = l -> true;
        for (String[] range : RANGES) {
            String min = params.get(range[0] + "_min");
            String max = params.get(range[0] + "_max");
            String field = range[1];
            if (!blank(min)) keep = keep.and(l -> number(l, field) >= Double.parseDouble(min));
            if (!blank(max)) keep = keep.and(l -> number(l, field) <= Double.parseDouble(max));
        }
        // a price range of one kind selects listings of that kind
        if (!blank(params.get("listing_price_min")) || !blank(params.get("listing_price_max"))) {
            keep = keep.and(l -> "sale".equals(text(l, "type")));
        }
        if (!blank(params.get("lease_price_min")) || !blank(params.get("lease_price_max"))) {
            keep = keep.and(l -> "lease".equals(text(l, "type")));
        }
        String forSale = params.get("for_sale");
        if (!blank(forSale)) keep = keep.and(l -> text(l, "type").equals("1".equals(forSale) ? "sale" : "lease"));
        keep = keep.and(anyOf(params.get("city"), "city"));
        keep = keep.and(anyOf(params.get("zip_code"), "zip"));
        keep = keep.and(anyOf(params.get("property_class_id"), "property_class_id"));
        keep = keep.and(anyOf(params.get("subdivisions"), "subdivision"));
        String half = params.get("half_bath_num");
        if (!blank(half)) keep = keep.and(l -> number(l, "halfbath") >= Double.parseDouble(half));
        String street = params.get("streetaddress");
        if (!blank(street)) keep = keep.and(l -> text(l, "address").toLowerCase(Locale.US).contains(street.toLowerCase(Locale.US)));
        for (String ids : new String[]{params.get("mlnums"), params.get("mlsnums"), params.get("mlsnum"), params.get("listids")}) {
            if (!blank(ids)) {
                Set<String> wanted = split(ids);
                keep = keep.and(l -> wanted.contains(text(l, "mlsnum")) || wanted.contains(text(l, "id")) || wanted.contains(text(l, "harid")));
            }
        }
        String statuses = params.get("property_status");
        if (!blank(statuses)) {
            Set<String> wanted = split(statuses).stream().map(c -> STATUS_CODES.getOrDefault(c, c)).collect(Collectors.toSet());
            keep = keep.and(l -> wanted.contains(text(l, "status").toLowerCase(Locale.US)));
        }
        if ("1".equals(params.get("stype"))) keep = keep.and(l -> "1".equals(text(l, "just_listed")));
        if ("1".equals(params.get("forcl"))) keep = keep.and(l -> "1".equals(text(l, "foreclosure")));
        if ("1".equals(params.get("pool"))) keep = keep.and(l -> "1".equals(text(l, "pool")));
        if ("1".equals(params.get("new_constr"))) keep = keep.and(l -> "1".equals(text(l, "newconstruction")));
        if ("1".equals(params.get("open_houses"))) keep = keep.and(l -> "1".equals(text(l, "hasopenhouse")));
        if ("1".equals(params.get("pricereduced"))) keep = keep.and(l -> "Y".equals(text(l, "pricereduced")));
        String nwLat = params.get("map_tools_nwlat"), nwLng = params.get("map_tools_nwlng");
        String seLat = params.get("map_tools_selat"), seLng = params.get("map_tools_selng");
        if (!blank(nwLat) && !blank(nwLng) && !blank(seLat) && !blank(seLng)) {
            double north = Double.parseDouble(nwLat), west = Double.parseDouble(nwLng);
            double south = Double.parseDouble(seLat), east = Double.parseDouble(seLng);
            keep = keep.and(l -> {
                double[] at = gps(l);
                return at != null && at[0] <= north && at[0] >= south && at[1] >= west && at[1] <= east;
            });
        }
        return pool.stream().filter(keep).collect(Collectors.toList());
    }

    /** Orders by "field asc|desc" (the app's sort values); an unknown field keeps the data's order. */
    static List<JsonObject> sort(List<JsonObject> listings, String sort) {
        List<JsonObject> out = new ArrayList<>(listings);
        if (blank(sort)) return out;
        String[] parts = sort.trim().split("\\s+");
        String field = SORT_FIELDS.get(parts[0].toLowerCase(Locale.US));
        if (field == null) return out;
        Comparator<JsonObject> order = Comparator.comparingDouble(l -> number(l, field));
        if (Double.isNaN(number(out.isEmpty() ? new JsonObject() : out.get(0), field))) {
            order = Comparator.comparing(l -> text(l, field).toLowerCase(Locale.US));
        }
        if (parts.length > 1 && parts[1].equalsIgnoreCase("desc")) order = order.reversed();
        out.sort(order);
        return out;
    }

    /**
     * The page start (an offset) .. start+max of the matches, with start, stop (the offset after
     * the page), total and the map points of all matches.
     */
    static JsonObject page(List<JsonObject> matches, Map<String, String> params) {
        int start = blank(params.get("start")) ? 0 : Math.max(0, Integer.parseInt(params.get("start")));
        int max = blank(params.get("max")) ? matches.size() : Math.max(0, Integer.parseInt(params.get("max")));
        int from = Math.min(start, matches.size());
        int to = Math.min(matches.size(), from + max);
        JsonArray page = new JsonArray();
        matches.subList(from, to).forEach(page::add);
        JsonArray points = new JsonArray();
        for (JsonObject l : matches) {
            if (l.has("gps")) points.add(l.get("gps").deepCopy());
        }
        JsonObject out = new JsonObject();
        out.add("listings", page);
        out.addProperty("start", from);
        out.addProperty("stop", to);
        out.addProperty("total", matches.size());
        out.addProperty("regionid", 0);
        out.add("points", points);
        return out;
    }

    static JsonObject search(List<JsonObject> pool, Map<String, String> params) {
        return page(sort(filter(pool, params), params.get("sort")), params);
    }

    private static Predicate<JsonObject> anyOf(String values, String field) {
        if (blank(values)) return l -> true;
        Set<String> wanted = split(values.toLowerCase(Locale.US));
        return l -> wanted.contains(text(l, field).toLowerCase(Locale.US));
    }

    static Set<String> split(String list) {
        return Arrays.stream(list.split(",")).map(String::trim).filter(s -> !s.isEmpty()).collect(Collectors.toSet());
    }

    static String text(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** The field as a number (a leading number of a text such as "3700 sqft"); NaN when none. */
    static double number(JsonObject o, String field) {
        String s = text(o, field).replaceAll("^\\s*([-0-9.]+).*$", "$1");
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    private static double[] gps(JsonObject l) {
        if (!l.has("gps") || !l.get("gps").isJsonArray() || l.getAsJsonArray("gps").size() != 2) return null;
        try {
            return new double[]{l.getAsJsonArray("gps").get(0).getAsDouble(), l.getAsJsonArray("gps").get(1).getAsDouble()};
        } catch (RuntimeException e) {
            return null;
        }
    }

    static boolean blank(String s) {
        return s == null || s.isBlank();
    }
}
