/*
 * Holds a label, value and url string triple with getters and setters, and parcels them in the
 * order label, value, url, which the Parcel constructor reads back in the same order.
 */
package com.melrerex.API.models;

import android.os.Parcel;
import android.os.Parcelable;

public class SchoolProvided implements Parcelable {
    String label;
    String value;
    String url;

    public SchoolProvided() {
    }

    public String getLabel() {
        return label;
    }

    /**
     * Returned as stored, so empty text is not turned into null as it is in Realtor's getters.
     */
    public String getUrl() {
        return url;
    }

    public String getValue() {
        return value;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Changing this order without changing the constructor's reads would swap fields, for
        // example putting a url into value.
        dest.writeString(this.label);
        dest.writeString(this.value);
        dest.writeString(this.url);
    }

    protected SchoolProvided(Parcel in) {
        this.label = in.readString();
        this.value = in.readString();
        this.url = in.readString();
    }

    public static final Parcelable.Creator<SchoolProvided> CREATOR = new Parcelable.Creator<SchoolProvided>() {
        @Override
        public SchoolProvided createFromParcel(Parcel source) {
            return new SchoolProvided(source);
        }

        @Override
        public SchoolProvided[] newArray(int size) {
            return new SchoolProvided[size];
        }
    };
}
