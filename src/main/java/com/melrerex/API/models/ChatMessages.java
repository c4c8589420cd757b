package com.melrerex.API.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages of one conversation, under the JSON key "messages", oldest first. A reply without
 * the key gives an empty list.
 */
public class ChatMessages {

    @SerializedName("messages")
    List<ChatMessage> messages;

    public ChatMessages() {
    }

    public List<ChatMessage> getMessages() {
        return messages != null ? messages : new ArrayList<>();
    }
}
