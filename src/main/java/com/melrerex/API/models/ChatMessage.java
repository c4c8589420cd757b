/*
 * Gson-mapped chat message with an id, sender id and name, text, photo, conversation id, a silent
 * flag and a creation time in seconds; it is also sent between Android components through a
 * Parcel. The time is stored as the raw number and only becomes a LocalDateTime in the device's
 * time zone when read through getCreated_date. The Parcel layout mixes strings, a long, an int and
 * one byte, so writeToParcel and the Parcel constructor must keep identical order and types.
 */
package com.melrerex.API.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;

public class ChatMessage implements Parcelable {
    @SerializedName("messageid")
    private String messageId;

    /**
     * Whole seconds since the epoch, as received under "created_date"; getCreated_date multiplies
     * by 1000 to get milliseconds.
     */
    @SerializedName("created_date")
    private long created_date;

    @SerializedName("from_userid")
    private String userId;
    @SerializedName("from_username")
    private String username;


    @SerializedName("message")
    private String message;

    @SerializedName("photo")
    private String photo;

    @SerializedName("conversation_id")
    private int conversationId;

    @SerializedName("silent")
    boolean silent;

    public ChatMessage() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getConversationId() {
        return conversationId;
    }

    public LocalDateTime getCreated_date() {
        // Example: created_date 90 becomes 90000 ms, an Instant 1 minute 30 seconds after the
        // epoch, which is then shown as a local date-time in ZoneId.systemDefault(). The result
        // therefore changes with the device's zone.
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(created_date * 1000), ZoneId.systemDefault());
    }

    public String getMessage() {
        return message;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getPhoto() {
        return photo;
    }

    public String getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public boolean isSilent() {
        return silent;
    }

    public void setConversationId(int conversationId) {
        this.conversationId = conversationId;
    }

    /**
     * Takes raw seconds, not milliseconds or a LocalDateTime; passing milliseconds would put
     * getCreated_date's result 1000 times too far from the epoch.
     */
    public void setCreated_date(long created_date) {
        this.created_date = created_date;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.messageId);
        dest.writeLong(this.created_date);
        dest.writeString(this.userId);
        dest.writeString(this.username);
        dest.writeString(this.message);
        dest.writeString(this.photo);
        dest.writeInt(this.conversationId);
        // The boolean goes out as one byte: 1 for true, 0 for false.
        dest.writeByte(this.silent ? (byte) 1 : (byte) 0);
    }

    protected ChatMessage(Parcel in) {
        this.messageId = in.readString();
        this.created_date = in.readLong();
        this.userId = in.readString();
        this.username = in.readString();
        this.message = in.readString();
        this.photo = in.readString();
        this.conversationId = in.readInt();
        // Any nonzero byte reads back as true.
        this.silent = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ChatMessage> CREATOR = new Parcelable.Creator<ChatMessage>() {
        @Override
        public ChatMessage createFromParcel(Parcel source) {
            return new ChatMessage(source);
        }

        @Override
        public ChatMessage[] newArray(int size) {
            return new ChatMessage[size];
        }
    };
}
