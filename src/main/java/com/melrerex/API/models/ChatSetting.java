/*
 * Holds one name and value pair of the chat settings, which Gson reads and which travels between
 * components as a Parcelable. Its two strings go through the Parcel name first, then value.
 */
package com.melrerex.API.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One named chat setting and its value as a string, e.g. "dnd" with "1" for do-not-disturb on.
 */
public class ChatSetting implements Parcelable {
    @SerializedName("name") String name;
    /**
     * The value stays a string even for on/off flags, so callers compare text such as "1" rather
     * than a boolean.
     */
    @SerializedName("value") String value;

    public ChatSetting() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Name is written first here and read first in the Parcel constructor, so the two methods
        // must change together.
        dest.writeString(this.name);
        dest.writeString(this.value);
    }

    protected ChatSetting(Parcel in) {
        this.name = in.readString();
        this.value = in.readString();
    }

    public static final Creator<ChatSetting> CREATOR = new Creator<ChatSetting>() {
        @Override
        public ChatSetting createFromParcel(Parcel source) {
            return new ChatSetting(source);
        }

        @Override
        public ChatSetting[] newArray(int size) {
            return new ChatSetting[size];
        }
    };
}
