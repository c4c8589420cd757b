/*
 * Holds an office's name, id, key, number, address, email, phone and photo with getters and
 * setters, sends them through a Parcel, and converts them into a Broker. Its Parcel layout is its
 * own order of eight strings, distinct from Broker's, so a parcel written by one class cannot be
 * read by the other.
 */
package com.melrerex.API.models;

import android.os.Parcel;
import android.os.Parcelable;

public class BrokerInfo implements Parcelable {

    private String office_number;

    private String officeaddress;

    private String officeemail;

    private String officeid;

    private String officekey;

    private String officename;

    private String officephone;

    private String officephoto;
    public BrokerInfo() {
    }

    /**
     * Returns a new Broker on every call, so later setter calls here don't reach one already
     * returned. Only the office fields and phone are filled; name, photo, gps, address, city and
     * the other personal fields stay null.
     */
    public Broker asBroker()
    {
        Broker broker = new Broker();
        broker.officename = this.officename;
        broker.officeid = this.officeid;
        broker.officekey = this.officekey;
        broker.office_number = this.office_number;
        broker.officeaddress = this.officeaddress;
        broker.officeemail = this.officeemail;
        // Broker has no office-phone field, so the office phone goes into Broker.phone and is what
        // Broker.getPhone returns.
        broker.phone = this.officephone;
        // Copied unchanged. Broker.getOfficephoto later turns an empty value into null, while
        // getOfficephoto in this class returns it raw.
        broker.officephoto = this.officephoto;
        return broker;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getOffice_number() {
        return office_number;
    }

    public String getOfficeaddress() {
        return officeaddress;
    }

    public String getOfficeemail() {
        return officeemail;
    }

    public String getOfficeid() {
        return officeid;
    }

    public String getOfficekey() {
        return officekey;
    }

    public String getOfficename() {
        return officename;
    }

    public String getOfficephone() {
        return officephone;
    }

    public String getOfficephoto() {
        return officephoto;
    }

    public void setOffice_number(String office_number) {
        this.office_number = office_number;
    }

    public void setOfficeaddress(String officeaddress) {
        this.officeaddress = officeaddress;
    }

    public void setOfficeemail(String officeemail) {
        this.officeemail = officeemail;
    }

    public void setOfficeid(String officeid) {
        this.officeid = officeid;
    }

    public void setOfficekey(String officekey) {
        this.officekey = officekey;
    }

    public void setOfficename(String officename) {
        this.officename = officename;
    }

    public void setOfficephone(String officephone) {
        this.officephone = officephone;
    }

    public void setOfficephoto(String officephoto) {
        this.officephoto = officephoto;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.officename);
        dest.writeString(this.officeid);
        dest.writeString(this.officekey);
        dest.writeString(this.office_number);
        dest.writeString(this.officeaddress);
        dest.writeString(this.officeemail);
        dest.writeString(this.officephone);
        dest.writeString(this.officephoto);
    }

    protected BrokerInfo(Parcel in) {
        this.officename = in.readString();
        this.officeid = in.readString();
        this.officekey = in.readString();
        this.office_number = in.readString();
        this.officeaddress = in.readString();
        this.officeemail = in.readString();
        this.officephone = in.readString();
        this.officephoto = in.readString();
    }

    /**
     * Android looks this field up by name to rebuild BrokerInfo objects and arrays from a Parcel.
     */
    public static final Parcelable.Creator<BrokerInfo> CREATOR = new Parcelable.Creator<BrokerInfo>() {
        @Override
        public BrokerInfo createFromParcel(Parcel source) {
            return new BrokerInfo(source);
        }

        @Override
        public BrokerInfo[] newArray(int size) {
            return new BrokerInfo[size];
        }
    };
}
