/*
 * Wraps a list of conversations, which Gson reads from the users key, together with a dnd flag.
 * Both are parcelled as a typed list followed by an int.
 */
package com.melrerex.API.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConversationList implements Parcelable {

    @SerializedName("users")
    List<ConversationItem> conversations;

    /**
     * Stored as an int. isDnd treats only 1 as on, so 0, 2 or a missing key (which leaves the
     * default 0) all read as off.
     */
    @SerializedName("dnd")
    int dnd;

    public ConversationList() {
    }

    public List<ConversationItem> getConversations() {
        return conversations;
    }

    public boolean isDnd() {
        return dnd == 1;
    }

    public void setConversations(List<ConversationItem> conversations) {
        this.conversations = conversations;
    }

    public void setDnd(int dnd) {
        this.dnd = dnd;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes each element through ConversationItem.writeToParcel. The
        // constructor pairs it with createTypedArrayList and ConversationItem.CREATOR, and a null
        // list comes back as null.
        dest.writeTypedList(conversations);
        dest.writeInt(dnd);
    }

    public static final Creator<ConversationList> CREATOR = new Creator<ConversationList>() {
        @Override
        public ConversationList createFromParcel(Parcel in) {
            return new ConversationList(in);
        }

        @Override
        public ConversationList[] newArray(int size) {
            return new ConversationList[size];
        }
    };

    protected ConversationList(Parcel in) {
        conversations = in.createTypedArrayList(ConversationItem.CREATOR);
        dnd = in.readInt();
    }
}
