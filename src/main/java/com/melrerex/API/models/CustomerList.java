/*
 * Carries a list of Customer objects together with a status string and a total count. It is a
 * Parcelable whose write side and read side both use the order typed list, status, total.
 */
package com.melrerex.API.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CustomerList implements Parcelable {

    ArrayList<Customer> list;
    String status;
    /**
     * Stored separately from list.size(); nothing in this class keeps the two in step.
     */
    int total;

    public CustomerList() {
    }

    /**
     * Static accessor that returns the same instance as the CREATOR field.
     */
    public static Parcelable.Creator<CustomerList> getCREATOR() {
        return CREATOR;
    }

    public ArrayList<Customer> getList() {
        return list;
    }

    public String getStatus() {
        return status;
    }

    public int getTotal() {
        return total;
    }

    public void setList(ArrayList<Customer> list) {
        this.list = list;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(list);
        dest.writeString(status);
        dest.writeInt(total);
    }

    public static final Parcelable.Creator<CustomerList> CREATOR = new Parcelable.Creator<CustomerList>() {
        @Override
        public CustomerList createFromParcel(Parcel in) {
            return new CustomerList(in);
        }

        @Override
        public CustomerList[] newArray(int size) {
            return new CustomerList[size];
        }
    };

    protected CustomerList(Parcel in) {
        // Customer.CREATOR rebuilds each element as a Customer, including its Contact fields. A
        // null list that was written comes back as null.
        list = in.createTypedArrayList(Customer.CREATOR);
        status = in.readString();
        total = in.readInt();
    }
}
