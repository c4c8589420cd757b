/*
 * Carries four text sections read from the JSON keys listing_info, description, homevalue and
 * school, exposed through accessors that have no get prefix. The strings are parcelled and read
 * back in that same order, listing info first and school last, and CREATOR rebuilds an instance
 * from that layout.
 */
package com.melrerex.API.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PropertyDetailCarMode implements Parcelable {
    @SerializedName("listing_info")
    private String listingInfo;
    @SerializedName("description")
    private String description;
    @SerializedName("homevalue")
    private String homeValue;
    @SerializedName("school")
    private String school;

    public PropertyDetailCarMode() {

    }

    public String description() {
        return description;
    }

    public String homeValue() {
        return homeValue;
    }

    public String listingInfo() {
        return listingInfo;
    }

    public String school() {
        return school;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the reads in the Parcel constructor; any of the four strings
        // may be null, and writeString and readString carry the null through.
        dest.writeString(this.listingInfo);
        dest.writeString(this.description);
        dest.writeString(this.homeValue);
        dest.writeString(this.school);
    }

    protected PropertyDetailCarMode(Parcel in) {
        this.listingInfo = in.readString();
        this.description = in.readString();
        this.homeValue = in.readString();
        this.school = in.readString();
    }

    public static final Parcelable.Creator<PropertyDetailCarMode> CREATOR = new Parcelable.Creator<PropertyDetailCarMode>() {
        @Override
        public PropertyDetailCarMode createFromParcel(Parcel source) {
            return new PropertyDetailCarMode(source);
        }

        @Override
        public PropertyDetailCarMode[] newArray(int size) {
            return new PropertyDetailCarMode[size];
        }
    };
}
