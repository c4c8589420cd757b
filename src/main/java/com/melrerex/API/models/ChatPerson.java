/*
 * Models one chat participant as Gson fills it from the API: identity, names, email, photo,
 * chat-source fields, a push token and a member number. It is passed between components as a
 * Parcelable. Two helpers classify the user by the userType string. Parcel writing and reading
 * follow the same fixed field order.
 */
package com.melrerex.API.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class ChatPerson implements Parcelable {
    @SerializedName("name") String name;
    @SerializedName("chat_source") String chatSource;
    @SerializedName("chat_source_id") String chatSourceId;
    /**
     * Filled from the JSON key push_regid.
     */
    @SerializedName("push_regid") String gcmRegToken;
    @SerializedName("userid") String userId;
    @SerializedName("usertype") String userType;
    @SerializedName("firstname") String firstName;
    @SerializedName("lastname") String lastName;
    @SerializedName("email") String email;
    @SerializedName("photo") String photo;
    /**
     * When the JSON omits it, this stays at the int default of 0.
     */
    @SerializedName("member_number") int member_number;

    public ChatPerson() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getChatSource() {
        return chatSource;
    }

    public String getChatSourceId() {
        return chatSourceId;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getGcmRegToken() {
        return gcmRegToken;
    }

    public String getLastName() {
        return lastName;
    }

    public int getMember_number() {
        return member_number;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserType() {
        return userType;
    }

    /**
     * TextUtils.isEmpty rules out null and "" before the exact, case-sensitive comparison. So
     * "consumer" gives true, while "Consumer", null or "" give false.
     */
    public boolean isUserConsumer() {
        return !TextUtils.isEmpty(userType) && userType.equals("consumer");
    }

    /**
     * Uses the same check as isUserConsumer, but against "realtor". For any one userType, at most
     * one of the two helpers can be true.
     */
    public boolean isUserRealtor() {
        return !TextUtils.isEmpty(userType) && userType.equals("realtor");
    }

    public void setChatSource(String chatSource) {
        this.chatSource = chatSource;
    }

    public void setChatSourceId(String chatSourceId) {
        this.chatSourceId = chatSourceId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGcmRegToken(String gcmRegToken) {
        this.gcmRegToken = gcmRegToken;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMember_number(int member_number) {
        this.member_number = member_number;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    /**
     * The ten strings are written first, in declaration order, then member_number as an int. A
     * null string is written as null and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.chatSource);
        dest.writeString(this.chatSourceId);
        dest.writeString(this.gcmRegToken);
        dest.writeString(this.userId);
        dest.writeString(this.userType);
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeString(this.email);
        dest.writeString(this.photo);
        dest.writeInt(this.member_number);
    }

    /**
     * Reads in exactly the order writeToParcel writes. A new field must go at the same position in
     * both methods, or every later field gets a shifted value.
     */
    protected ChatPerson(Parcel in) {
        this.name = in.readString();
        this.chatSource = in.readString();
        this.chatSourceId = in.readString();
        this.gcmRegToken = in.readString();
        this.userId = in.readString();
        this.userType = in.readString();
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.email = in.readString();
        this.photo = in.readString();
        this.member_number = in.readInt();
    }

    /**
     * Parcel uses this to rebuild a ChatPerson, including the nested readParcelable calls in
     * ChatPeople. newArray only allocates an empty array of the given size.
     */
    public static final Parcelable.Creator<ChatPerson> CREATOR = new Parcelable.Creator<ChatPerson>() {
        @Override
        public ChatPerson createFromParcel(Parcel source) {
            return new ChatPerson(source);
        }

        @Override
        public ChatPerson[] newArray(int size) {
            return new ChatPerson[size];
        }
    };
}
