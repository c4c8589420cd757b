package com.melrerex.API.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped conversation metadata. A missing numeric key leaves 0, and a missing string key
 * leaves null, because Gson fills an instance made by the no-arg constructor.
 */
public class ConversationData implements Parcelable {

    /**
     * JSON key "id" maps to this field, while Conversation reads its own id from
     * "conversation_id".
     */
    @SerializedName("id")
    int conversationId;

    @SerializedName("userid")
    int userId;

    /**
     * Kept as the raw int from JSON. This class gives it no meaning beyond get and set.
     */
    @SerializedName("active")
    int active;

    @SerializedName("room_type")
    String roomType;

    @SerializedName("user_name")
    String userName;

    @SerializedName("user_email")
    String userEmail;

    @SerializedName("chat_source_id")
    int chatSourceId;

    @SerializedName("chat_source")
    String chatSource;

    @SerializedName("chat_source_url")
    String chatSourceUrl;

    @SerializedName("user_push_regid")
    String user_push_regid;

    @SerializedName("realtor_name")
    String realtorName;

    @SerializedName("realtor_userid")
    int realtorUserId;

    /**
     * Stored as a long and parcelled with writeLong/readLong. Narrowing it to int would break the
     * Parcel layout.
     */
    @SerializedName("start_timestamp")
    long startTimestamp;

    /**
     * Instantiates a new Conversation data.
     */
    public ConversationData() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Gets active.
     *
     * @return the active
     */
    public int getActive() {
        return active;
    }

    /**
     * Gets chat source.
     *
     * @return the chat source
     */
    public String getChatSource() {
        return chatSource;
    }

    /**
     * Gets chat source id.
     *
     * @return the chat source id
     */
    public int getChatSourceId() {
        return chatSourceId;
    }

    /**
     * Gets chat source url.
     *
     * @return the chat source url
     */
    public String getChatSourceUrl() {
        return chatSourceUrl;
    }

    /**
     * Gets conversation id.
     *
     * @return the conversation id
     */
    public int getConversationId() {
        return conversationId;
    }

    /**
     * Gets realtor name.
     *
     * @return the realtor name
     */
    public String getRealtorName() {
        return realtorName;
    }

    /**
     * Gets realtor user id.
     *
     * @return the realtor user id
     */
    public int getRealtorUserId() {
        return realtorUserId;
    }

    /**
     * Gets room type.
     *
     * @return the room type
     */
    public String getRoomType() {
        return roomType;
    }

    /**
     * Gets start timestamp.
     *
     * @return the start timestamp
     */
    public long getStartTimestamp() {
        return startTimestamp;
    }

    /**
     * Gets user email.
     *
     * @return the user email
     */
    public String getUserEmail() {
        return userEmail;
    }

    /**
     * Gets user id.
     *
     * @return the user id
     */
    public int getUserId() {
        return userId;
    }

    /**
     * Gets user name.
     *
     * @return the user name
     */
    public String getUserName() {
        return userName;
    }

    /**
     * Gets user push reg id.
     *
     * @return the user push reg id
     */
    public String getUser_push_regid() {
        return user_push_regid;
    }

    /**
     * Is type listing boolean.
     *
     * @return the boolean
     */
    public boolean isTypeListing() {
        // Exact, case-sensitive match, so "app_listing" is true and "App_Listing" is false. A null
        // chatSource gives false.
        return chatSource != null && chatSource.equals("app_listing");
    }

    /**
     * Is type profile boolean.
     *
     * @return the boolean
     */
    public boolean isTypeProfile() {
        // Same rule with "app_profile". At most one of isTypeListing and isTypeProfile can be
        // true.
        return chatSource != null && chatSource.equals("app_profile");
    }

    /**
     * Sets active.
     *
     * @param active the active
     */
    public void setActive(int active) {
        this.active = active;
    }

    /**
     * Sets chat source.
     *
     * @param chatSource the chat source
     */
    public void setChatSource(String chatSource) {
        this.chatSource = chatSource;
    }

    /**
     * Sets chat source id.
     *
     * @param chatSourceId the chat source id
     */
    public void setChatSourceId(int chatSourceId) {
        this.chatSourceId = chatSourceId;
    }

    /**
     * Sets chat source url.
     *
     * @param chatSourceUrl the chat source url
     */
    public void setChatSourceUrl(String chatSourceUrl) {
        this.chatSourceUrl = chatSourceUrl;
    }

    /**
     * Sets conversation id.
     *
     * @param conversationId the conversation id
     */
    public void setConversationId(int conversationId) {
        this.conversationId = conversationId;
    }

    /**
     * Sets realtor name.
     *
     * @param realtorName the realtor name
     */
    public void setRealtorName(String realtorName) {
        this.realtorName = realtorName;
    }

    /**
     * Sets realtor user id.
     *
     * @param realtorUserId the realtor user id
     */
    public void setRealtorUserId(int realtorUserId) {
        this.realtorUserId = realtorUserId;
    }

    /**
     * Sets room type.
     *
     * @param roomType the room type
     */
    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    /**
     * Sets start timestamp.
     *
     * @param startTimestamp the start timestamp
     */
    public void setStartTimestamp(long startTimestamp) {
        this.startTimestamp = startTimestamp;
    }

    /**
     * Sets user email.
     *
     * @param userEmail the user email
     */
    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    /**
     * Sets user id.
     *
     * @param userId the user id
     */
    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Sets user name.
     *
     * @param userName the user name
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Sets user push reg id.
     *
     * @param user_push_regid the user push regid
     */
    public void setUser_push_regid(String user_push_regid) {
        this.user_push_regid = user_push_regid;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The ints, strings and long are interleaved. The Parcel constructor must read the same
        // types in the same order, or every later field is read from the wrong bytes.
        dest.writeInt(conversationId);
        dest.writeInt(userId);
        dest.writeInt(active);
        dest.writeString(roomType);
        dest.writeString(userName);
        dest.writeString(userEmail);
        dest.writeInt(chatSourceId);
        dest.writeString(chatSource);
        dest.writeString(chatSourceUrl);
        dest.writeString(user_push_regid);
        dest.writeString(realtorName);
        dest.writeInt(realtorUserId);
        dest.writeLong(startTimestamp);
    }

    protected ConversationData(Parcel in) {
        conversationId = in.readInt();
        userId = in.readInt();
        active = in.readInt();
        roomType = in.readString();
        userName = in.readString();
        userEmail = in.readString();
        chatSourceId = in.readInt();
        chatSource = in.readString();
        chatSourceUrl = in.readString();
        user_push_regid = in.readString();
        realtorName = in.readString();
        realtorUserId = in.readInt();
        startTimestamp = in.readLong();
    }

    public static final Creator<ConversationData> CREATOR = new Creator<ConversationData>() {
        @Override
        public ConversationData createFromParcel(Parcel in) {
            return new ConversationData(in);
        }

        @Override
        public ConversationData[] newArray(int size) {
            return new ConversationData[size];
        }
    };
}
