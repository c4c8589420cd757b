package com.melrerex.API.models.Core;

import java.io.Serializable;

/**
 * One photo of a property, by its URL. PhotoTypeAdapter builds these from a list of URL strings;
 * Property parcels the list with writeList, so a Photo stays Serializable.
 */
public class Photo implements Serializable {
    String url;

    public Photo() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
