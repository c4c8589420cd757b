/*
 * Groups a tax district's title, two lists of Data entries and an Appraisal, and moves them
 * between Android components as a Parcel. The Parcel constructor and writeToParcel must agree on
 * the order title, info, taxhistory, appraisal_values. Data and Appraisal must both be Parcelable,
 * and Data must expose a CREATOR for the typed lists.
 */
package com.melrerex.API.models.Core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class TaxDistrict implements Parcelable {
    String title;
    /**
     * info and taxhistory share the element type Data but stay separate lists, each with its own
     * parcel slot in a fixed order.
     */
    ArrayList<Data> info;
    ArrayList<Data> taxhistory;
    Appraisal appraisal_values;

    public TaxDistrict() {

    }

    protected TaxDistrict(Parcel in) {
        title = in.readString();
        // createTypedArrayList rebuilds each element with Data.CREATOR. This matches
        // writeTypedList, which writes the elements without their class names.
        info = in.createTypedArrayList(Data.CREATOR);
        taxhistory = in.createTypedArrayList(Data.CREATOR);
        // readParcelable needs a class loader to find Appraisal's CREATOR from the class name that
        // writeParcelable stored.
        appraisal_values = in.readParcelable(Appraisal.class.getClassLoader());
    }

    public static final Creator<TaxDistrict> CREATOR = new Creator<TaxDistrict>() {
        @Override
        public TaxDistrict createFromParcel(Parcel in) {
            return new TaxDistrict(in);
        }

        @Override
        public TaxDistrict[] newArray(int size) {
            return new TaxDistrict[size];
        }
    };

    public Appraisal getAppraisal_values() {
        return appraisal_values;
    }

    public ArrayList<Data> getInfo() {
        return info;
    }

    public ArrayList<Data> getTaxhistory() {
        return taxhistory;
    }

    public String getTitle() {
        return title;
    }

    public void setAppraisal_values(Appraisal appraisal_values) {
        this.appraisal_values = appraisal_values;
    }

    public void setInfo(ArrayList<Data> info) {
        this.info = info;
    }

    public void setTaxhistory(ArrayList<Data> taxhistory) {
        this.taxhistory = taxhistory;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeTypedList(info);
        dest.writeTypedList(taxhistory);
        dest.writeParcelable(appraisal_values, 0);
    }
}
