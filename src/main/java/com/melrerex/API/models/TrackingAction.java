/*
 * Plain, mutable holder for one tracking event. Its seven string fields cover the action type,
 * item type, listing, member, MLS number, MLS organisation and zip code, each with a getter and a
 * setter and no checks.
 */
package com.melrerex.API.models;

public class TrackingAction {
    /**
     * Every id is kept as a string, including numeric-looking ones such as memberId and zipCode,
     * so leading zeros survive and nothing is validated; fields never set stay null.
     */
    private String actionType, itemType, listingId, memberId, mlsNum, mlsOrgId, zipCode;

    public String getActionType() {
        return actionType;
    }

    public String getItemType() {
        return itemType;
    }

    public String getListingId() {
        return listingId;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getMlsNum() {
        return mlsNum;
    }

    public String getMlsOrgId() {
        return mlsOrgId;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public void setListingId(String listingId) {
        this.listingId = listingId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setMlsNum(String mlsNum) {
        this.mlsNum = mlsNum;
    }

    public void setMlsOrgId(String mlsOrgId) {
        this.mlsOrgId = mlsOrgId;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }
}
