/*
 * Gson fills the six package-private fields from the JSON keys named in their annotations, and
 * callers read them back through plain getters, since the class has no setters.
 */
package com.melrerex.API.models;

import com.google.gson.annotations.SerializedName;

/**
 * One school of a nearby-schools search, with the keys of the school records.
 */
public class NearbySchool {

    @SerializedName("id")
    String id;

    @SerializedName("name")
    String name;

    @SerializedName("grade")
    String grade;

    /**
     * The JSON key is district_name, while the field and its getter use district.
     */
    @SerializedName("district_name")
    String district;

    @SerializedName("address")
    String address;

    @SerializedName("rating_letter")
    String ratingLetter;

    /**
     * Kept empty so Gson can create the object before it sets the fields.
     */
    public NearbySchool() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getGrade() {
        return grade;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }

    public String getRatingLetter() {
        return ratingLetter;
    }
}
