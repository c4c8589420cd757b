/*
 * Wraps a server reply about whether a conversation exists: a status, a message, an exist flag and
 * the conversation itself, which is read from the JSON key "data". It can also be passed between
 * Android components as a Parcelable. Its yes-or-no answers use case-sensitive StringUtils.equals,
 * so a null field simply gives false.
 */
package com.melrerex.API.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.StringUtils;

public class ConversationExists implements Parcelable {
    String status;

    String message;

    String exist;

    @SerializedName("data")
    ConversationData conversation;

    public ConversationExists() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only the exact lowercase text "true" counts, so "TRUE" or "1" give false.
     */
    public boolean doesExist() {
        return StringUtils.equals(exist, "true");
    }

    public ConversationData getConversation() {
        return conversation;
    }

    public String getMessage() {
        return message;
    }

    public boolean isBlocked() {
        return StringUtils.equals(status, "blocked");
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
        dest.writeString(message);
        dest.writeString(exist);
        dest.writeParcelable(conversation, flags);
    }

    /**
     * Reads fields in the same order writeToParcel writes them.
     */
    protected ConversationExists(Parcel in) {
        status = in.readString();
        message = in.readString();
        exist = in.readString();
        conversation = in.readParcelable(ConversationData.class.getClassLoader());
    }

    public static final Creator<ConversationExists> CREATOR = new Creator<ConversationExists>() {
        @Override
        public ConversationExists createFromParcel(Parcel in) {
            return new ConversationExists(in);
        }

        @Override
        public ConversationExists[] newArray(int size) {
            return new ConversationExists[size];
        }
    };
}
