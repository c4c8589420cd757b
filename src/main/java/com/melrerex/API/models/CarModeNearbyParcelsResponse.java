/*
 * Gson-mapped reply holding a status string and a list of polygon strings from the "poly" key.
 * parcels() parses each string with WktParser and flattens the points of every parsed polygon into
 * one list of point lists.
 */
package com.melrerex.API.models;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;
import com.melrerex.Utils.WktParser;
import com.melrerex.Utils.WktPolygon;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class CarModeNearbyParcelsResponse {
  @SerializedName("status")
  private String status;
  @SerializedName("poly")
  private final List<String> polygonsStrings;

  CarModeNearbyParcelsResponse(List<String> polygonsStrings) {
    this.polygonsStrings = polygonsStrings;
  }

  /**
   * True only for exactly "ok": StringUtils.equals is case-sensitive and returns false for a null
   * status.
   */
  public boolean isSuccessful() {
    return StringUtils.equals(status, "ok");
  }

  public List<List<LatLng>> parcels() {
    List<List<LatLng>> polygons = new ArrayList<>();

    for (String polygon : polygonsStrings) {
      try {
        // Null, empty and whitespace-only strings are skipped before parsing.
        if (!StringUtils.isNotBlank(polygon)) continue;
        List<WktPolygon> parsedPolygons = WktParser.parse(polygon);
        // One string may yield several polygons, each added as its own point list, so the result
        // can be longer than the input.
        for (WktPolygon parsedPolygon : parsedPolygons) {
          polygons.add(parsedPolygon.getPoints());
        }
      } catch (Exception e) {
        Timber.i(e);
      }
    }

    return polygons;
  }

  public String status() {
    return status;
  }

}
