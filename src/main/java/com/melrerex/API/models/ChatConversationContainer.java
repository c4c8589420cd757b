/*
 * Holds one chat conversation's member number, chat source, source id, photo, name and address as
 * strings with getters and setters, and moves them between Android components through a Parcel.
 * writeToParcel and the Parcel constructor use the same six-field order, which is what ties each
 * written value back to its field. The no-argument constructor leaves all six fields null.
 */
package com.melrerex.API.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ChatConversationContainer implements Parcelable {
    String memberNumber;
    String chatSource;
    String chatSourceId;
    String photo;
    String name;
    String address;


    public ChatConversationContainer() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAddress() {
        return address;
    }

    public String getChatSource() {
        return chatSource;
    }

    public String getChatSourceId() {
        return chatSourceId;
    }

    public String getMemberNumber() {
        return memberNumber;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setChatSource(String chatSource) {
        this.chatSource = chatSource;
    }

    public void setChatSourceId(String chatSourceId) {
        this.chatSourceId = chatSourceId;
    }

    public void setMemberNumber(String memberNumber) {
        this.memberNumber = memberNumber;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is memberNumber, chatSource, chatSourceId, photo, name, address; the Parcel
        // constructor must read in this same order, or values swap fields.
        dest.writeString(this.memberNumber);
        dest.writeString(this.chatSource);
        dest.writeString(this.chatSourceId);
        dest.writeString(this.photo);
        dest.writeString(this.name);
        dest.writeString(this.address);
    }

    protected ChatConversationContainer(Parcel in) {
        this.memberNumber = in.readString();
        this.chatSource = in.readString();
        this.chatSourceId = in.readString();
        this.photo = in.readString();
        this.name = in.readString();
        this.address = in.readString();
    }

    /**
     * Android finds this static field by the name CREATOR to rebuild instances and arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<ChatConversationContainer> CREATOR = new Parcelable.Creator<ChatConversationContainer>() {
        @Override
        public ChatConversationContainer createFromParcel(Parcel source) {
            return new ChatConversationContainer(source);
        }

        @Override
        public ChatConversationContainer[] newArray(int size) {
            return new ChatConversationContainer[size];
        }
    };
}
