package com.melrerex.API.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The chat working hours of one weekday: the day name ("monday") and the hours from and to, 0-24.
 * ChatTimeSlotsTypeAdapter reads and writes it under the day name.
 */
public class ChatTimeSlot implements Parcelable {
    String name;
    @SerializedName("from") int from;
    @SerializedName("to") int to;

    public ChatTimeSlot() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getName() {
        return name;
    }

    public int getFrom() {
        return from;
    }

    public int getTo() {
        return to;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public void setTo(int to) {
        this.to = to;
    }

    /**
     * Keep this method and the Parcel constructor in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeInt(this.from);
        dest.writeInt(this.to);
    }

    protected ChatTimeSlot(Parcel in) {
        this.name = in.readString();
        this.from = in.readInt();
        this.to = in.readInt();
    }

    public static final Creator<ChatTimeSlot> CREATOR = new Creator<ChatTimeSlot>() {
        @Override
        public ChatTimeSlot createFromParcel(Parcel source) {
            return new ChatTimeSlot(source);
        }

        @Override
        public ChatTimeSlot[] newArray(int size) {
            return new ChatTimeSlot[size];
        }
    };
}
