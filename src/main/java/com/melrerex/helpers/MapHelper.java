/*
 * Static map utilities that hold no state beyond constants. Listings and home values are grouped
 * into single or clustered map items by comparing each position with the first position of every
 * existing group. Price labels choose between the list price, a permitted exact sold price and the
 * sold price range. Marker pins are found by resolving a drawable name built from status and
 * flags, and price labels are inflated, rendered to bitmaps and added as map markers. Other
 * helpers compute a fitting zoom, a square box or query bounds around a point and the visible
 * radius, read a saved preference and apply a raw map style.
 */
package com.melrerex.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;
import com.google.maps.android.SphericalUtil;
import com.melrerex.API.models.ApartmentListingDetails;
import com.melrerex.API.models.ClusterListing;
import com.melrerex.API.models.ClusteredNearbyHomeValue;
import com.melrerex.API.models.Listing;
import com.melrerex.API.models.ListingDetails;
import com.melrerex.API.models.ListingStatus;
import com.melrerex.API.models.ListingType;
import com.melrerex.API.models.NearbyHomeValue;
import com.melrerex.API.models.UserAcl;
import com.melrerex.Utils.AppHelpers;
import com.melrerex.Utils.UserSession;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;
import kotlin.Pair;
import timber.log.Timber;

import com.melrerex.androidapp.R;

import app.ui.binding.LayoutTextBinding;

public class MapHelper {

    /**
     * Upper limit on the zoom that computeZoom returns, whatever the bounds.
     */
    private static final int MAX_ZOOM = 19;
    /**
     * Default span for boundsAround and putMapBounds. Divided by 1875 it gives a half-width of
     * about 0.00806 degrees, so the default box is about 0.0161 degrees on each side.
     */
    private static final float DEFAULT_BOUNDS_SPAN = 15.121121f;

    private static final double LN_2 = 0.6931471805599453D;
    private static final int TILE_WIDTH = 256;
    private static final int TILE_HEIGHT = 256;

    // Mercator projection of a latitude, clamped to [-PI, PI] before halving.
    private static double latToMercatorY(double latitude) {
        // Sine of the latitude after converting degrees to radians.
        double sin = Math.sin((latitude * Math.PI) / 180.0D);
        // log((1+s)/(1-s))/2 is the Mercator y in radians, which is infinite at the poles where s
        // is ±1; the clamp keeps it finite. Example: latitude 90 clamps to PI and returns PI/2,
        // and latitude 0 returns 0, so results lie in [-PI/2, PI/2].
        double max = Math.max(Math.min(Math.log((sin + 1.0d) / (1.0d - sin)) / 2.0d, Math.PI), -Math.PI);
        return 0.5d * max;
    }

    /**
     * Solves tileSize * 2^z * span = pixels for z, dividing a natural log by ln 2 to get log base
     * 2. Example: 512 pixels, 256-pixel tiles and a span of 1/16 of the world give log2(32) = 5.
     */
    private static float zoomForSpan(float pixels, float tileSize, double span) {
        return (float) (Math.log((pixels / tileSize) / span) / 0.6931471805599453D);
    }

    /**
     * Returns the highest fractional zoom at which the bounds fit the padded view. The view must
     * be laid out and larger than the padding, or the log receives a zero or negative argument.
     */
    private static float computeZoom(View mapView, LatLngBounds bounds) {
        // 48 dp on each side, taken off both the width and the height.
        int padding = AppHelpers.dpToPx(48*2);
        int width = mapView.getWidth() - padding;
        int height = mapView.getHeight() - padding;
        float scaledDensity = mapView.getResources().getDisplayMetrics().scaledDensity;
        LatLng northeast = bounds.northeast;
        LatLng southwest = bounds.southwest;
        // Half-Mercator values span PI from pole to pole, so this is the fraction of the full map
        // height that the bounds cover.
        double latSpan = (latToMercatorY(northeast.latitude) - latToMercatorY(southwest.latitude)) / Math.PI;
        double lngDelta = northeast.longitude - southwest.longitude;
        // Bounds that cross the 180th meridian have an east edge numerically below the west edge.
        // Example: west 170 and east -170 give -340 + 360 = 20 degrees.
        if (lngDelta < 0.0d) {
            lngDelta += 360.0d;
        }
        double lngSpan = lngDelta / 360.0d;
        float tileSize = 256.0f * scaledDensity;
        // Of the two axis zooms, the smaller is the one at which both axes fit, and the result
        // never exceeds MAX_ZOOM.
        return Math.min(Math.min(zoomForSpan(width, tileSize, lngSpan), zoomForSpan(height, tileSize, latSpan)), MAX_ZOOM);
    }

    public static LatLngBounds boundsAround(LatLng latLng) {
        return boundsAround(latLng, DEFAULT_BOUNDS_SPAN);
    }

    public static LatLngBounds boundsAround(LatLng latLng, float span) {
        double latitude = latLng.latitude;
        double longitude = latLng.longitude;
        // The same delta in degrees is applied to latitude and longitude, so the box is square in
        // degrees, not in metres.
        double delta = span / 1875.0f;
        return new LatLngBounds(new LatLng(latitude - delta, longitude - delta), new LatLng(latitude + delta, longitude + delta));
    }

    // Groups listings whose positions lie within 5 metres of an existing group.
    public static List<ClusterListing> clusterListings(List<Listing> list) {
        // Sized to the input, which is the most clusters the method can produce.
        ArrayList clusters = new ArrayList(list.size());
        // Maps each group's anchor position to its members. Insertion order makes the output
        // follow the order in which each group's first member appears.
        LinkedHashMap groups = new LinkedHashMap();
        for (Listing listing : list) {
            LatLng latLng = listing.getLatLng();
            // Listings with no position, or with a position that counts as empty, are left out of
            // the result.
            if (latLng != null && !isEmptyLocation(latLng)) {
                // A position exactly equal to an anchor joins that group directly.
                boolean containsKey = groups.containsKey(latLng);
                List<Listing> group = null;
                if (!containsKey) {
                    // Otherwise the first group whose anchor lies within 5 metres wins, and the
                    // listing takes over that anchor. Distance is measured to the anchor, not
                    // between members, so two members can be up to 10 metres apart. This scan
                    // makes the method quadratic in the number of groups.
                    Iterator iterator = groups.entrySet().iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            break;
                        }
                        Map.Entry entry = (Map.Entry) iterator.next();
                        if (SphericalUtil.computeDistanceBetween((LatLng) entry.getKey(), latLng) <= 5.0d) {
                            latLng = (LatLng) entry.getKey();
                            group = new ArrayList((Collection) entry.getValue());
                            break;
                        }
                    }
                } else {
                    group = new ArrayList((Collection) groups.get(latLng));
                }
                // With no group in range, a new group starts under this listing's own position.
                if (group == null) {
                    group = new ArrayList<>();
                }
                group.add(listing);
                // Replacing the value of an existing key keeps that key's place in the
                // LinkedHashMap order.
                groups.put(latLng, group);
            }
        }
        for (List<Listing> group : (Collection<List<Listing>>) groups.values()) {
            // Every stored group gets at least one member above, so this throw only guards that
            // rule.
            if (group.size() < 1) {
                Timber.w("%s", group);
                Timber.w("%s", groups);
                throw new RuntimeException("ClusterListing has 0 listings!");
            }
            // A lone member becomes a Single. Larger groups become Clustered at the centre of
            // their members' bounding box, which can differ from the mean. Example: latitudes
            // 29.00001, 29.00002 and 29.00004 give a centre of 29.000025, while their mean is
            // about 29.0000233.
            if (group.size() == 1) {
                clusters.add(new ClusterListing.Single(group.get(0)));
            } else {
                ArrayList positions = new ArrayList(group.size());
                Iterator positionIterator = group.iterator();
                while (positionIterator.hasNext()) {
                    positions.add(((Listing) positionIterator.next()).getLatLng());
                }
                clusters.add(new ClusterListing.Clustered(group, centerOf(positions)));
            }
        }
        return clusters;
    }

    // Groups home values whose positions lie within 5 metres of an existing group.
    public static List<ClusteredNearbyHomeValue> clusterNearbyHomeValues(List<NearbyHomeValue> list) {
        ArrayList clusters = new ArrayList(list.size());
        LinkedHashMap groups = new LinkedHashMap();
        for (NearbyHomeValue nearbyListing : list) {
            LatLng latLng = nearbyListing.getLatLng();
            // Positions must be non-null, since isEmptyLocation reads them directly. Empty
            // positions are dropped.
            if (!isEmptyLocation(latLng)) {
                boolean containsKey = groups.containsKey(latLng);
                List<NearbyHomeValue> group = null;
                if (!containsKey) {
                    Iterator iterator = groups.entrySet().iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            break;
                        }
                        Map.Entry entry = (Map.Entry) iterator.next();
                        // Same 5-metre match against each group's anchor as clusterListings, so
                        // output order and cluster centres follow the same rules.
                        if (SphericalUtil.computeDistanceBetween((LatLng) entry.getKey(), latLng) <= 5.0d) {
                            latLng = (LatLng) entry.getKey();
                            group = new ArrayList((Collection) entry.getValue());
                            break;
                        }
                    }
                } else {
                    group = new ArrayList((Collection) groups.get(latLng));
                }
                if (group == null) {
                    group = new ArrayList<>();
                }
                group.add(nearbyListing);
                groups.put(latLng, group);
            }
        }
        for (List<NearbyHomeValue> nearbyListings : (Collection<List<NearbyHomeValue>>) groups.values()) {
            if (nearbyListings.size() < 1) {
                Timber.w("%s", nearbyListings);
                Timber.w("%s", groups);
                throw new RuntimeException("ClusteredNearbyHomeValue has 0 listings!");
            }
            if (nearbyListings.size() == 1) {
                clusters.add(new ClusteredNearbyHomeValue.Single(nearbyListings.get(0)));
            } else {
                ArrayList positions = new ArrayList(nearbyListings.size());
                Iterator positionIterator = nearbyListings.iterator();
                while (positionIterator.hasNext()) {
                    positions.add(((NearbyHomeValue) positionIterator.next()).getLatLng());
                }
                clusters.add(new ClusteredNearbyHomeValue.Clustered(nearbyListings, centerOf(positions)));
            }
        }
        return clusters;
    }

    /**
     * Centre of the bounding box of the positions. LatLngBounds.Builder.build throws when no point
     * was included, and both callers only pass groups of two or more.
     */
    private static LatLng centerOf(List<LatLng> list) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        Iterator<LatLng> iterator = list.iterator();
        while (iterator.hasNext()) {
            builder.include(iterator.next());
        }
        return builder.build().getCenter();
    }

    /**
     * Half the distance in metres between the two far corners, which is half the width of the top
     * edge of the visible area.
     */
    public static double visibleRadius(VisibleRegion visibleRegion) {
        return SphericalUtil.computeDistanceBetween(visibleRegion.farLeft, visibleRegion.farRight) / 2.0d;
    }

    /**
     * Renders a detached view at its wrap-content size into a bitmap. The context must be a
     * ContextWrapper whose base context is an Activity, or the casts throw ClassCastException.
     */
    private static Bitmap viewToBitmap(Context context, View view) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) ((ContextWrapper) context).getBaseContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // WRAP_CONTENT for both dimensions. The view arrives without a parent and has no
        // params of its own.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Plain pixel counts used as measure specs carry mode bits of zero, which is
        // MeasureSpec.UNSPECIFIED. The view therefore takes its own wrap-content size, not the
        // screen size.
        view.measure(displayMetrics.widthPixels, displayMetrics.heightPixels);
        // Laid out across the whole screen, but only the measured area is captured below.
        view.layout(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
        view.buildDrawingCache();
        // ARGB_8888 keeps the transparent pixels around the background. A zero measured width or
        // height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static String listingPriceText(Listing listing) {
        // Numeric prices become strings for formatPrice, and a missing price or sold price stays
        // null; the MLS org id always becomes a string.
        return formatPrice(listing.getStatus().isSold(), listing.getPrice() == null ? null : String.valueOf(listing.getPrice()), listing.getSoldPrice() != null ? String.valueOf(listing.getSoldPrice()) : null, listing.getSoldPriceRange(), String.valueOf(listing.getMlsOrgId()));
    }

    public static String listingDetailsPriceText(ListingDetails listingDetails) {
        return formatPrice(listingDetails.getStatus().isSold(), listingDetails.getPrice() == null ? null : String.valueOf(listingDetails.getPrice()), listingDetails.getSoldPrice() != null ? String.valueOf(listingDetails.getSoldPrice()) : null, listingDetails.getSoldPriceRange(), String.valueOf(listingDetails.getMlsOrgId()));
    }

    public static String priceText(ApartmentListingDetails apartmentListingDetails) {
        // Apartments are always treated as unsold and priced at their minimum, with no sold price
        // or range.
        return formatPrice(false, String.valueOf(apartmentListingDetails.getPriceMin()), null, "", "");
    }

    public static String homeValuePriceText(NearbyHomeValue nearbyHomeValue) {
        // A price of exactly zero counts as missing and ends up as N/A.
        return formatPrice(false, nearbyHomeValue.getPrice() == 0.0d ? null : String.valueOf(nearbyHomeValue.getPrice()), null, null, null);
    }

    // Sold listings show the exact sold price only to permitted users, otherwise the sold price range.
    private static String formatPrice(boolean sold, String price, String soldPrice, String soldPriceRange, String mlsOrgId) {
        if (sold) {
            // An exact sold price needs both the SoldPrice ACL and membership of the listing's MLS
            // association.
            boolean canSeeSoldPrice = UserSession.hasAcl(UserAcl.SoldPrice) && UserSession.isAssociationMember(mlsOrgId);
            if (!TextUtils.isEmpty(soldPrice) && canSeeSoldPrice) {
                // Parsed as a double and truncated to whole units before short formatting.
                return AppHelpers.formatShortNumber((long) Double.parseDouble(soldPrice));
            }
            if (!TextUtils.isEmpty(soldPriceRange)) {
                // A range gets a leading dollar sign when it has none, and each dash becomes a
                // line break plus a new dollar sign. Example: 300K-350K gives $300K, a line break,
                // then $350K, and an open range ending in + gets a trailing line break.
                String prefix = soldPriceRange.startsWith("$") ? "" : "$";
                boolean endsWith = soldPriceRange.endsWith("+");
                return prefix + soldPriceRange.replace("-", "\n$") + (endsWith ? "\n" : "");
            }
            // A sold listing with nothing it may show reads N/A, even if it has a list price.
            return "N/A";
        }
        // Unsold items show the list price, and a null or empty price gives N/A.
        if (!TextUtils.isEmpty(price)) {
            return AppHelpers.formatShortNumber((long) Double.parseDouble(price));
        }
        return "N/A";
    }

    /**
     * Builds a drawable name from the status, then adds favourite, focus and visited suffixes. The
     * name is resolved at runtime and returned with a color resource id for the label text.
     */
    private static Pair<Drawable, Integer> markerIcon(Context context, long id, Integer externalId, String mlsNumber, ListingStatus listingStatus, ListingType listingType, boolean favored, boolean focused, boolean visited, boolean doublePin) {
        String pinName;
        int textColor;
        // A null status throws NullPointerException at this switch.
        switch (listingStatus) {
            case ACTIVE:
                // Active leases use purple pins, and all other active listings use green.
                if (listingType == ListingType.FOR_LEASE) {
                    pinName = "pin_purple";
                } else {
                    pinName = "pin_green";
                }
                textColor = R.color.white;
                break;
            case COMING_SOON:
                pinName = "pin_light_green";
                textColor = R.color.colorAccent;
                break;
            case OPTION_PENDING:
            case PENDING:
                pinName = "pin_orange";
                textColor = R.color.white;
                break;
            case WITHDRAWN:
                pinName = "pin_pink";
                textColor = R.color.white;
                break;
            case EXPIRED:
                pinName = "pin_light_blue";
                textColor = R.color.white;
                break;
            case SOLD:
                // Only sold pins have a double variant, so doublePin has no effect for other
                // statuses.
                pinName = doublePin ? "pin_red_double" : "pin_red";
                textColor = R.color.white;
                break;
            case HOME_VALUE:
                pinName = "pin_grey";
                textColor = R.color.white;
                break;
            case PENDING_CONTINUE_TO_SHOW:
                textColor = R.color.white;
                pinName = "pin_yellow";
                break;
            case TERMINATED:
                pinName = "pin_light_grey";
                textColor = R.color.white;
                break;
            default:
                // Statuses without a case fail here, with the ids in the message.
                throw new IllegalArgumentException(String.format("Listing status unknown '%s': (id: %s, harId: %s, mlsNumber: %s)", listingStatus, Long.valueOf(id), externalId, mlsNumber));
        }
        // Sold pins never take the favourite suffix.
        if (favored && listingStatus != ListingStatus.SOLD) {
            pinName = pinName + "_favorite";
        }
        // Focus takes priority over visited, so at most one of the two suffixes is added. Example:
        // an active, favoured, focused lease gives pin_purple_favorite_focused with colorPrimary
        // text.
        if (focused) {
            pinName = pinName + "_focused";
            textColor = R.color.colorPrimary;
        } else if (visited) {
            pinName = pinName + "_visited";
            textColor = R.color.colorAccent;
        }
        // getIdentifier returns 0 for a name with no drawable, and getDrawable then throws
        // Resources.NotFoundException, so every reachable combination needs a drawable.
        return new Pair<>(ContextCompat.getDrawable(context, context.getResources().getIdentifier(pinName, "drawable", context.getPackageName())), textColor);
    }

    public static Pair<Drawable, Integer> listingMarkerIcon(Context context, Listing listing, boolean focused, boolean visited, boolean doublePin) {
        return markerIcon(context, listing.getId(), listing.getHarId(), listing.getMlsNumber(), listing.getStatus(), listing.getType(), listing.isFavored(), focused, visited, doublePin);
    }

    public static Pair<Drawable, Integer> listingDetailsMarkerIcon(Context context, ListingDetails listingDetails, boolean focused, boolean visited, boolean doublePin) {
        return markerIcon(context, listingDetails.getId(), listingDetails.getHarId(), listingDetails.getMlsNumber(), listingDetails.getStatus(), listingDetails.getType(), listingDetails.isFavored(), focused, visited, doublePin);
    }

    public static Pair<Drawable, Integer> homeValueMarkerIcon(Context context, NearbyHomeValue nearbyHomeValue) {
        // Home values are never favoured, focused, visited or double.
        return markerIcon(context, nearbyHomeValue.getId(), null, null, nearbyHomeValue.getStatus(), nearbyHomeValue.getType(), false, false, false, false);
    }

    public static void addListingMarker(Context context, GoogleMap googleMap, ListingDetails listingDetails) {
        // Listings without a position get no marker.
        if (listingDetails.getLatLng() == null) {
            return;
        }
        // Inflated with no parent, which is why viewToBitmap sets the layout params itself.
        LayoutTextBinding binding = LayoutTextBinding.inflateWithParent(LayoutInflater.from(context), null, false);
        binding.container.setBackgroundResource(R.drawable.agent_marker_background);
        binding.text.setText(listingDetailsPriceText(listingDetails));
        binding.text.setTextColor(ContextCompat.getColor(context, R.color.white));
        // The marker shows a bitmap snapshot, so later changes to the binding do not reach the
        // map.
        googleMap.addMarker(new MarkerOptions().position(listingDetails.getLatLng()).icon(BitmapDescriptorFactory.fromBitmap(viewToBitmap(context, binding.getRoot()))));
    }

    public static void addApartmentMarker(Context context, GoogleMap googleMap, ApartmentListingDetails apartmentListingDetails) {
        // Same label as addListingMarker, showing the apartment's minimum price.
        LayoutTextBinding binding = LayoutTextBinding.inflateWithParent(LayoutInflater.from(context), null, false);
        binding.container.setBackgroundResource(R.drawable.agent_marker_background);
        binding.text.setText(priceText(apartmentListingDetails));
        binding.text.setTextColor(ContextCompat.getColor(context, R.color.white));
        googleMap.addMarker(new MarkerOptions().position(apartmentListingDetails.getGps()).icon(BitmapDescriptorFactory.fromBitmap(viewToBitmap(context, binding.getRoot()))));
    }

    public static void putMapBounds(Map<String, String> map, LatLng latLng) {
        putMapBoundsWithRadius(map, latLng, DEFAULT_BOUNDS_SPAN);
    }

    public static void putMapBoundsWithRadius(Map<String, String> map, LatLng latLng, float span) {
        double latitude = latLng.latitude;
        double longitude = latLng.longitude;
        // Same half-width as boundsAround: span / 1875 degrees.
        double delta = span / 1875.0f;
        // The north-west corner takes the larger latitude and smaller longitude, and south-east
        // the opposite; existing values under these keys are overwritten. Example: the default
        // span at 29, -95 gives nwlat about 29.00806 and selat about 28.99194.
        map.put("map_tools_nwlat", String.valueOf(latitude + delta));
        map.put("map_tools_selat", String.valueOf(latitude - delta));
        map.put("map_tools_nwlng", String.valueOf(longitude - delta));
        map.put("map_tools_selng", String.valueOf(longitude + delta));
    }

    public static boolean isEmptyLocation(LatLng latLng) {
        // Casting to int truncates toward zero, so any point with latitude and longitude both
        // strictly between -1 and 1 counts as empty, e.g. (0.5, -0.9).
        return ((int) latLng.latitude) == 0 && ((int) latLng.longitude) == 0;
    }

    public static int getSavedMapZoom(Context context) {
        String key = context.getString(R.string.key_map_default_zoom_v2);
        // Returns the saved map type, or 1 (the normal map) when the preference is unset. A value
        // stored under this key as another type makes getInt throw ClassCastException.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, 1);
    }

    public static void applyMapStyle(Context context, GoogleMap googleMap) {
        try {
            // setMapStyle returns false when the style can't be applied. That case and a missing
            // raw resource are only logged, never thrown to the caller.
            boolean success = googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, R.raw.map_style));
            if (!success) {
                Timber.w("Map style parsing failed.");
            }
        } catch (Resources.NotFoundException e) {
            Timber.w(e, "Can't find map style.");
        }
    }
}
