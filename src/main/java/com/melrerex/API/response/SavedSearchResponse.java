/*
 * Holds one saved search: a numeric id and push value, name, alert and status strings, and a list
 * of Filter criteria, all read and written through plain accessors.
 */
package com.melrerex.API.response;

import com.melrerex.API.models.Filter;

import java.util.List;

public class SavedSearchResponse {
    String alert, name, status;
    /**
     * Both default to 0 when never set, so a stored 0 cannot be told apart from a missing value.
     */
    int id, push;
    List<Filter> criteria;

    public String getAlert() {
        return alert;
    }

    public List<Filter> getCriteria() {
        return criteria;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getPush() {
        return push;
    }

    public String getStatus() {
        return status;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public void setCriteria(List<Filter> criteria) {
        this.criteria = criteria;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPush(int push) {
        this.push = push;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
