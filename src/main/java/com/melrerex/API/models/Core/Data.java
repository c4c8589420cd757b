/*
 * Holds one caption and value pair, both strings, that can be parcelled. writeToParcel writes the
 * caption, then the value, and the Parcel constructor reads them back in that order through
 * CREATOR.
 */
package com.melrerex.API.models.Core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One caption and value row of the tax information (tax rates, county data, tax history).
 */
public class Data implements Parcelable {
    String caption;
    String value;

    public Data() {
    }

    /**
     * Reading value before caption would swap the two strings without any error.
     */
    protected Data(Parcel in) {
        caption = in.readString();
        value = in.readString();
    }

    public static final Creator<Data> CREATOR = new Creator<Data>() {
        @Override
        public Data createFromParcel(Parcel in) {
            return new Data(in);
        }

        @Override
        public Data[] newArray(int size) {
            return new Data[size];
        }
    };

    public String getCaption() {
        return caption;
    }

    public String getValue() {
        return value;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        // Zero means the object holds no file descriptors that need special handling.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(caption);
        dest.writeString(value);
    }
}
