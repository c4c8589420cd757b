/*
 * Holds a neighborhood record that Gson reads from JSON using the SerializedName keys, and that
 * Android components pass to each other as a Parcel. Five strings are stored as received. The
 * polygon geometry stays in its raw text form until polygons() parses it through WktParser. The
 * Parcel constructor and writeToParcel must keep the same field order, or the values land in the
 * wrong fields.
 */
package com.melrerex.API.models.Core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.melrerex.Utils.WktParser;
import com.melrerex.Utils.WktPolygon;

import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class NeighborhoodInfo implements Parcelable {
    @SerializedName("name")
    private String subdivisionName;
    @SerializedName("sub_name")
    private String description;
    @SerializedName("detail_url")
    private String detailsUrl;
    @SerializedName("url")
    private String photoUrl;
    /**
     * Raw polygon text as received. Reading JSON and parceling never parse it; only polygons()
     * turns it into WktPolygon objects.
     */
    @SerializedName("poly_shape")
    private String polygonString;

    public String description() {
        return description;
    }

    public String detailsUrl() {
        return detailsUrl;
    }

    public String photoUrl() {
        return photoUrl;
    }

    /**
     * The polygon string is parsed again on every call and nothing is cached. Any exception from
     * the check or the parse is logged with Timber, and an empty list is returned in its place.
     */
    public List<WktPolygon> polygons() {
        try {
            // isNotEmpty is false for both null and empty strings, so a record without a shape
            // returns an empty list without reaching the parser.
            if (StringUtils.isNotEmpty(polygonString))
                return WktParser.INSTANCE.parse(polygonString);
            else
                return Collections.emptyList();
        } catch (Exception e) {
            Timber.e(e);
        }

        // Reached only after the try block threw and the exception was logged.
        return Collections.emptyList();
    }

    public String subdivisionName() {
        return subdivisionName;
    }

    /**
     * No fields are assigned here. The class has no setters, so values arrive only through the
     * Parcel constructor or through reflective JSON reading keyed by the SerializedName
     * annotations.
     */
    public NeighborhoodInfo() {

    }

    /**
     * Reads the five strings in the same order writeToParcel writes them. Changing one side
     * without the other would shift every later field, for example putting the details URL into
     * description.
     */
    protected NeighborhoodInfo(Parcel in) {
        subdivisionName = in.readString();
        description = in.readString();
        detailsUrl = in.readString();
        photoUrl = in.readString();
        polygonString = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild single instances and arrays from a
     * Parcel.
     */
    public static final Creator<NeighborhoodInfo> CREATOR = new Creator<NeighborhoodInfo>() {
        @Override
        public NeighborhoodInfo createFromParcel(Parcel in) {
            return new NeighborhoodInfo(in);
        }

        @Override
        public NeighborhoodInfo[] newArray(int size) {
            return new NeighborhoodInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(subdivisionName);
        dest.writeString(description);
        dest.writeString(detailsUrl);
        dest.writeString(photoUrl);
        dest.writeString(polygonString);

    }
}
