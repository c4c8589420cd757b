/*
 * Pairs an int index with a string, both settable after creation, and parcels them as the index
 * then the string. Its only constructor reads from a Parcel, so within this class new instances
 * come from CREATOR.
 */
package com.melrerex.API.models;

import android.os.Parcel;
import android.os.Parcelable;

public class SchoolRating implements Parcelable {
    int index;
    String destinctive;

    /**
     * Reads in the write order of writeToParcel, int before string, so changing the order on
     * either side alone would misread the parcel.
     */
    protected SchoolRating(Parcel in) {
        index = in.readInt();
        destinctive = in.readString();
    }

    public static final Creator<SchoolRating> CREATOR = new Creator<SchoolRating>() {
        @Override
        public SchoolRating createFromParcel(Parcel in) {
            return new SchoolRating(in);
        }

        @Override
        public SchoolRating[] newArray(int size) {
            return new SchoolRating[size];
        }
    };

    public String getDestinctive() {
        return destinctive;
    }

    public int getIndex() {
        return index;
    }

    public void setDestinctive(String destinctive) {
        this.destinctive = destinctive;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(index);
        dest.writeString(this.destinctive);
    }
}
