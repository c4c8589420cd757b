/*
 * Bundles chat settings from the API: weekly time slots, a list of predefined messages and a list
 * of named settings. It parcels the lists using the element types' CREATORs. isDnd scans the
 * settings list for the dnd entry.
 */
package com.melrerex.API.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChatSettings implements Parcelable {
    @SerializedName("timeslot") ChatTimeSlots timeSlots;
    @SerializedName("predefine_message") List<ChatPredefinedMessage> predefinedMessages;
    @SerializedName("settings") List<ChatSetting> settings;

    public ChatSettings() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<ChatPredefinedMessage> getPredefinedMessages() {
        return predefinedMessages;
    }

    public List<ChatSetting> getSettings() {
        return settings;
    }

    public ChatTimeSlots getTimeSlots() {
        return timeSlots;
    }

    /**
     * Walks settings in order and stops at the first entry named dnd. It returns true only if that
     * entry's value is exactly "1", so "0" or "true" give false. With no dnd entry, it returns
     * false.
     */
    public boolean isDnd() {
        for (ChatSetting setting : settings) {
            String name = setting.getName();
            if (name.equals("dnd")) {
                return setting.getValue().equals("1");
            }
        }
        return false;
    }

    public void setPredefinedMessages(List<ChatPredefinedMessage> predefinedMessages) {
        this.predefinedMessages = predefinedMessages;
    }

    public void setSettings(List<ChatSetting> settings) {
        this.settings = settings;
    }

    public void setTimeSlots(ChatTimeSlots timeSlots) {
        this.timeSlots = timeSlots;
    }

    /**
     * timeSlots goes as a nested Parcelable and the two lists as typed lists. The constructor
     * reads them back in the same order and rebuilds each list as an ArrayList through its element
     * CREATOR, or as null where null was written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.timeSlots, flags);
        dest.writeTypedList(this.predefinedMessages);
        dest.writeTypedList(this.settings);
    }

    protected ChatSettings(Parcel in) {
        this.timeSlots = in.readParcelable(ChatTimeSlots.class.getClassLoader());
        this.predefinedMessages = in.createTypedArrayList(ChatPredefinedMessage.CREATOR);
        this.settings = in.createTypedArrayList(ChatSetting.CREATOR);
    }

    public static final Parcelable.Creator<ChatSettings> CREATOR = new Parcelable.Creator<ChatSettings>() {
        @Override
        public ChatSettings createFromParcel(Parcel source) {
            return new ChatSettings(source);
        }

        @Override
        public ChatSettings[] newArray(int size) {
            return new ChatSettings[size];
        }
    };
}
