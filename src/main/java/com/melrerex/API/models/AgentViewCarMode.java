/*
 * Holds three free-text fields for car mode. Gson fills them from snake_case JSON keys, and they
 * pass between Android components as a Parcelable. The class has no setters, so values come only
 * from JSON or from a Parcel.
 */
package com.melrerex.API.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AgentViewCarMode implements Parcelable {

    public static final Creator<AgentViewCarMode> CREATOR = new Creator<AgentViewCarMode>() {
        @Override
        public AgentViewCarMode createFromParcel(Parcel p) {
            return new AgentViewCarMode(p);
        }

        @Override
        public AgentViewCarMode[] newArray(int i) {
            return new AgentViewCarMode[i];
        }
    };

    // Car mode specific
    @SerializedName("agent_remarks")
    private String agentRemarks;
    @SerializedName("showing_information")
    private String showingInformation;
    @SerializedName("other_information")
    private String otherInformation;

    public AgentViewCarMode() {

    }

    public String agentRemarks() {
        return agentRemarks;
    }

    public String otherInformation() {
        return otherInformation;
    }

    public String showingInformation() {
        return showingInformation;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The three strings are written in the same order the Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.agentRemarks);
        dest.writeString(this.showingInformation);
        dest.writeString(this.otherInformation);
    }

    /**
     * Reads the strings back in write order. A null written as a string comes back as null.
     */
    protected AgentViewCarMode(Parcel in) {
        this.agentRemarks = in.readString();
        this.showingInformation = in.readString();
        this.otherInformation = in.readString();
    }
}
