package com.melrerex.API.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A contact's use of one of the agent's services (the app, CMA reports, market insight): its
 * status as the server sends it.
 */
public class ContactService implements Parcelable {
    String status;

    public ContactService() {
    }

    protected ContactService(Parcel in) {
        status = in.readString();
    }

    public static final Creator<ContactService> CREATOR = new Creator<ContactService>() {
        @Override
        public ContactService createFromParcel(Parcel in) {
            return new ContactService(in);
        }

        @Override
        public ContactService[] newArray(int size) {
            return new ContactService[size];
        }
    };

    public String getStatus() {
        return status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
    }
}
