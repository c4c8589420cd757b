/*
 * Holds one contact's record as a detail object, lists of emails, phones and addresses, and a
 * services object, and lets it travel between Android components as a Parcelable. The CREATOR
 * rebuilds instances through the Parcel constructor, which must read fields in the same order that
 * writeToParcel writes them: detail, emails, phones, addresses, then services, not the order the
 * fields are declared.
 */
package com.melrerex.API.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ContactDetails implements Parcelable {

    ArrayList<ContactAddress> addresses;
    ContactDetailsDetail detail;
    ArrayList<ContactEmail> emails;
    ArrayList<ContactPhone> phones;
    ContactDetailsServices services;

    public ContactDetails() {
        super();
    }

    /**
     * Reads back exactly in writeToParcel's order; changing the order on only one side shifts
     * every later field onto the wrong type.
     */
    protected ContactDetails(Parcel in) {
        detail = in.readParcelable(ContactDetailsDetail.class.getClassLoader());
        // A list written as null by writeTypedList comes back as null here, not as an empty list,
        // so callers of the getters must allow for null.
        emails = in.createTypedArrayList(ContactEmail.CREATOR);
        phones = in.createTypedArrayList(ContactPhone.CREATOR);
        addresses = in.createTypedArrayList(ContactAddress.CREATOR);
        services = in.readParcelable(ContactDetailsServices.class.getClassLoader());
    }

    public static final Creator<ContactDetails> CREATOR = new Creator<ContactDetails>() {
        @Override
        public ContactDetails createFromParcel(Parcel in) {
            return new ContactDetails(in);
        }

        @Override
        public ContactDetails[] newArray(int size) {
            return new ContactDetails[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public ArrayList<ContactAddress> getAddresses() {
        return addresses;
    }

    public ContactDetailsDetail getDetail() {
        return detail;
    }

    public ArrayList<ContactEmail> getEmails() {
        return emails;
    }

    public ArrayList<ContactPhone> getPhones() {
        return phones;
    }

    public ContactDetailsServices getServices() {
        return services;
    }

    public void setAddresses(ArrayList<ContactAddress> addresses) {
        this.addresses = addresses;
    }

    public void setDetail(ContactDetailsDetail detail) {
        this.detail = detail;
    }

    public void setEmails(ArrayList<ContactEmail> emails) {
        this.emails = emails;
    }

    public void setPhones(ArrayList<ContactPhone> phones) {
        this.phones = phones;
    }

    public void setServices(ContactDetailsServices services) {
        this.services = services;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nested objects written as null are read back as null by readParcelable in the
        // constructor.
        dest.writeParcelable(detail, 0);
        dest.writeTypedList(emails);
        dest.writeTypedList(phones);
        dest.writeTypedList(addresses);
        dest.writeParcelable(services, 0);
    }
}
