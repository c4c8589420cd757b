/*
 * Adds the details of one city on top of the BaseNetwork statistics: its name, coordinates, counts
 * and flag fields. Every member is a plain getter or setter, and nothing is validated or derived.
 * Because it extends a Serializable class, these fields are serialized along with the inherited
 * ones.
 */
package com.melrerex.API.models;

public class City extends BaseNetwork {

    private String city;
    /**
     * An int with an unexplained name. It is stored and returned as is.
     */
    private int forcl;
    private boolean ispartner;
    /**
     * Coordinates are stored as raw doubles. No range is checked, so any value is kept.
     */
    private double latitude;
    private double longitude;
    /**
     * An int held apart from the inherited long id. The two are never linked by this class.
     */
    private int network_id;
    private boolean newlisting;
    private int num_listings;
    /**
     * A separate field from the inherited num_sale. Setting one does not change the other.
     */
    private int num_sales;
    private boolean openshouse;
    private boolean popular;

    public String getCity() {
        return city;
    }

    public int getForcl() {
        return forcl;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getNetwork_id() {
        return network_id;
    }

    public int getNum_listings() {
        return num_listings;
    }

    public int getNum_sales() {
        return num_sales;
    }

    public boolean isIspartner() {
        return ispartner;
    }

    public boolean isNewlisting() {
        return newlisting;
    }

    public boolean isOpenshouse() {
        return openshouse;
    }

    public boolean isPopular() {
        return popular;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setForcl(int forcl) {
        this.forcl = forcl;
    }

    public void setIspartner(boolean ispartner) {
        this.ispartner = ispartner;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setNetwork_id(int network_id) {
        this.network_id = network_id;
    }

    public void setNewlisting(boolean newlisting) {
        this.newlisting = newlisting;
    }

    public void setNum_listings(int num_listings) {
        this.num_listings = num_listings;
    }

    public void setNum_sales(int num_sales) {
        this.num_sales = num_sales;
    }

    public void setOpenshouse(boolean openshouse) {
        this.openshouse = openshouse;
    }

    public void setPopular(boolean popular) {
        this.popular = popular;
    }
}
