/*
 * Carries two string lists, urls and titles, and reads and writes them as a Parcel in that order.
 * The getters return the stored list objects themselves, so changes made through a returned list
 * also change this instance. Likewise, the setters keep the caller's list rather than a copy of
 * it.
 */
package com.melrerex.API.models.Core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Photos implements Parcelable {
    ArrayList<String> urls;
    ArrayList<String> titles;

    public Photos() {

    }

    /**
     * Reads urls before titles, matching writeToParcel. Swapping the order on only one side would
     * exchange the two lists after a round trip.
     */
    protected Photos(Parcel in) {
        urls = in.createStringArrayList();
        titles = in.createStringArrayList();
    }

    public static final Creator<Photos> CREATOR = new Creator<Photos>() {
        @Override
        public Photos createFromParcel(Parcel in) {
            return new Photos(in);
        }

        @Override
        public Photos[] newArray(int size) {
            return new Photos[size];
        }
    };

    public ArrayList<String> getTitles() {
        return titles;
    }

    public ArrayList<String> getUrls() {
        return urls;
    }

    public void setTitles(ArrayList<String> titles) {
        this.titles = titles;
    }

    public void setUrls(ArrayList<String> urls) {
        this.urls = urls;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(urls);
        dest.writeStringList(titles);
    }
}
