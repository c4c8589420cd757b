/*
 * Holds three string lists read from the JSON keys years, values and pricesqft, which are exposed
 * only through getters, and carries them across Android parcels. writeToParcel and the Parcel
 * constructor must handle the lists in the same order, years then values then pricesqft, and
 * CREATOR connects that constructor to the Parcelable machinery.
 */
package com.melrerex.API.models.Core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Appraisal implements Parcelable {
    @SerializedName("years")
    private List<String> years;
    @SerializedName("values")
    private List<String> values;
    @SerializedName("pricesqft")
    private List<String> priceSqFt;

    public Appraisal() {
    }

    public List<String> getPriceSqFt() {
        return priceSqFt;
    }

    public List<String> getValues() {
        return values;
    }

    public List<String> getYears() {
        return years;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout, so reordering these writes without the constructor's
        // reads would put years data into values.
        dest.writeStringList(this.years);
        dest.writeStringList(this.values);
        dest.writeStringList(this.priceSqFt);
    }

    protected Appraisal(Parcel in) {
        this.years = in.createStringArrayList();
        this.values = in.createStringArrayList();
        this.priceSqFt = in.createStringArrayList();
    }

    public static final Parcelable.Creator<Appraisal> CREATOR = new Parcelable.Creator<Appraisal>() {
        @Override
        public Appraisal createFromParcel(Parcel source) {
            return new Appraisal(source);
        }

        @Override
        public Appraisal[] newArray(int size) {
            return new Appraisal[size];
        }
    };
}
