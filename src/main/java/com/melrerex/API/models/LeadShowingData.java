/*
 * Holds the showing details attached to a lead: a phone number, the instruction text and an
 * instruction source string. It is filled by setters or by Gson, using field names as JSON keys.
 * LeadDetail writes it into its own Parcel as a nested Parcelable.
 */
package com.melrerex.API.models;

import android.os.Parcel;
import android.os.Parcelable;

public class LeadShowingData implements Parcelable {
    public static final Creator<LeadShowingData> CREATOR = new Creator<LeadShowingData>() {
        @Override
        public LeadShowingData createFromParcel(Parcel in) {
            return new LeadShowingData(in);
        }

        @Override
        public LeadShowingData[] newArray(int size) {
            return new LeadShowingData[size];
        }
    };

    /**
     * Field names double as JSON keys, so instruction_src must keep its underscore to match the
     * server key.
     */
    String phone;
    String instruction;
    String instruction_src;

    public LeadShowingData() {

    }

    public String getInstruction() {
        return instruction;
    }

    public String getInstruction_src() {
        return instruction_src;
    }

    public String getPhone() {
        return phone;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public void setInstruction_src(String instruction_src) {
        this.instruction_src = instruction_src;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The three strings are written as phone, instruction, then instruction_src. The constructor
     * reads them in that order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.phone);
        dest.writeString(this.instruction);
        dest.writeString(this.instruction_src);
    }

    /**
     * Any string written as null is read back as null, so an absent field survives the round trip
     * unchanged.
     */
    protected LeadShowingData(Parcel in) {
        this.phone = in.readString();
        this.instruction = in.readString();
        this.instruction_src = in.readString();
    }
}
