/*
 * Holds one notification's fields as mutable, package-private values and lets Android pass the
 * object between components as a Parcel. writeToParcel flattens the fields in a fixed order, and
 * the Parcel constructor, reached through CREATOR, reads them back in exactly that order, so the
 * two lists must stay in step. That order belongs to the parcel and differs from the field
 * declarations: conversationId is declared before the two booleans but travels after them. The
 * nested agent and user objects travel as their own Parcelables.
 */
package com.melrerex.API.models;

import android.os.Parcel;
import android.os.Parcelable;

public class NotificationData implements Parcelable {

    /**
     * Android calls this creator when unmarshalling. createFromParcel hands the parcel to the
     * protected constructor, and newArray returns an array of nulls of the requested size for
     * typed array reads.
     */
    public static final Creator<NotificationData> CREATOR = new Creator<NotificationData>() {
        @Override
        public NotificationData createFromParcel(Parcel in) {
            return new NotificationData(in);
        }

        @Override
        public NotificationData[] newArray(int size) {
            return new NotificationData[size];
        }
    };
    String type;
    AgentInfo agentinfo;
    UserInfo userinfo;
    String userid;
    String contactid;
    String token;
    String requestId;
    String action;
    String uri;
    String alert;
    String title;
    /**
     * The numeric ids are primitives, so a notification without one holds 0 rather than null, both
     * after the no-argument constructor and after a parcel round trip.
     */
    int leadid;
    String mlsnum;
    int recommendationId;
    int savedSearchId;
    String savedSearchName;
    int savedSearchCount;
    String mlsNumbers;
    String message;
    String userName;
    String userPhoto;
    long messageDate;
    int messageId;
    int conversationId;
    /**
     * Both flags are stored in the parcel as one byte each, not as booleans.
     */
    boolean silent;
    boolean isAgent;

    /**
     * Leaves every reference field null and every number and flag at zero or false until setters
     * fill them. writeToParcel accepts those nulls because writeString and writeParcelable both
     * write a null marker that reads back as null.
     */
    public NotificationData() {
    }

    /**
     * Must read with the same types and in the same order as writeToParcel, because a Parcel
     * carries no field names. Swapping leadid and recommendationId here would silently swap their
     * values, and a readInt facing a written string would shift every later field.
     */
    protected NotificationData(Parcel in) {
        type = in.readString();
        // The class loader lets the parcel find the concrete AgentInfo class when it rebuilds the
        // nested object; a null written for it comes back as null.
        agentinfo = in.readParcelable(AgentInfo.class.getClassLoader());
        userinfo = in.readParcelable(UserInfo.class.getClassLoader());
        userid = in.readString();
        contactid = in.readString();
        token = in.readString();
        requestId = in.readString();
        action = in.readString();
        uri = in.readString();
        alert = in.readString();
        title = in.readString();
        leadid = in.readInt();
        mlsnum = in.readString();
        recommendationId = in.readInt();
        savedSearchId = in.readInt();
        savedSearchName = in.readString();
        savedSearchCount = in.readInt();
        mlsNumbers = in.readString();
        message = in.readString();
        userName = in.readString();
        userPhoto = in.readString();
        messageDate = in.readLong();
        messageId = in.readInt();
        // Any non-zero byte counts as true, which matches the 1 or 0 that writeToParcel writes.
        silent = in.readByte() != 0;
        isAgent = in.readByte() != 0;
        // conversationId is the last value in the parcel, so it is read after silent and isAgent.
        conversationId = in.readInt();
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors that need special handling.
        return 0;
    }

    public String getAction() {
        return action;
    }

    public AgentInfo getAgentinfo() {
        return agentinfo;
    }

    public String getAlert() {
        return alert;
    }

    public String getContactid() {
        return contactid;
    }

    public int getConversationId() {
        return conversationId;
    }

    public int getLeadid() {
        return leadid;
    }

    public String getMessage() {
        return message;
    }

    public long getMessageDate() {
        return messageDate;
    }

    public int getMessageId() {
        return messageId;
    }

    public String getMlsNumbers() {
        return mlsNumbers;
    }

    public String getMlsnum() {
        return mlsnum;
    }

    public int getRecommendationId() {
        return recommendationId;
    }

    public String getRequestId() {
        return requestId;
    }

    public int getSavedSearchCount() {
        return savedSearchCount;
    }

    public int getSavedSearchId() {
        return savedSearchId;
    }

    public String getSavedSearchName() {
        return savedSearchName;
    }

    public String getTitle() {
        return title;
    }

    public String getToken() {
        return token;
    }

    public String getType() {
        return type;
    }

    public String getUri() {
        return uri;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public String getUserid() {
        return userid;
    }

    public UserInfo getUserinfo() {
        return userinfo;
    }

    public boolean isAgent() {
        return isAgent;
    }

    public boolean isSilent() {
        return silent;
    }

    public void setAction(String action) {
        this.action = action;
    }

    /**
     * Sets the isAgent field; the setter drops the is prefix so that it pairs with the isAgent
     * getter.
     */
    public void setAgent(boolean agent) {
        isAgent = agent;
    }

    public void setAgentinfo(AgentInfo agentinfo) {
        this.agentinfo = agentinfo;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public void setContactid(String contactid) {
        this.contactid = contactid;
    }

    public void setConversationId(int conversationId) {
        this.conversationId = conversationId;
    }

    public void setLeadid(int leadid) {
        this.leadid = leadid;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageDate(long messageDate) {
        this.messageDate = messageDate;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public void setMlsNumbers(String mlsNumbers) {
        this.mlsNumbers = mlsNumbers;
    }

    public void setMlsnum(String mlsnum) {
        this.mlsnum = mlsnum;
    }

    public void setRecommendationId(int recommendationId) {
        this.recommendationId = recommendationId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setSavedSearchCount(int savedSearchCount) {
        this.savedSearchCount = savedSearchCount;
    }

    public void setSavedSearchId(int savedSearchId) {
        this.savedSearchId = savedSearchId;
    }

    public void setSavedSearchName(String savedSearchName) {
        this.savedSearchName = savedSearchName;
    }

    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setUserinfo(UserInfo userinfo) {
        this.userinfo = userinfo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        // flags is passed on so the nested objects are written with the same context, for example
        // whether the parcel is a return value.
        dest.writeParcelable(agentinfo, flags);
        dest.writeParcelable(userinfo, flags);
        dest.writeString(userid);
        dest.writeString(contactid);
        dest.writeString(token);
        dest.writeString(requestId);
        dest.writeString(action);
        dest.writeString(uri);
        dest.writeString(alert);
        dest.writeString(title);
        dest.writeInt(leadid);
        dest.writeString(mlsnum);
        dest.writeInt(recommendationId);
        dest.writeInt(savedSearchId);
        dest.writeString(savedSearchName);
        dest.writeInt(savedSearchCount);
        dest.writeString(mlsNumbers);
        dest.writeString(message);
        dest.writeString(userName);
        dest.writeString(userPhoto);
        dest.writeLong(messageDate);
        dest.writeInt(messageId);
        // Each boolean becomes a single byte, 1 for true and 0 for false, because it is read back
        // with readByte.
        dest.writeByte((byte) (silent ? 1 : 0));
        dest.writeByte((byte) (isAgent ? 1 : 0));
        dest.writeInt(conversationId);
    }
}
