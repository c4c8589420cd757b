/*
 * Holds a broker's office details, personal contact details and a gps string list, and carries
 * them between Android components through a Parcel. The no-argument constructor leaves every field
 * null. Values come either from direct field writes by code in the same package, as
 * BrokerInfo.asBroker does, or from the Parcel constructor that CREATOR calls. writeToParcel and
 * that constructor must walk the fields in the same order, because a Parcel stores values by
 * position, not by name. The two photo getters turn an empty string into null, so callers only
 * need to check for null.
 */
package com.melrerex.API.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;

public class Broker implements Parcelable {

    /**
     * Fields are package-private so same-package code such as BrokerInfo.asBroker can fill them
     * without setters.
     */
    String officename;
    String officeid;
    String officeaddress;
    String officeemail;
    String office_number;
    String officephoto;
    String officewebsite;
    String officekey;

    String photo;
    String name;
    String desc;

    String address;
    String city;
    String phone;
    String state;
    String zip;
    ArrayList<String> gps;
    String email;
    String website;
    String biourl;

    public Broker() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getEmail() {
        return email;
    }

    public ArrayList<String> getGps() {
        return gps;
    }

    public String getName() {
        return name;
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

    public String getOfficephoto() {
        // TextUtils.isEmpty is true for null and for "", so both come back as null;
        // whitespace-only text is returned unchanged.
        return TextUtils.isEmpty(officephoto) ? null : officephoto;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoto() {
        // Same empty-to-null rule as getOfficephoto, applied to the person's own photo.
        return TextUtils.isEmpty(photo) ? null : photo;
    }

    public String getState() {
        return state;
    }

    public String getZip() {
        return zip;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the whole wire format, and the Parcel constructor reads in exactly
        // this order. A field added, removed or moved in one place must change in the other as
        // well, or every later value lands in the wrong field.
        dest.writeString(this.officename);
        dest.writeString(this.officeid);
        dest.writeString(this.officeaddress);
        dest.writeString(this.officeemail);
        dest.writeString(this.office_number);
        dest.writeString(this.officephoto);
        dest.writeString(this.officewebsite);
        dest.writeString(this.officekey);
        dest.writeString(this.photo);
        dest.writeString(this.name);
        dest.writeString(this.desc);
        dest.writeString(this.address);
        dest.writeString(this.city);
        dest.writeString(this.phone);
        dest.writeString(this.state);
        dest.writeString(this.zip);
        // Written as a list in the slot between zip and email and read back there with
        // createStringArrayList; a null list stays null after the round trip.
        dest.writeStringList(this.gps);
        dest.writeString(this.email);
        dest.writeString(this.website);
        dest.writeString(this.biourl);
    }

    protected Broker(Parcel in) {
        this.officename = in.readString();
        this.officeid = in.readString();
        this.officeaddress = in.readString();
        this.officeemail = in.readString();
        this.office_number = in.readString();
        this.officephoto = in.readString();
        this.officewebsite = in.readString();
        this.officekey = in.readString();
        this.photo = in.readString();
        this.name = in.readString();
        this.desc = in.readString();
        this.address = in.readString();
        this.city = in.readString();
        this.phone = in.readString();
        this.state = in.readString();
        this.zip = in.readString();
        this.gps = in.createStringArrayList();
        this.email = in.readString();
        this.website = in.readString();
        this.biourl = in.readString();
    }

    /**
     * Android finds this static field by the name CREATOR to rebuild Broker objects and arrays
     * from a Parcel.
     */
    public static final Creator<Broker> CREATOR = new Creator<Broker>() {
        @Override
        public Broker createFromParcel(Parcel source) {
            return new Broker(source);
        }

        @Override
        public Broker[] newArray(int size) {
            return new Broker[size];
        }
    };
}
