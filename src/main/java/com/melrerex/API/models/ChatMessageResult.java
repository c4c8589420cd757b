/*
 * Holds the result of sending a chat message as Gson fills it from the JSON keys messageid, pushed
 * and status, and carries it between Android components as a Parcelable.
 */
package com.melrerex.API.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ChatMessageResult implements Parcelable {
    @SerializedName("messageid") int messageId;
    @SerializedName("pushed") boolean pushed;
    @SerializedName("status") String status;

    public ChatMessageResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getMessageId() {
        return messageId;
    }

    public String getStatus() {
        return status;
    }

    public boolean isPushed() {
        return pushed;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public void setPushed(boolean pushed) {
        this.pushed = pushed;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Writes the fields in a fixed order that the Parcel constructor reads back in the same order.
     * The boolean goes as one byte, 1 for true and 0 for false.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.messageId);
        dest.writeByte(this.pushed ? (byte) 1 : (byte) 0);
        dest.writeString(this.status);
    }

    /**
     * Any nonzero byte restores pushed as true. If the read order here changes without the same
     * change in writeToParcel, every field is misread.
     */
    protected ChatMessageResult(Parcel in) {
        this.messageId = in.readInt();
        this.pushed = in.readByte() != 0;
        this.status = in.readString();
    }

    public static final Parcelable.Creator<ChatMessageResult> CREATOR = new Parcelable.Creator<ChatMessageResult>() {
        @Override
        public ChatMessageResult createFromParcel(Parcel source) {
            return new ChatMessageResult(source);
        }

        @Override
        public ChatMessageResult[] newArray(int size) {
            return new ChatMessageResult[size];
        }
    };
}
