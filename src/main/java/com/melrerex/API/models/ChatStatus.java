/*
 * Holds a chat availability status string and an enabled flag. Gson reads it from JSON, and it
 * passes between components as a Parcelable. isOnline and isOffline compare the status
 * case-insensitively. Any other status, or a null or empty one, makes both return false.
 */
package com.melrerex.API.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class ChatStatus implements Parcelable {
    public static final Creator<ChatStatus> CREATOR = new Creator<ChatStatus>() {
        @Override
        public ChatStatus createFromParcel(Parcel in) {
            return new ChatStatus(in);
        }

        @Override
        public ChatStatus[] newArray(int size) {
            return new ChatStatus[size];
        }
    };

    @SerializedName("status")
    String status;
    /**
     * Stored as an int from chat_enabled. isEnabled treats only the value 1 as enabled.
     */
    @SerializedName("chat_enabled")
    int enabled;

    public ChatStatus() {

    }

    public String getStatus() {
        return status;
    }

    public boolean isEnabled() {
        return enabled == 1;
    }

    /**
     * The emptiness check comes first, so a null status returns false instead of throwing. For
     * example, "OFFLINE" returns true and "away" returns false.
     */
    public boolean isOffline() {
        return !TextUtils.isEmpty(status) && status.equalsIgnoreCase("offline");
    }

    public boolean isOnline() {
        return !TextUtils.isEmpty(status) && status.equalsIgnoreCase("online");
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The status is written before enabled, matching the read order in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeString(status);
        dest.writeInt(enabled);
    }

    protected ChatStatus(final Parcel in) {
        this.status = in.readString();
        this.enabled = in.readInt();
    }
}
