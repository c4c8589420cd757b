/*
 * Pairs two ChatPerson records, held as you and recipient, and parcels both as nested Parcelables.
 */
package com.melrerex.API.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ChatPeople implements Parcelable {
    ChatPerson you;
    ChatPerson recipient;

    public ChatPeople() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ChatPerson getRecipient() {
        return recipient;
    }

    public ChatPerson getYou() {
        return you;
    }

    public void setRecipient(ChatPerson recipient) {
        this.recipient = recipient;
    }

    public void setYou(ChatPerson you) {
        this.you = you;
    }

    /**
     * you is written before recipient, and the constructor reads them in that same order. Each is
     * read with ChatPerson's class loader so readParcelable can find the nested class.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.you, flags);
        dest.writeParcelable(this.recipient, flags);
    }

    protected ChatPeople(Parcel in) {
        this.you = in.readParcelable(ChatPerson.class.getClassLoader());
        this.recipient = in.readParcelable(ChatPerson.class.getClassLoader());
    }

    public static final Parcelable.Creator<ChatPeople> CREATOR = new Parcelable.Creator<ChatPeople>() {
        @Override
        public ChatPeople createFromParcel(Parcel source) {
            return new ChatPeople(source);
        }

        @Override
        public ChatPeople[] newArray(int size) {
            return new ChatPeople[size];
        }
    };
}
