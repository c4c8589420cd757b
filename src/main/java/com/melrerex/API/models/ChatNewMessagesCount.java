/*
 * Reads the unread chat message total and a do-not-disturb flag from JSON. Unlike the other models
 * here, it is not Parcelable.
 */
package com.melrerex.API.models;

import com.google.gson.annotations.SerializedName;

public class ChatNewMessagesCount {
    @SerializedName("totalnewmessage") int newMessagesCount;
    @SerializedName("dnd") int dnd;

    public int getNewMessagesCount() {
        return newMessagesCount;
    }

    /**
     * True only for exactly 1, so 0, 2 or any other value give false.
     */
    public boolean isDnd() {
        return dnd == 1;
    }

    public void setDnd(int dnd) {
        this.dnd = dnd;
    }

    public void setNewMessagesCount(int newMessagesCount) {
        this.newMessagesCount = newMessagesCount;
    }
}
