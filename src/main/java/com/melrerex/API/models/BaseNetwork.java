/*
 * Holds summary statistics for a network entry (averages for beds, prices, square footage and year
 * built, plus lease and sale counts) with plain getters and setters. It is Serializable, so
 * instances and subclasses such as City can be written with Java object serialization. Setters do
 * not validate anything: any value, including negatives, is stored as given.
 */
package com.melrerex.API.models;

import java.io.Serializable;

public class BaseNetwork implements Serializable {
    private boolean active;
    /**
     * Average price, price per square foot and square footage are kept apart for rent and sale, so
     * each pair is read separately.
     */
    private double avg_bed;
    private double avg_price_rent;
    private double avg_price_sale;
    private double avg_pricesqft_rent;
    private double avg_pricesqft_sale;
    private double avg_sqft;
    /**
     * Unlike the other averages, this is a whole int, so any fraction from the source is not kept
     * here.
     */
    private int avg_year_built;
    /**
     * A long id. City adds its own int network_id, which is a separate field.
     */
    private long id;
    private String name;
    /**
     * Counts of lease and sale listings. They start at zero unless a setter or deserialization
     * sets them.
     */
    private int num_lease;
    private int num_sale;

    public double getAvg_bed() {
        return avg_bed;
    }

    public double getAvg_price_rent() {
        return avg_price_rent;
    }

    public double getAvg_price_sale() {
        return avg_price_sale;
    }

    public double getAvg_pricesqft_rent() {
        return avg_pricesqft_rent;
    }

    public double getAvg_pricesqft_sale() {
        return avg_pricesqft_sale;
    }

    public double getAvg_sqft() {
        return avg_sqft;
    }

    public int getAvg_year_built() {
        return avg_year_built;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getNum_lease() {
        return num_lease;
    }

    public int getNum_sale() {
        return num_sale;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setAvg_bed(double avg_bed) {
        this.avg_bed = avg_bed;
    }

    public void setAvg_price_rent(double avg_price_rent) {
        this.avg_price_rent = avg_price_rent;
    }

    public void setAvg_price_sale(double avg_price_sale) {
        this.avg_price_sale = avg_price_sale;
    }

    public void setAvg_pricesqft_rent(double avg_pricesqft_rent) {
        this.avg_pricesqft_rent = avg_pricesqft_rent;
    }

    public void setAvg_pricesqft_sale(double avg_pricesqft_sale) {
        this.avg_pricesqft_sale = avg_pricesqft_sale;
    }

    public void setAvg_sqft(double avg_sqft) {
        this.avg_sqft = avg_sqft;
    }

    public void setAvg_year_built(int avg_year_built) {
        this.avg_year_built = avg_year_built;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum_lease(int num_lease) {
        this.num_lease = num_lease;
    }

    public void setNum_sale(int num_sale) {
        this.num_sale = num_sale;
    }
}
