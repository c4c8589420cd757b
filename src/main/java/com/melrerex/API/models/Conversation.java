package com.melrerex.API.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Conversation implements Parcelable {

    /**
     * Taken from JSON key "conversation_id". When the key is missing, the id stays 0.
     */
    @SerializedName("conversation_id")
    int conversationId;

    @SerializedName("people")
    ChatPeople people;

    @SerializedName("conversationdata")
    ConversationData conversationData;


    /**
     * Instantiates a new Conversation.
     */
    public Conversation() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Gets conversation data.
     *
     * @return the conversation data
     */
    public ConversationData getConversationData() {
        return conversationData;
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
     * Gets people.
     *
     * @return the people
     */
    public ChatPeople getPeople() {
        return people;
    }

    /**
     * Sets conversation data.
     *
     * @param conversationData the conversation data
     */
    public void setConversationData(ConversationData conversationData) {
        this.conversationData = conversationData;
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
     * Sets people.
     *
     * @param people the people
     */
    public void setPeople(ChatPeople people) {
        this.people = people;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(conversationId);
        // Unlike the other models here, this passes the caller's flags through to the nested
        // writes. The order must mirror the Parcel constructor: id, people, data.
        dest.writeParcelable(people, flags);
        dest.writeParcelable(conversationData, flags);
    }

    protected Conversation(Parcel in) {
        conversationId = in.readInt();
        people = in.readParcelable(ChatPeople.class.getClassLoader());
        conversationData = in.readParcelable(ConversationData.class.getClassLoader());
    }

    public static final Creator<Conversation> CREATOR = new Creator<Conversation>() {
        @Override
        public Conversation createFromParcel(Parcel in) {
            return new Conversation(in);
        }

        @Override
        public Conversation[] newArray(int size) {
            return new Conversation[size];
        }
    };
}
