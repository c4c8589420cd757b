package com.melrerex.API.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * Parcelable holder for a connection status string, with optional agent and broker info. The
 * status checks below ignore case.
 */
public class ConnectionStatus implements Parcelable {
    String status;

    AgentInfo agentinfo;

    BrokerInfo brokerinfo;

    /**
     * Instantiates a new Connection status.
     */
    public ConnectionStatus() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Gets agentinfo.
     *
     * @return the agentinfo
     */
    public AgentInfo getAgentinfo() {
        return agentinfo;
    }

    /**
     * Gets brokerinfo.
     *
     * @return the brokerinfo
     */
    public BrokerInfo getBrokerinfo() {
        return brokerinfo;
    }

    /**
     * Gets status.
     *
     * @return the status
     */
    public String getStatus() {
        return status;
    }

    /**
     * Is connected boolean.
     *
     * @return the boolean
     */
    public boolean isConnected() {
        // A null or empty status is never connected. The match ignores case, so "Connected" and
        // "CONNECTED" both count.
        return !TextUtils.isEmpty(status) && status.equalsIgnoreCase("connected");
    }

    /**
     * Is invalid boolean.
     *
     * @return the boolean
     */
    public boolean isInvalid() {
        return !TextUtils.isEmpty(status) && status.equalsIgnoreCase("invalid");
    }

    /**
     * Is invited boolean.
     *
     * @return the boolean
     */
    public boolean isInvited() {
        return !TextUtils.isEmpty(status) && status.equalsIgnoreCase("invited");
    }

    /**
     * Is logged off boolean.
     *
     * @return the boolean
     */
    public boolean isLoggedOff() {
        // The status text matched here is "logoff".
        return !TextUtils.isEmpty(status) && status.equalsIgnoreCase("logoff");
    }


    /**
     * Sets agentinfo.
     *
     * @param agentinfo the agentinfo
     */
    public void setAgentinfo(AgentInfo agentinfo) {
        this.agentinfo = agentinfo;
    }

    /**
     * Sets brokerinfo.
     *
     * @param brokerinfo the brokerinfo
     */
    public void setBrokerinfo(BrokerInfo brokerinfo) {
        this.brokerinfo = brokerinfo;
    }

    /**
     * Sets status.
     *
     * @param status the status
     */
    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor: status, agent info, broker info. A
        // null agent or broker info is written as null and is read back as null.
        dest.writeString(status);
        dest.writeParcelable(agentinfo, 0);
        dest.writeParcelable(brokerinfo, 0);
    }

    protected ConnectionStatus(Parcel in) {
        status = in.readString();
        // The concrete class loaders let readParcelable find the CREATOR of each nested type.
        agentinfo = in.readParcelable(AgentInfo.class.getClassLoader());
        brokerinfo = in.readParcelable(BrokerInfo.class.getClassLoader());
    }

    public static final Creator<ConnectionStatus> CREATOR = new Creator<ConnectionStatus>() {
        @Override
        public ConnectionStatus createFromParcel(Parcel in) {
            return new ConnectionStatus(in);
        }

        @Override
        public ConnectionStatus[] newArray(int size) {
            return new ConnectionStatus[size];
        }
    };
}
