/*
 * Holds one city's record as 22 plain String fields, each with a matching getter and setter, and
 * does no parsing, checking or defaulting. Every value comes back exactly as it was stored, null
 * included. Numeric-looking data such as coordinates, counts and averages stays as text, so
 * callers must convert it and handle null or malformed values themselves.
 */
package com.melrerex.API.models;

/**
 * Only the implicit no-argument constructor exists, so a new instance starts with every field null
 * until a setter assigns it.
 */
public class NetworkCity {

    /**
     * Fields have package-private access, so code in the same package can read or write them
     * directly without using the accessors below.
     */
    String active;

    String name;

    String ispartner;

    String network_id;

    String avg_price_sale;

    String num_lease;

    String num_listings;

    String num_sales;

    String avg_price_rent;

    String forcl;

    String city;

    /**
     * Latitude and longitude are kept as strings, so a map position needs both parsed, and either
     * can be null or non-numeric text.
     */
    String latitude;

    String longitude;

    String id;

    String avg_sqft;

    String avg_bed;

    String avg_year_built;

    String openhouse;

    String newlisting;

    String popular;

    /**
     * Per-square-foot averages are kept separately for sales and rentals, just as avg_price_sale
     * and avg_price_rent are.
     */
    String avg_pricesqft_sale;

    String avg_pricesqft_rent;

    /**
     * Getters return the stored reference unchanged; there is no fallback such as "0" for a
     * missing number.
     */
    public String getActive() {
        return active;
    }

    public String getAvg_bed() {
        return avg_bed;
    }

    public String getAvg_price_rent() {
        return avg_price_rent;
    }

    public String getAvg_price_sale() {
        return avg_price_sale;
    }

    public String getAvg_pricesqft_rent() {
        return avg_pricesqft_rent;
    }

    public String getAvg_pricesqft_sale() {
        return avg_pricesqft_sale;
    }

    public String getAvg_sqft() {
        return avg_sqft;
    }

    public String getAvg_year_built() {
        return avg_year_built;
    }

    public String getCity() {
        return city;
    }

    public String getForcl() {
        return forcl;
    }

    public String getId() {
        return id;
    }

    public String getIspartner() {
        return ispartner;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public String getNetwork_id() {
        return network_id;
    }

    public String getNewlisting() {
        return newlisting;
    }

    public String getNum_lease() {
        return num_lease;
    }

    public String getNum_listings() {
        return num_listings;
    }

    public String getNum_sales() {
        return num_sales;
    }

    public String getOpenhouse() {
        return openhouse;
    }

    public String getPopular() {
        return popular;
    }

    /**
     * Setters accept any string, null or empty included, and overwrite the previous value without
     * validation.
     */
    public void setActive(String active) {
        this.active = active;
    }

    public void setAvg_bed(String avg_bed) {
        this.avg_bed = avg_bed;
    }

    public void setAvg_price_rent(String avg_price_rent) {
        this.avg_price_rent = avg_price_rent;
    }

    public void setAvg_price_sale(String avg_price_sale) {
        this.avg_price_sale = avg_price_sale;
    }

    public void setAvg_pricesqft_rent(String avg_pricesqft_rent) {
        this.avg_pricesqft_rent = avg_pricesqft_rent;
    }

    public void setAvg_pricesqft_sale(String avg_pricesqft_sale) {
        this.avg_pricesqft_sale = avg_pricesqft_sale;
    }

    public void setAvg_sqft(String avg_sqft) {
        this.avg_sqft = avg_sqft;
    }

    public void setAvg_year_built(String avg_year_built) {
        this.avg_year_built = avg_year_built;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setForcl(String forcl) {
        this.forcl = forcl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIspartner(String ispartner) {
        this.ispartner = ispartner;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNetwork_id(String network_id) {
        this.network_id = network_id;
    }

    public void setNewlisting(String newlisting) {
        this.newlisting = newlisting;
    }

    public void setNum_lease(String num_lease) {
        this.num_lease = num_lease;
    }

    public void setNum_listings(String num_listings) {
        this.num_listings = num_listings;
    }

    public void setNum_sales(String num_sales) {
        this.num_sales = num_sales;
    }

    public void setOpenhouse(String openhouse) {
        this.openhouse = openhouse;
    }

    /**
     * popular is text like the other flag-like fields (active, openhouse, newlisting), so the
     * caller decides which value counts as true.
     */
    public void setPopular(String popular) {
        this.popular = popular;
    }
}
