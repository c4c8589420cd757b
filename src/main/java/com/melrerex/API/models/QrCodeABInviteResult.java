/*
 * Holds a response mapped from the JSON keys agentinfo, key, type and userid into an AgentInfo,
 * two strings and an int, which are read-only through accessors without a get prefix.
 */
package com.melrerex.API.models;

import com.google.gson.annotations.SerializedName;

public class QrCodeABInviteResult {
    public QrCodeABInviteResult(){

    }
    @SerializedName("agentinfo")
    private AgentInfo agentInfo;
    @SerializedName("key")
    private String key;
    @SerializedName("type")
    private String type;
    @SerializedName("userid")
    private int userId;

    public AgentInfo agentInfo(){
        return agentInfo;
    }
    public String key() {
        return key;
    }
    public String type() {
        return type;
    }
    public int userId() {
        return userId;
    }
}
