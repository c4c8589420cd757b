/*
 * Holds one ChatTimeSlot per weekday, each under its lowercase day name in the JSON. It parcels
 * them as seven nested Parcelables, from Monday to Sunday. A day missing from the JSON stays null,
 * and isNoneSet reports when all seven are null.
 */
package com.melrerex.API.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ChatTimeSlots implements Parcelable {
    /**
     * Each day may be null when the JSON omits it, and the getters return it as is.
     */
    @SerializedName("monday") ChatTimeSlot monday;
    @SerializedName("tuesday") ChatTimeSlot tuesday;
    @SerializedName("wednesday") ChatTimeSlot wednesday;
    @SerializedName("thursday") ChatTimeSlot thursday;
    @SerializedName("friday") ChatTimeSlot friday;
    @SerializedName("saturday") ChatTimeSlot saturday;
    @SerializedName("sunday") ChatTimeSlot sunday;

    public ChatTimeSlots() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ChatTimeSlot getFriday() {
        return friday;
    }

    public ChatTimeSlot getMonday() {
        return monday;
    }

    public ChatTimeSlot getSaturday() {
        return saturday;
    }

    public ChatTimeSlot getSunday() {
        return sunday;
    }

    public ChatTimeSlot getThursday() {
        return thursday;
    }

    public ChatTimeSlot getTuesday() {
        return tuesday;
    }

    public ChatTimeSlot getWednesday() {
        return wednesday;
    }

    /**
     * True only when every one of the seven days is null. A single set day makes it false; for
     * example, with only saturday set, the result is false.
     */
    public boolean isNoneSet() {
        return monday == null && tuesday == null && wednesday == null  && thursday == null  && friday == null  && saturday == null  && sunday == null;
    }

    public void setFriday(ChatTimeSlot friday) {
        this.friday = friday;
    }

    public void setMonday(ChatTimeSlot monday) {
        this.monday = monday;
    }

    public void setSaturday(ChatTimeSlot saturday) {
        this.saturday = saturday;
    }

    public void setSunday(ChatTimeSlot sunday) {
        this.sunday = sunday;
    }

    public void setThursday(ChatTimeSlot thursday) {
        this.thursday = thursday;
    }

    public void setTuesday(ChatTimeSlot tuesday) {
        this.tuesday = tuesday;
    }

    public void setWednesday(ChatTimeSlot wednesday) {
        this.wednesday = wednesday;
    }

    /**
     * Days are written from Monday first to Sunday last. A null day is written as a null marker
     * and comes back null, so isNoneSet gives the same answer after unparceling.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.monday, flags);
        dest.writeParcelable(this.tuesday, flags);
        dest.writeParcelable(this.wednesday, flags);
        dest.writeParcelable(this.thursday, flags);
        dest.writeParcelable(this.friday, flags);
        dest.writeParcelable(this.saturday, flags);
        dest.writeParcelable(this.sunday, flags);
    }

    /**
     * Must read the days in the same Monday-to-Sunday order as writeToParcel; swapping two of
     * these lines would swap those days' slots. ChatTimeSlot's class loader lets readParcelable
     * find the nested class.
     */
    protected ChatTimeSlots(Parcel in) {
        this.monday = in.readParcelable(ChatTimeSlot.class.getClassLoader());
        this.tuesday = in.readParcelable(ChatTimeSlot.class.getClassLoader());
        this.wednesday = in.readParcelable(ChatTimeSlot.class.getClassLoader());
        this.thursday = in.readParcelable(ChatTimeSlot.class.getClassLoader());
        this.friday = in.readParcelable(ChatTimeSlot.class.getClassLoader());
        this.saturday = in.readParcelable(ChatTimeSlot.class.getClassLoader());
        this.sunday = in.readParcelable(ChatTimeSlot.class.getClassLoader());
    }

    /**
     * Parcel uses this, as does the readParcelable call in ChatSettings, to rebuild the object.
     * newArray only allocates an empty array.
     */
    public static final Parcelable.Creator<ChatTimeSlots> CREATOR = new Parcelable.Creator<ChatTimeSlots>() {
        @Override
        public ChatTimeSlots createFromParcel(Parcel source) {
            return new ChatTimeSlots(source);
        }

        @Override
        public ChatTimeSlots[] newArray(int size) {
            return new ChatTimeSlots[size];
        }
    };
}
