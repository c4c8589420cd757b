/*
 * Holds the listing shown with a conversation: a photo, plus the text Gson reads from the JSON key
 * title into the address field. It is parcelled as two strings in a fixed order.
 */
package com.melrerex.API.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class ConversationItemListingDetail implements Parcelable {

    @SerializedName("photo")
    String photo;

    /**
     * This field is filled from the JSON key title, not address. Renaming the field does not
     * change parsing, but changing the annotation changes which key is read.
     */
    @SerializedName("title")
    String address;

    public ConversationItemListingDetail() {
    }

    public String getAddress() {
        return address;
    }

    /**
     * Returns null for both an empty and a null photo.
     */
    public String getPhoto() {
        return TextUtils.isEmpty(photo) ? null : photo;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes photo, then address, and the Parcel constructor reads them in the same order.
     * Swapping either side would silently exchange the two values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(photo);
        dest.writeString(address);
    }

    public static final Creator<ConversationItemListingDetail> CREATOR = new Creator<ConversationItemListingDetail>() {
        @Override
        public ConversationItemListingDetail createFromParcel(Parcel in) {
            return new ConversationItemListingDetail(in);
        }

        @Override
        public ConversationItemListingDetail[] newArray(int size) {
            return new ConversationItemListingDetail[size];
        }
    };

    protected ConversationItemListingDetail(Parcel in) {
        photo = in.readString();
        address = in.readString();
    }
}
