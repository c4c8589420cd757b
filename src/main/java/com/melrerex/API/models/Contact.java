/*
 * Carries one contact entry that Gson parses and that moves between screens as a Parcelable.
 * writeToParcel puts the six strings into the Parcel in a fixed order. The protected Parcel
 * constructor, reached through CREATOR, reads them back in that same order. The class has getters
 * only, so its values come from Gson or from a Parcel.
 */
package com.melrerex.API.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One of the agent's contacts, as /contacts/{member_number} lists them. The user id arrives as a
 * string and is parsed where a request needs it as a number.
 */
public class Contact implements Parcelable {

    /**
     * userid and uid are separate keys, and neither is derived from the other here.
     */
    @SerializedName("userid")
    String userid;

    @SerializedName("fullname")
    String fullname;

    @SerializedName("email")
    String email;

    @SerializedName("photo")
    String photo;

    @SerializedName("uid")
    String uid;

    @SerializedName("lastname")
    String lastname;

    /**
     * Gson uses this no-argument constructor before it sets the fields reflectively.
     */
    public Contact() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getUserid() {
        return userid;
    }

    public String getFullname() {
        return fullname;
    }

    public String getEmail() {
        return email;
    }

    public String getPhoto() {
        return photo;
    }

    public String getUid() {
        return uid;
    }

    public String getLastname() {
        return lastname;
    }

    /**
     * Keep this method and the Parcel constructor in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel is read by position. A seventh field would need a write here and a read at the
        // same place in the Parcel constructor.
        dest.writeString(this.userid);
        dest.writeString(this.fullname);
        dest.writeString(this.email);
        dest.writeString(this.photo);
        dest.writeString(this.uid);
        dest.writeString(this.lastname);
    }

    /**
     * Must follow writeToParcel's order, because a missing or extra read shifts every later field
     * by one.
     */
    protected Contact(Parcel in) {
        this.userid = in.readString();
        this.fullname = in.readString();
        this.email = in.readString();
        this.photo = in.readString();
        this.uid = in.readString();
        this.lastname = in.readString();
    }

    public static final Creator<Contact> CREATOR = new Creator<Contact>() {
        @Override
        public Contact createFromParcel(Parcel source) {
            return new Contact(source);
        }

        @Override
        public Contact[] newArray(int size) {
            return new Contact[size];
        }
    };
}
