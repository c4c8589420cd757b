/*
 * Holds one invitation and lets it travel in a Parcel: a status string, the linked AgentInfo and
 * UserInfo, and a connected realtor name. writeToParcel and the Parcel constructor handle the four
 * fields in the same order (status, realtor, userinfo, name), so a field added to one must be
 * added at the same spot in the other.
 */
package com.melrerex.API.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Invite implements Parcelable {


    String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public AgentInfo getRealtor() {
        return realtor;
    }

    public void setRealtor(AgentInfo realtor) {
        this.realtor = realtor;
    }

    public UserInfo getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserInfo userinfo) {
        this.userinfo = userinfo;
    }

    AgentInfo realtor;
    UserInfo userinfo;

    public String getConnected_realtorname() {
        return connected_realtorname;
    }

    public void setConnected_realtorname(String connected_realtorname) {
        this.connected_realtorname = connected_realtorname;
    }

    String connected_realtorname;



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
        // writeParcelable writes the object's class name ahead of its data, or a null marker. That
        // is why the constructor can pass each type's own class loader to rebuild it, and why a
        // null realtor or userinfo comes back as null.
        dest.writeParcelable(realtor, flags);
        dest.writeParcelable(userinfo, flags);
        dest.writeString(connected_realtorname);
    }

    public Invite() {
    }

    protected Invite(Parcel in) {
        status = in.readString();
        realtor = in.readParcelable(AgentInfo.class.getClassLoader());
        userinfo = in.readParcelable(UserInfo.class.getClassLoader());
        connected_realtorname = in.readString();
    }

    public static final Creator<Invite> CREATOR = new Creator<Invite>() {
        @Override
        public Invite createFromParcel(Parcel in) {
            return new Invite(in);
        }

        @Override
        public Invite[] newArray(int size) {
            return new Invite[size];
        }
    };
}
