/*
 * Holds the connection flag plus the agent and broker details returned for a connection, with a
 * plain getter and setter for each.
 */
package com.melrerex.API.response;

import android.text.TextUtils;

import com.melrerex.API.models.AgentInfo;
import com.melrerex.API.models.BrokerInfo;

/**
 * Connection response wrapper
 */
public class ConnectionResponse {
    private String connected;
    private AgentInfo agentinfo;
    private BrokerInfo brokerinfo;

    public AgentInfo getAgentinfo() {
        return agentinfo;
    }

    public BrokerInfo getBrokerinfo() {
        return brokerinfo;
    }

    public String getConnected() {
        return connected;
    }

    /**
     * Connected only when the text is exactly "1"; null, empty, "0" or "true" all read as not
     * connected.
     */
    public boolean isConnected() {
        return !TextUtils.isEmpty(connected) && connected.equalsIgnoreCase("1");
    }

    public void setAgentinfo(AgentInfo agentinfo) {
        this.agentinfo = agentinfo;
    }

    public void setBrokerinfo(BrokerInfo brokerinfo) {
        this.brokerinfo = brokerinfo;
    }

    public void setConnected(String connected) {
        this.connected = connected;
    }
}
