/*
 * Counts similar listings by status, mapped from the JSON keys rent, sale and sold, and sums them
 * in total(). The rent count is stored as forLease. The parcel layout is sale, rent, sold, which
 * differs from the field order, and the constructor reads it back in that same layout.
 */
package com.melrerex.API.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PropertyDetailSimilarListingsCount implements Parcelable {
    @SerializedName("rent")
    private int forLease;
    @SerializedName("sale")
    private int forSale;
    @SerializedName("sold")
    private int sold;

    public PropertyDetailSimilarListingsCount() {

    }

    public int forLease() {
        return forLease;
    }

    public int forSale() {
        return forSale;
    }

    public int sold() {
        return sold;
    }

    /**
     * Adds the three int counts, so sale 3, rent 2 and sold 5 give 10; as with any int arithmetic,
     * a sum beyond Integer.MAX_VALUE wraps to a negative number.
     */
    public int total() {
        return this.forSale + this.forLease + this.sold;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.forSale);
        dest.writeInt(this.forLease);
        dest.writeInt(this.sold);
    }

    protected PropertyDetailSimilarListingsCount(Parcel in) {
        this.forSale = in.readInt();
        this.forLease = in.readInt();
        this.sold = in.readInt();
    }

    public static final Parcelable.Creator<PropertyDetailSimilarListingsCount> CREATOR = new Parcelable.Creator<PropertyDetailSimilarListingsCount>() {
        @Override
        public PropertyDetailSimilarListingsCount createFromParcel(Parcel source) {
            return new PropertyDetailSimilarListingsCount(source);
        }

        @Override
        public PropertyDetailSimilarListingsCount[] newArray(int size) {
            return new PropertyDetailSimilarListingsCount[size];
        }
    };
}
