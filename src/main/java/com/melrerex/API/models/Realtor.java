/*
 * Represents a realtor record of names, contact fields, rating, photos, member number, a platinum
 * flag and nested team data, and passes it between components as a Parcel. Getters return the raw
 * fields, with these exceptions: photo, photourl and website turn empty strings into null,
 * isMlsPlatinum turns its string into a boolean, and getTeam converts the nested TeamContainer
 * into a Team. The Parcel constructor reads all seventeen fields in the exact order writeToParcel
 * writes them.
 */
package com.melrerex.API.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.StringUtils;

public class Realtor implements Parcelable {

    String agentname;
    String firstname;
    String lastname;
    String email;
    String phone;
    String agentid;
    String agentkey;
    String agentphone;
    String mobilephone;
    String website;
    String agentemail;
    String rating;
    String photo;
    String photourl;
    String membernumber;
    /**
     * A string flag from the JSON key mls_plantinum; isMlsPlatinum treats only the text "1" as
     * true.
     */
    @SerializedName("mls_plantinum") String mlsPlatinum;
    /**
     * Nested team data from the JSON key team_info; it may be absent, and then getTeam returns
     * null.
     */
    @SerializedName("team_info") TeamContainer teamContainer;

    public Realtor() {
    }

    public String getAgentemail() {
        return agentemail;
    }

    public String getAgentid() {
        return agentid;
    }

    public String getAgentkey() {
        return agentkey;
    }

    public String getAgentname() {
        return agentname;
    }

    public String getAgentphone() {
        return agentphone;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public String getMembernumber() {
        return membernumber;
    }

    public String getMobilephone() {
        return mobilephone;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoto() {
        // Empty and null both come back as null, so callers test a single case before loading or
        // showing the photo.
        if (TextUtils.isEmpty(photo)) return null;
        return photo;
    }

    public String getPhotourl() {
        if (TextUtils.isEmpty(photourl)) return null;
        return photourl;
    }

    public String getRating() {
        return rating;
    }

    public Team getTeam() {
        Team team = null;
        // toTeam is called again on every getTeam call, and a null container yields null.
        if (teamContainer != null) team = teamContainer.toTeam();
        return team;
    }

    public String getWebsite() {
        if (TextUtils.isEmpty(website)) return null;
        return website;
    }

    public boolean isMlsPlatinum() {
        // StringUtils.equals is null-safe, so a missing flag gives false; "1" gives true, while
        // "true" or "01" give false.
        return StringUtils.equals(mlsPlatinum, "1");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.agentname);
        dest.writeString(this.firstname);
        dest.writeString(this.lastname);
        dest.writeString(this.email);
        dest.writeString(this.phone);
        dest.writeString(this.agentid);
        dest.writeString(this.agentkey);
        dest.writeString(this.agentphone);
        dest.writeString(this.mobilephone);
        dest.writeString(this.website);
        dest.writeString(this.agentemail);
        dest.writeString(this.rating);
        dest.writeString(this.photo);
        dest.writeString(this.photourl);
        dest.writeString(this.membernumber);
        dest.writeString(this.mlsPlatinum);
        // The nested container is parcelled with its class name and the caller's flags, and the
        // constructor reads it back with TeamContainer's class loader, so null stays null.
        dest.writeParcelable(this.teamContainer, flags);
    }

    protected Realtor(Parcel in) {
        this.agentname = in.readString();
        this.firstname = in.readString();
        this.lastname = in.readString();
        this.email = in.readString();
        this.phone = in.readString();
        this.agentid = in.readString();
        this.agentkey = in.readString();
        this.agentphone = in.readString();
        this.mobilephone = in.readString();
        this.website = in.readString();
        this.agentemail = in.readString();
        this.rating = in.readString();
        this.photo = in.readString();
        this.photourl = in.readString();
        this.membernumber = in.readString();
        this.mlsPlatinum = in.readString();
        this.teamContainer = in.readParcelable(TeamContainer.class.getClassLoader());
    }

    public static final Parcelable.Creator<Realtor> CREATOR = new Parcelable.Creator<Realtor>() {
        @Override
        public Realtor createFromParcel(Parcel source) {
            return new Realtor(source);
        }

        @Override
        public Realtor[] newArray(int size) {
            return new Realtor[size];
        }
    };
}
