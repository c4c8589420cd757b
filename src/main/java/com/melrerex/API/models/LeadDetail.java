/*
 * Holds one lead record: contact details, message, preferred showing times and related ids, plus
 * optional showing data. Gson fills the fields from JSON keys equal to the field names, except
 * mlnum, which accepts two keys. The class passes between components as a Parcelable. Every
 * accessor is a plain getter or setter. The only logic is the Parcel layout, where writeToParcel
 * and the Parcel constructor must list all fields in the same order.
 */
package com.melrerex.API.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LeadDetail implements Parcelable {

    public static final Creator<LeadDetail> CREATOR = new Creator<LeadDetail>() {
        @Override
        public LeadDetail createFromParcel(Parcel in) {
            return new LeadDetail(in);
        }

        @Override
        public LeadDetail[] newArray(int size) {
            return new LeadDetail[size];
        }
    };

    String date;
    String subject;

    /**
     * Gson reads this from the key mlnum or, if that is absent, from mlsnum. If both keys appear,
     * the value read last wins.
     */
    @SerializedName(value = "mlnum" , alternate = {"mlsnum"})
    String mlnum;

    /**
     * Several ids are ints (harid, leadid) while itemid is a String. A missing JSON value leaves
     * the int ids at 0.
     */
    int harid;
    String from;
    String email;
    String phone;
    String message;
    String showtime;
    String showtime2;
    String preferredcontact;
    /**
     * Kept as the raw int from the server. No accessor turns it into a boolean, so callers read
     * the number itself.
     */
    int haverealtor;
    String besttime;
    String property;
    int leadid;
    String itemid;
    /**
     * A nested object that may be null. writeToParcel stores it with writeParcelable, which
     * records a null so it can be read back as null.
     */
    LeadShowingData showing_data;

    public LeadDetail() {

    }

    public String getBesttime() {
        return besttime;
    }

    public String getDate() {
        return date;
    }

    public String getEmail() {
        return email;
    }

    public String getFrom() {
        return from;
    }

    public int getHarid() {
        return harid;
    }

    public int getHaverealtor() {
        return haverealtor;
    }

    public String getItemid() {
        return itemid;
    }

    public int getLeadid() {
        return leadid;
    }

    public String getMessage() {
        return message;
    }

    public String getMlnum() {
        return mlnum;
    }

    public String getPhone() {
        return phone;
    }

    public String getPreferredcontact() {
        return preferredcontact;
    }

    public String getProperty() {
        return property;
    }

    public LeadShowingData getShowing_data() {
        return showing_data;
    }

    public String getShowtime() {
        return showtime;
    }

    public String getShowtime2() {
        return showtime2;
    }

    public String getSubject() {
        return subject;
    }

    public void setBesttime(String besttime) {
        this.besttime = besttime;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setHarid(int harid) {
        this.harid = harid;
    }

    public void setHaverealtor(int haverealtor) {
        this.haverealtor = haverealtor;
    }

    public void setItemid(String itemid) {
        this.itemid = itemid;
    }

    public void setLeadid(int leadid) {
        this.leadid = leadid;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMlnum(String mlnum) {
        this.mlnum = mlnum;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPreferredcontact(String preferredcontact) {
        this.preferredcontact = preferredcontact;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public void setShowing_data(LeadShowingData showing_data) {
        this.showing_data = showing_data;
    }

    public void setShowtime(String showtime) {
        this.showtime = showtime;
    }

    public void setShowtime2(String showtime2) {
        this.showtime2 = showtime2;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order is fixed: strings and ints are interleaved exactly as the constructor reads them.
     * Moving one line without its partner would shift every later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.date);
        dest.writeString(this.subject);
        dest.writeString(this.mlnum);
        dest.writeInt(this.harid);
        dest.writeString(this.from);
        dest.writeString(this.email);
        dest.writeString(this.phone);
        dest.writeString(this.message);
        dest.writeString(this.showtime);
        dest.writeString(this.showtime2);
        dest.writeString(this.preferredcontact);
        dest.writeInt(this.haverealtor);
        dest.writeString(this.besttime);
        dest.writeString(this.property);
        dest.writeInt(this.leadid);
        dest.writeString(this.itemid);
        dest.writeParcelable(this.showing_data, flags);
    }

    /**
     * Reads fields in writeToParcel order. showing_data is last and uses LeadShowingData's class
     * loader to find its CREATOR.
     */
    protected LeadDetail(Parcel in) {
        this.date = in.readString();
        this.subject = in.readString();
        this.mlnum = in.readString();
        this.harid = in.readInt();
        this.from = in.readString();
        this.email = in.readString();
        this.phone = in.readString();
        this.message = in.readString();
        this.showtime = in.readString();
        this.showtime2 = in.readString();
        this.preferredcontact = in.readString();
        this.haverealtor = in.readInt();
        this.besttime = in.readString();
        this.property = in.readString();
        this.leadid = in.readInt();
        this.itemid = in.readString();
        this.showing_data = in.readParcelable(LeadShowingData.class.getClassLoader());
    }
}
