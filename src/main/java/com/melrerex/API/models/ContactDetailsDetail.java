package com.melrerex.API.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Locale;

import org.threeten.bp.DateTimeException;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.format.DateTimeFormatter;

import timber.log.Timber;

/**
 * Flat contact record that keeps every field as the text received. The flags connected and usesms
 * hold "1" or "0", and the dates use the API pattern.
 */
public class ContactDetailsDetail implements Parcelable {
    /**
     * API timestamps use a 24-hour clock and must include seconds. Locale.US keeps parsing and the
     * English month abbreviations independent of the device locale.
     */
    private static final DateTimeFormatter apiDateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.US);
    private static final DateTimeFormatter displayDateTimeFormatter = DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.US);

    String cellphone;
    String connected;
    String connect_date;
    String email;
    String firstname;
    String lastname;
    String myrealtorid;
    String notes;
    String photo;
    String sent_date;
    String uid;
    String userid;
    String usesms;

    /**
     * Instantiates a new Contact details detail.
     */
    public ContactDetailsDetail() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Gets cellphone.
     *
     * @return the cellphone
     */
    public String getCellphone() {
        return cellphone;
    }

    /**
     * Gets connect date.
     *
     * @return the connect date
     */
    public String getConnect_date() {
        return connect_date;
    }

    /**
     * Gets connected.
     *
     * @return the connected
     */
    public String getConnected() {
        return connected;
    }

    /**
     * Gets email.
     *
     * @return the email
     */
    public String getEmail() {
        return email;
    }

    /**
     * Gets firstname.
     *
     * @return the firstname
     */
    public String getFirstname() {
        return firstname;
    }

    /**
     * Reformats connect_date from the API pattern to "MMM d, yyyy". Null or empty is returned as
     * is. Text that does not match the full pattern, such as a date with no time, is logged and
     * returned unchanged; it never throws.
     */
    public String getFormattedConnectDate() {
        if (TextUtils.isEmpty(connect_date)) {
            return connect_date;
        }

        try {
            return displayDateTimeFormatter.format(LocalDateTime.parse(connect_date, apiDateTimeFormatter));
        } catch (DateTimeException e) {
            Timber.e(e);
            return connect_date;
        }
    }

    /**
     * Same rules as getFormattedConnectDate, applied to sent_date.
     */
    public String getFormattedSentDate() {
        if (TextUtils.isEmpty(sent_date)) {
            return sent_date;
        }

        try {
            return displayDateTimeFormatter.format(LocalDateTime.parse(sent_date, apiDateTimeFormatter));
        } catch (DateTimeException e) {
            Timber.e(e);
            return sent_date;
        }
    }

    /**
     * Returns null only when both names are null or empty. When only one name is set it is returned
     * alone; otherwise the two names are joined with one space.
     */
    public String getFullname() {
        if (TextUtils.isEmpty(firstname) && TextUtils.isEmpty(lastname)) {
            return null;
        }
        if (TextUtils.isEmpty(firstname)) {
            return lastname;
        }
        if (TextUtils.isEmpty(lastname)) {
            return firstname;
        }

        return String.format("%s %s", firstname, lastname);
    }

    /**
     * Gets lastname.
     *
     * @return the lastname
     */
    public String getLastname() {
        return lastname;
    }

    /**
     * Gets myrealtorid.
     *
     * @return the myrealtorid
     */
    public String getMyrealtorid() {
        return myrealtorid;
    }

    /**
     * Gets notes.
     *
     * @return the notes
     */
    public String getNotes() {
        return notes;
    }

    /**
     * Gets photo.
     *
     * @return the photo, or null if empty
     */
    public String getPhoto() {
        return TextUtils.isEmpty(photo) ? null : photo;
    }

    /**
     * Gets sent date.
     *
     * @return the sent date
     */
    public String getSent_date() {
        return sent_date;
    }

    /**
     * Gets uid.
     *
     * @return the uid
     */
    public String getUid() {
        return uid;
    }

    /**
     * Gets userid.
     *
     * @return the userid
     */
    public String getUserid() {
        return userid;
    }

    /**
     * Gets usesms.
     *
     * @return the usesms
     */
    public String getUsesms() {
        return usesms;
    }

    /**
     * Is connected boolean.
     *
     * @return the boolean
     */
    public boolean isConnected() {
        // Only the exact text "1" counts. Null, empty, "0" or "true" all give false.
        return !TextUtils.isEmpty(connected) && connected.equals("1");
    }

    /**
     * Is usesms boolean.
     *
     * @return the boolean
     */
    public boolean isUsesms() {
        // equalsIgnoreCase gives the same result as equals for "1". Only "1" means SMS is on.
        return !TextUtils.isEmpty(usesms) && usesms.equalsIgnoreCase("1");
    }

    /**
     * Sets cellphone.
     *
     * @param cellphone the cellphone
     */
    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    /**
     * Sets connect date.
     *
     * @param connect_date the connect date
     */
    public void setConnect_date(String connect_date) {
        this.connect_date = connect_date;
    }

    /**
     * Sets connected.
     *
     * @param connected the connected
     */
    public void setConnected(String connected) {
        this.connected = connected;
    }

    /**
     * Sets email.
     *
     * @param email the email
     */
    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Sets firstname.
     *
     * @param firstname the firstname
     */
    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    /**
     * Sets lastname.
     *
     * @param lastname the lastname
     */
    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    /**
     * Sets myrealtorid.
     *
     * @param myrealtorid the myrealtorid
     */
    public void setMyrealtorid(String myrealtorid) {
        this.myrealtorid = myrealtorid;
    }

    /**
     * Sets notes.
     *
     * @param notes the notes
     */
    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * Sets photo.
     *
     * @param photo the photo
     */
    public void setPhoto(String photo) {
        this.photo = photo;
    }

    /**
     * Sets sent date.
     *
     * @param sent_date the sent date
     */
    public void setSent_date(String sent_date) {
        this.sent_date = sent_date;
    }

    /**
     * Sets uid.
     *
     * @param uid the uid
     */
    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Sets userid.
     *
     * @param userid the userid
     */
    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     * Sets usesms.
     *
     * @param usesms the usesms
     */
    public void setUsesms(String usesms) {
        this.usesms = usesms;
    }

    /**
     * Stores the same "1"/"0" form that isUsesms reads back.
     */
    public void setUsesms(boolean usesms) {
        this.usesms = usesms ? "1" : "0";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every field is a String, so a write order that differs from the Parcel constructor would
        // not throw. It would silently move values into the wrong fields.
        dest.writeString(cellphone);
        dest.writeString(connected);
        dest.writeString(connect_date);
        dest.writeString(email);
        dest.writeString(firstname);
        dest.writeString(lastname);
        dest.writeString(myrealtorid);
        dest.writeString(notes);
        dest.writeString(photo);
        dest.writeString(sent_date);
        dest.writeString(uid);
        dest.writeString(userid);
        dest.writeString(usesms);
    }

    protected ContactDetailsDetail(Parcel in) {
        cellphone = in.readString();
        connected = in.readString();
        connect_date = in.readString();
        email = in.readString();
        firstname = in.readString();
        lastname = in.readString();
        myrealtorid = in.readString();
        notes = in.readString();
        photo = in.readString();
        sent_date = in.readString();
        uid = in.readString();
        userid = in.readString();
        usesms = in.readString();
    }

    public static final Creator<ContactDetailsDetail> CREATOR = new Creator<ContactDetailsDetail>() {
        @Override
        public ContactDetailsDetail createFromParcel(Parcel in) {
            return new ContactDetailsDetail(in);
        }

        @Override
        public ContactDetailsDetail[] newArray(int size) {
            return new ContactDetailsDetail[size];
        }
    };
}
