/*
 * Carries a mortgage estimate made of monthly payment figures, rate, term, year and a calculator
 * link, with getters, setters and Parcel support. The numeric fields are primitives, so any field
 * that is never set stays at 0 rather than null. writeToParcel emits the five floats, then the two
 * ints, then the link, and the Parcel constructor reads them back in that same sequence.
 */
package com.melrerex.API.models.Core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Mortgage implements Parcelable {
    float monthlypayment;
    float monthlytax;
    float ownerinsurance;
    float principalinterest;
    float rate;
    int term;
    int year;
    /**
     * Filled from the JSON key calculator_link, while Gson maps the unannotated fields by their
     * Java names.
     */
    @SerializedName("calculator_link") String calculatorLink;

    public Mortgage() {
    }

    public String getCalculatorLink() {
        return calculatorLink;
    }

    public float getMonthlypayment() {
        return monthlypayment;
    }

    public float getMonthlytax() {
        return monthlytax;
    }

    public float getOwnerinsurance() {
        return ownerinsurance;
    }

    public float getPrincipalinterest() {
        return principalinterest;
    }

    public float getRate() {
        return rate;
    }

    public int getTerm() {
        return term;
    }

    public int getYear() {
        return year;
    }

    public void setCalculatorLink(String calculatorLink) {
        this.calculatorLink = calculatorLink;
    }

    public void setMonthlypayment(float monthlypayment) {
        this.monthlypayment = monthlypayment;
    }

    public void setMonthlytax(float monthlytax) {
        this.monthlytax = monthlytax;
    }

    public void setOwnerinsurance(float ownerinsurance) {
        this.ownerinsurance = ownerinsurance;
    }

    public void setPrincipalinterest(float principalinterest) {
        this.principalinterest = principalinterest;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }

    public void setTerm(int term) {
        this.term = term;
    }

    public void setYear(int year) {
        this.year = year;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The float, then int, then string order is the parcel layout; changing a write call's
        // type or position without the same change in the constructor misreads every later value.
        dest.writeFloat(this.monthlypayment);
        dest.writeFloat(this.monthlytax);
        dest.writeFloat(this.ownerinsurance);
        dest.writeFloat(this.principalinterest);
        dest.writeFloat(this.rate);
        dest.writeInt(this.term);
        dest.writeInt(this.year);
        dest.writeString(this.calculatorLink);
    }

    /**
     * Reads in write order, pairing readFloat and readInt with writeFloat and writeInt.
     */
    protected Mortgage(Parcel in) {
        this.monthlypayment = in.readFloat();
        this.monthlytax = in.readFloat();
        this.ownerinsurance = in.readFloat();
        this.principalinterest = in.readFloat();
        this.rate = in.readFloat();
        this.term = in.readInt();
        this.year = in.readInt();
        this.calculatorLink = in.readString();
    }

    public static final Parcelable.Creator<Mortgage> CREATOR = new Parcelable.Creator<Mortgage>() {
        @Override
        public Mortgage createFromParcel(Parcel source) {
            return new Mortgage(source);
        }

        @Override
        public Mortgage[] newArray(int size) {
            return new Mortgage[size];
        }
    };
}
