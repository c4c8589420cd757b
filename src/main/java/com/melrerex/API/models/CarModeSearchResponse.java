/*
 * Gson-mapped search reply with listing results, home-value points and a found count. Each nested
 * entry keeps its raw latitude and longitude and builds a LatLng from them on request.
 */
package com.melrerex.API.models;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CarModeSearchResponse {
  @SerializedName("result")
  private List<CarModeResult> results;
  @SerializedName("homevalues")
  private List<CarModeHomeValue> homeValues;
  /**
   * Count from the "found" key, kept apart from results, so it need not equal results().size().
   */
  @SerializedName("found")
  private int total;

  public List<CarModeHomeValue> homeValues() {
    return homeValues;
  }

  public List<CarModeResult> results() {
    return results;
  }

  public int total() {
    return total;
  }

  public static class CarModeResult {
    @SerializedName("mlsnum")
    private String mlsNum;
    @SerializedName("latitude")
    private double latitude;
    @SerializedName("longitude")
    private double longitude;

    /**
     * Builds a new LatLng on each call. LatLng clamps latitude to -90..90 and wraps longitude, so
     * out-of-range values are not returned as sent.
     */
    public LatLng latLng() {
      return new LatLng(latitude, longitude);
    }

    public String mlsNum() {
      return mlsNum;
    }

  }

  public static class CarModeHomeValue {
    @SerializedName("id")
    private int id;
    @SerializedName("latitude")
    private double latitude;
    @SerializedName("longitude")
    private double longitude;
    @SerializedName("price")
    private double price;
    @SerializedName("address")
    private String address;

    public String address() {
      return address;
    }

    public int id() {
      return id;
    }

    /**
     * Same on-demand LatLng construction as CarModeResult.latLng, with the same clamping and
     * wrapping.
     */
    public LatLng latLng() {
      return new LatLng(latitude, longitude);
    }

    public double price() {
      return price;
    }
  }
}
