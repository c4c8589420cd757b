/*
 * Extends Contact with invitation and connection details. These are kept as the raw strings Gson
 * supplies and are turned into LocalDateTime values by the getters each time they are called.
 * Parcelling writes Contact's fields first through super and then four strings, and the Parcel
 * constructor reads them back in that same order.
 */
package com.melrerex.API.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

import org.apache.commons.lang3.StringUtils;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.DateTimeParseException;

import timber.log.Timber;

public class Customer extends Contact implements Parcelable {

    /**
     * Raw flag string; isConnected counts only the exact value 1 as connected.
     */
    @SerializedName("connected")
    private String connected;

    @SerializedName("sent_date")
    private String inviteDate;

    @SerializedName("connect_date")
    private String connectDate;

    @SerializedName("lastactivitydate")
    private String lastActivityDate;


    public Customer() {
    }

    /**
     * super(in) must run first because writeToParcel emits Contact's fields before this class's
     * four strings.
     */
    protected Customer(Parcel in) {
        super(in);
        connected = in.readString();
        inviteDate = in.readString();
        connectDate = in.readString();
        lastActivityDate = in.readString();
    }

    /**
     * Accepts only the pattern yyyy-MM-dd HH:mm:ss. Null or empty input returns null without
     * logging. Text in any other shape, such as a value without the seconds, is logged at info
     * level and also returns null. A new formatter is built on every call.
     */
    private LocalDateTime stringToDate(String strDate) {
        if (StringUtils.isEmpty(strDate)) return null;

        try {
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.US);
            return LocalDateTime.parse(strDate, formatter);
        } catch (DateTimeParseException pe) {
            Timber.i(pe);
        }

        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(connected);
        dest.writeString(inviteDate);
        dest.writeString(connectDate);
        dest.writeString(lastActivityDate);
    }

    public static final Creator<Customer> CREATOR = new Creator<Customer>() {
        @Override
        public Customer createFromParcel(Parcel in) {
            return new Customer(in);
        }

        @Override
        public Customer[] newArray(int size) {
            return new Customer[size];
        }
    };

    /**
     * The string is parsed again on every call. A null result means the value was either absent or
     * unparseable.
     */
    public LocalDateTime getConnectDate() {
        return stringToDate(connectDate);
    }

    public String getConnected() {
        return connected;
    }

    public LocalDateTime getInviteDate() {
        return stringToDate(inviteDate);
    }

    public LocalDateTime getLastActivityDate() {
        return stringToDate(lastActivityDate);
    }

    /**
     * Values such as 0, true, an empty string or null all give false.
     */
    public boolean isConnected() {
        return !TextUtils.isEmpty(connected) && connected.equals("1");
    }

    public void setConnected(String connected) {
        this.connected = connected;
    }
}
