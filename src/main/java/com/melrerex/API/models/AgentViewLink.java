/*
 * Stores one link entry as the server sends it. Gson fills it from JSON keys that differ from the
 * Java field names, and it passes between components as a Parcelable. The active and showprint
 * flags stay as ints, and the accessors turn them into booleans. AgentViewButton.fromAgentViewLink
 * is the consumer shown: it reads every accessor to build a button.
 */
package com.melrerex.API.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class AgentViewLink implements Parcelable {

    public static final Creator<AgentViewLink> CREATOR = new Creator<AgentViewLink>() {
        @Override
        public AgentViewLink createFromParcel(Parcel p) {
            return new AgentViewLink(p);
        }

        @Override
        public AgentViewLink[] newArray(int i) {
            return new AgentViewLink[i];
        }
    };

    /**
     * Maps the JSON key displaytext. The accessor text() returns it as the button label.
     */
    @SerializedName("displaytext")
    private String text;
    @SerializedName("url")
    private String url;
    /**
     * The JSON key contains a hyphen, so it can only be mapped through this annotation.
     */
    @SerializedName("short-title")
    private String shortTitle;
    /**
     * Stored as an int flag. Only the value 1 counts as active. A value of 0, 2 or -1, or a
     * missing key (which leaves the default 0), counts as inactive.
     */
    @SerializedName("active")
    private int active;
    @SerializedName("showprint")
    private int canPrint;
    @SerializedName("order")
    private int order;

    /**
     * A map of extra request headers. It is null when the JSON omits custom_headers.
     */
    @SerializedName("custom_headers")
    private HashMap<String, String> headers;

    public AgentViewLink() {

    }

    /**
     * Same rule as isActive: only an exact 1 returns true.
     */
    public boolean canPrint() {
        return canPrint == 1;
    }

    public HashMap<String, String> headers() {
        return headers;
    }

    public boolean isActive() {
        return active == 1;
    }

    public int order() {
        return order;
    }

    public String shortTitle() {
        return shortTitle;
    }

    public String text() {
        return text;
    }

    public String url() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
        dest.writeString(this.url);
        dest.writeString(this.shortTitle);
        dest.writeInt(this.active);
        dest.writeInt(this.canPrint);
        dest.writeInt(this.order);
        // The headers map is written as a single Serializable after the three ints. The
        // constructor reads it back with an unchecked cast.
        dest.writeSerializable(this.headers);
    }

    protected AgentViewLink(Parcel in) {
        this.text = in.readString();
        this.url = in.readString();
        this.shortTitle = in.readString();
        this.active = in.readInt();
        this.canPrint = in.readInt();
        this.order = in.readInt();
        this.headers = (HashMap<String, String>) in.readSerializable();
    }
}
