package com.melrerex.API.models;

import com.google.gson.annotations.SerializedName;

/**
 * The address of a form's PDF, as the form URL request returns it.
 */
public class FormURL {

    @SerializedName("url")
    private String url;

    public FormURL() {
    }

    public String getUrl() {
        return url;
    }
}
