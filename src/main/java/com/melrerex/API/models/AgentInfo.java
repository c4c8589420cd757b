/*
 * Holds an agent's identity and display fields, which Gson fills from JSON and which travel
 * between Android components as a Parcelable. Gson builds the object through the no-argument
 * constructor and sets the private fields itself. writeToParcel and the Parcel constructor move
 * the seven strings through a Parcel in one fixed order, and Android rebuilds instances through
 * CREATOR.
 */
package com.melrerex.API.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The agent a user is connected to, as the "agentinfo" and "realtor" objects carry it. Two
 * generations of the API name the keys differently (agentkey / agentKey, member_number /
 * memberNumber); both parse into the same field.
 */
public class AgentInfo implements Parcelable {

    /**
     * Gson accepts any of the listed spellings of the key. This one field backs both getAgentkey
     * and getAgentKey.
     */
    @SerializedName(value = "agentkey", alternate = {"agentKey", "agent_key"})
    private String agentkey;

    @SerializedName(value = "member_number", alternate = {"memberNumber", "membernumber"})
    private String member_number;

    @SerializedName(value = "fullname", alternate = {"fullName", "full_name"})
    private String fullname;

    @SerializedName(value = "photo", alternate = {"photourl", "photoUrl"})
    private String photo;

    /**
     * Rating is held as text, and nothing in this class parses it as a number.
     */
    @SerializedName("rating")
    private String rating;

    /**
     * firstname and lastname have getters but no setters, so only Gson or a Parcel fills them.
     */
    @SerializedName(value = "firstname", alternate = {"firstName", "first_name"})
    private String firstname;

    @SerializedName(value = "lastname", alternate = {"lastName", "last_name"})
    private String lastname;

    /**
     * Gson uses this empty constructor to create the object and then sets its fields by
     * reflection.
     */
    public AgentInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAgentkey() {
        return agentkey;
    }

    /**
     * Returns the same field as getAgentkey, under the other spelling of the name.
     */
    public String getAgentKey() {
        return agentkey;
    }

    public String getMember_number() {
        return member_number;
    }

    public String getFullname() {
        return fullname;
    }

    public String getPhoto() {
        return photo;
    }

    public String getRating() {
        return rating;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public void setAgentkey(String agentkey) {
        this.agentkey = agentkey;
    }

    public void setMember_number(String member_number) {
        this.member_number = member_number;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    /**
     * Keep this method and the Parcel constructor in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel has no keys, so the field order here is the format; the reader takes each
        // string back by its position.
        dest.writeString(this.agentkey);
        dest.writeString(this.member_number);
        dest.writeString(this.fullname);
        dest.writeString(this.photo);
        dest.writeString(this.rating);
        dest.writeString(this.firstname);
        dest.writeString(this.lastname);
    }

    /**
     * Reads in exactly writeToParcel's order. Swapping two reads would silently put, for example,
     * the photo URL into fullname.
     */
    protected AgentInfo(Parcel in) {
        this.agentkey = in.readString();
        this.member_number = in.readString();
        this.fullname = in.readString();
        this.photo = in.readString();
        this.rating = in.readString();
        this.firstname = in.readString();
        this.lastname = in.readString();
    }

    /**
     * The Parcelable contract needs this static CREATOR field to rebuild single instances and
     * arrays.
     */
    public static final Creator<AgentInfo> CREATOR = new Creator<AgentInfo>() {
        @Override
        public AgentInfo createFromParcel(Parcel source) {
            return new AgentInfo(source);
        }

        @Override
        public AgentInfo[] newArray(int size) {
            return new AgentInfo[size];
        }
    };
}
