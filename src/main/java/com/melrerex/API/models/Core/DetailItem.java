/*
 * Holds two parallel string lists, titles and values, where a title's index locates its value;
 * Detail searches titles by text and reads values at the same index. Both lists are parcelled and
 * read back in the same order, titles then values.
 */
package com.melrerex.API.models.Core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class DetailItem implements Parcelable {
    /**
     * Nothing here checks that titles and values have equal length, and callers that index values
     * by a title's position rely on it.
     */
    ArrayList<String> titles;
    ArrayList<String> values;

    public DetailItem() {
    }

    public ArrayList<String> getTitles() {
        return titles;
    }

    public ArrayList<String> getValues() {
        return values;
    }

    public void setTitles(ArrayList<String> titles) {
        this.titles = titles;
    }

    public void setValues(ArrayList<String> values) {
        this.values = values;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.titles);
        dest.writeStringList(this.values);
    }

    protected DetailItem(Parcel in) {
        this.titles = in.createStringArrayList();
        this.values = in.createStringArrayList();
    }

    public static final Parcelable.Creator<DetailItem> CREATOR = new Parcelable.Creator<DetailItem>() {
        @Override
        public DetailItem createFromParcel(Parcel source) {
            return new DetailItem(source);
        }

        @Override
        public DetailItem[] newArray(int size) {
            return new DetailItem[size];
        }
    };
}
