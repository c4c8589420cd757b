/*
 * Holds the action and member number that Gson reads from JSON under the action and member_number
 * keys. isABInvite compares the action without failing on null, so a missing action gives false.
 */
package com.melrerex.API.models;

import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.StringUtils;

public class QrCodeContainer {

    @SerializedName("action")
    private String action;

    @SerializedName("member_number")
    private int memberNumber;

    public boolean isABInvite() {
        return StringUtils.equals(action, "ab_connect");
    }

    public int memberNumber() {
        return memberNumber;
    }
}
