/*
 * Holds one conversation summary that Gson decodes from JSON through the @SerializedName keys, and
 * carries it between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * move the same sixteen fields in the same order. The nested listing detail goes through its own
 * CREATOR. Some getters normalise values as they read them: an empty photo becomes null and a
 * blank screen name becomes a fixed placeholder. chatSource drives the listing and profile type
 * checks.
 */
package com.melrerex.API.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class ConversationItem implements Parcelable {

    /**
     * isTypeListing and isTypeProfile each compare this value against one exact string, so any
     * other value, or null, makes both of them false.
     */
    @SerializedName("chat_source")
    String chatSource;

    @SerializedName("chat_source_id")
    String chatSourceId;

    @SerializedName("chatter_userid")
    String chatterUserId;

    @SerializedName("conversation_id")
    int conversationId;

    @SerializedName("conversationtype")
    String conversationType;

    @SerializedName("lastmessage")
    String lastMessage;

    @SerializedName("lastmessage_date")
    long lastMessageDate;

    @SerializedName("newmessages")
    int newMessagesCount;

    @SerializedName("photo")
    String photo;

    @SerializedName("realtor_userid")
    String realtorUserId;

    @SerializedName("screenname")
    String screenName;

    @SerializedName("start_date")
    String startDate;

    @SerializedName("target_membernumer")
    String targetMemberNumber;

    @SerializedName("target_userid")
    String targetUserId;

    @SerializedName("start_userid")
    String starterUserId;

    /**
     * Parsed from the listingdetail key and may be null; writeParcelable and readParcelable carry
     * a null through as null.
     */
    @SerializedName("listingdetail")
    ConversationItemListingDetail listingDetail;

    /**
     * No-argument constructor used when an instance is built field by field, either by Gson
     * through reflection or by a caller using the setters.
     */
    public ConversationItem() {
    }

    /**
     * The framework finds this factory by its exact field name when it rebuilds instances from a
     * Parcel; newArray only allocates an array and leaves every slot null.
     */
    public static final Creator<ConversationItem> CREATOR = new Creator<ConversationItem>() {
        @Override
        public ConversationItem createFromParcel(Parcel in) {
            return new ConversationItem(in);
        }

        @Override
        public ConversationItem[] newArray(int size) {
            return new ConversationItem[size];
        }
    };

    public String getChatSource() {
        return chatSource;
    }

    public String getChatSourceId() {
        return chatSourceId;
    }

    public String getChatterUserId() {
        return chatterUserId;
    }

    public int getConversationId() {
        return conversationId;
    }

    public String getConversationType() {
        return conversationType;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public long getLastMessageDate() {
        return lastMessageDate;
    }

    public ConversationItemListingDetail getListingDetail() {
        return listingDetail;
    }

    public int getNewMessagesCount() {
        return newMessagesCount;
    }

    /**
     * Returns null for both a null and an empty string, so callers need only a null check before
     * they use the photo.
     */
    public String getPhoto() {
        return TextUtils.isEmpty(photo) ? null : photo;
    }

    public String getRealtorUserId() {
        return realtorUserId;
    }

    /**
     * Returns the fixed text Anonymous when the name is null, empty or only whitespace (for
     * example three spaces); any other name is returned as stored, without trimming.
     */
    public String getScreenName() {
        if (screenName == null || screenName.trim().isEmpty()) return "Anonymous";

        return screenName;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStarterUserId() {
        return starterUserId;
    }

    public String getTargetMemberNumber() {
        return targetMemberNumber;
    }

    public String getTargetUserId() {
        return targetUserId;
    }

    /**
     * The match is exact and case-sensitive, so a value such as App_Listing returns false.
     */
    public boolean isTypeListing() {
        return chatSource != null && chatSource.equals("app_listing");
    }

    public boolean isTypeProfile() {
        return chatSource != null && chatSource.equals("app_profile");
    }


    public void setChatSource(String chatSource) {
        this.chatSource = chatSource;
    }

    public void setChatSourceId(String chatSourceId) {
        this.chatSourceId = chatSourceId;
    }

    public void setChatterUserId(String chatterUserId) {
        this.chatterUserId = chatterUserId;
    }

    public void setConversationId(int conversationId) {
        this.conversationId = conversationId;
    }

    public void setConversationType(String conversationType) {
        this.conversationType = conversationType;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public void setLastMessageDate(int lastMessageDate) {
        this.lastMessageDate = lastMessageDate;
    }

    public void setListingDetail(ConversationItemListingDetail listingDetail) {
        this.listingDetail = listingDetail;
    }

    public void setNewMessagesCount(int newMessagesCount) {
        this.newMessagesCount = newMessagesCount;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setRealtorUserId(String realtorUserId) {
        this.realtorUserId = realtorUserId;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStarterUserId(String starterUserId) {
        this.starterUserId = starterUserId;
    }

    public void setTargetMemberNumber(String targetMemberNumber) {
        this.targetMemberNumber = targetMemberNumber;
    }

    public void setTargetUserId(String targetUserId) {
        this.targetUserId = targetUserId;
    }

    /**
     * Zero means the flattened form holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here is the parcel format. The Parcel constructor must read the same types
     * in the same order, so adding or reordering a field means changing both places together, or
     * later values will be read from the wrong positions.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(chatSource);
        dest.writeString(chatSourceId);
        dest.writeString(chatterUserId);
        dest.writeInt(conversationId);
        dest.writeString(conversationType);
        dest.writeString(lastMessage);
        dest.writeLong(lastMessageDate);
        dest.writeInt(newMessagesCount);
        dest.writeString(photo);
        dest.writeString(realtorUserId);
        dest.writeString(screenName);
        dest.writeString(startDate);
        dest.writeString(targetMemberNumber);
        dest.writeString(targetUserId);
        dest.writeString(starterUserId);
        dest.writeParcelable(listingDetail, flags);
    }

    /**
     * Called by CREATOR to rebuild an instance; each read mirrors one write in writeToParcel.
     */
    protected ConversationItem(Parcel in) {
        chatSource = in.readString();
        chatSourceId = in.readString();
        chatterUserId = in.readString();
        conversationId = in.readInt();
        conversationType = in.readString();
        lastMessage = in.readString();
        lastMessageDate = in.readLong();
        newMessagesCount = in.readInt();
        photo = in.readString();
        realtorUserId = in.readString();
        screenName = in.readString();
        startDate = in.readString();
        targetMemberNumber = in.readString();
        targetUserId = in.readString();
        starterUserId = in.readString();
        // The class loader lets readParcelable find ConversationItemListingDetail's CREATOR. This
        // read must stay last because listingDetail is written last.
        listingDetail = in.readParcelable(ConversationItemListingDetail.class.getClassLoader());
    }
}
