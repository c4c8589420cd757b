/*
 * Models a predefined chat message with an id, its text and two int flags from JSON, where 1 means
 * set, and parcels it. The boolean setter overloads store 1 or 0, while the int overloads store
 * the raw value. Both forms write the same fields.
 */
package com.melrerex.API.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ChatPredefinedMessage implements Parcelable {
    @SerializedName("id") String id;
    @SerializedName("message") String message;
    /**
     * The flags arrive as ints, and only 1 counts as true in isDefault and isRemovable.
     */
    @SerializedName("isdefault") int isDefault;
    @SerializedName("removeable") int removable;

    public ChatPredefinedMessage() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the raw int. After setIsDefault(2), this returns 2 while isDefault() returns false.
     */
    public int getIsDefault() {
        return isDefault;
    }

    public String getMessage() {
        return message;
    }

    public int getRemovable() {
        return removable;
    }

    public boolean isDefault() {
        return isDefault == 1;
    }

    public boolean isRemovable() {
        return removable == 1;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Maps true to 1 and false to 0, which isDefault() reads back as true and false.
     */
    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault ? 1 : 0;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRemovable(boolean removable) {
        this.removable = removable ? 1 : 0;
    }

    public void setRemovable(int removable) {
        this.removable = removable;
    }

    /**
     * Writes id, message, isDefault and removable, in the order the Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.message);
        dest.writeInt(this.isDefault);
        dest.writeInt(this.removable);
    }

    protected ChatPredefinedMessage(Parcel in) {
        this.id = in.readString();
        this.message = in.readString();
        this.isDefault = in.readInt();
        this.removable = in.readInt();
    }

    public static final Parcelable.Creator<ChatPredefinedMessage> CREATOR = new Parcelable.Creator<ChatPredefinedMessage>() {
        @Override
        public ChatPredefinedMessage createFromParcel(Parcel source) {
            return new ChatPredefinedMessage(source);
        }

        @Override
        public ChatPredefinedMessage[] newArray(int size) {
            return new ChatPredefinedMessage[size];
        }
    };
}
