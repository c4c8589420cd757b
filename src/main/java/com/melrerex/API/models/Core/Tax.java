package com.melrerex.API.models.Core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * The tax record of a property: the rates (title and tax_info rows) and the tax district with its
 * appraisal. TaxTypeAdapter reads an empty array as no record.
 */
public class Tax implements Parcelable {
    String title;
    ArrayList<Data> tax_info;
    TaxDistrict tax_district;

    public Tax() {
    }

    protected Tax(Parcel in) {
        title = in.readString();
        tax_info = in.createTypedArrayList(Data.CREATOR);
        tax_district = in.readParcelable(TaxDistrict.class.getClassLoader());
    }

    public static final Creator<Tax> CREATOR = new Creator<Tax>() {
        @Override
        public Tax createFromParcel(Parcel in) {
            return new Tax(in);
        }

        @Override
        public Tax[] newArray(int size) {
            return new Tax[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public ArrayList<Data> getTax_info() {
        return tax_info;
    }

    public TaxDistrict getTax_district() {
        return tax_district;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTax_info(ArrayList<Data> tax_info) {
        this.tax_info = tax_info;
    }

    public void setTax_district(TaxDistrict tax_district) {
        this.tax_district = tax_district;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Keep this method and the Parcel constructor in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeTypedList(tax_info);
        dest.writeParcelable(tax_district, flags);
    }
}
