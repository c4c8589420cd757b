package com.melrerex.API.models.Core;

import java.io.Serializable;

/**
 * A point as latitude and longitude. LocationTypeAdapter reads it from a [latitude, longitude]
 * array. Property parcels it with writeSerializable, so it stays Serializable.
 */
public class Location implements Serializable {
    double latitude;
    double longitude;

    public Location() {
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
