/*
 * Holds summary figures for one network record: an id, an active flag, averages for beds, prices,
 * price per square foot, size and year built, the num_ counts, and strings such as name, title,
 * image, centroid and default city. It implements Parcelable so instances can pass between Android
 * components, and writeToParcel and the Parcel constructor handle all eighteen fields in one fixed
 * order. Every field has a matching getter and setter, and none of them checks the values stored.
 */
package com.melrerex.API.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Network implements Parcelable {
    /**
     * id is a long written with writeLong, so values beyond the int range survive a Parcel round
     * trip.
     */
    private long id;
    private boolean active;
    private double avg_bed;
    private double avg_price_rent;
    private double avg_price_sale;
    private double avg_pricesqft_rent;
    private double avg_pricesqft_sale;
    private double avg_sqft;
    private int avg_year_built;
    private String name;
    private int num_lease;
    private int num_sale;
    private String centroid;
    private String defaultcity;
    private String image;
    private int num_cad_prp;
    private int sort;
    private String title;

    /**
     * Returning 0 means none of the written fields are file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format: the constructor below must read the same eighteen
        // fields in the same order.
        dest.writeLong(this.id);
        // active is written as a single byte, 1 or 0.
        dest.writeByte(this.active ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.avg_bed);
        dest.writeDouble(this.avg_price_rent);
        dest.writeDouble(this.avg_price_sale);
        dest.writeDouble(this.avg_pricesqft_rent);
        dest.writeDouble(this.avg_pricesqft_sale);
        dest.writeDouble(this.avg_sqft);
        dest.writeInt(this.avg_year_built);
        dest.writeString(this.name);
        dest.writeInt(this.num_lease);
        dest.writeInt(this.num_sale);
        dest.writeString(this.centroid);
        dest.writeString(this.defaultcity);
        dest.writeString(this.image);
        dest.writeInt(this.num_cad_prp);
        dest.writeInt(this.sort);
        dest.writeString(this.title);
    }

    public Network() {
    }

    /**
     * Reads must follow the write order exactly. Swapping two fields of the same type, such as
     * avg_price_rent and avg_price_sale, would not fail; it would silently exchange their values.
     * Swapping fields of different types misreads every field after them.
     */
    protected Network(Parcel in) {
        this.id = in.readLong();
        // Any non-zero byte reads as true.
        this.active = in.readByte() != 0;
        this.avg_bed = in.readDouble();
        this.avg_price_rent = in.readDouble();
        this.avg_price_sale = in.readDouble();
        this.avg_pricesqft_rent = in.readDouble();
        this.avg_pricesqft_sale = in.readDouble();
        this.avg_sqft = in.readDouble();
        this.avg_year_built = in.readInt();
        this.name = in.readString();
        this.num_lease = in.readInt();
        this.num_sale = in.readInt();
        this.centroid = in.readString();
        this.defaultcity = in.readString();
        this.image = in.readString();
        this.num_cad_prp = in.readInt();
        this.sort = in.readInt();
        this.title = in.readString();
    }

    /**
     * Android looks up this public static field to rebuild Network objects from a Parcel and to
     * make typed arrays.
     */
    public static final Creator<Network> CREATOR = new Creator<Network>() {
        @Override
        public Network createFromParcel(Parcel source) {
            return new Network(source);
        }

        @Override
        public Network[] newArray(int size) {
            return new Network[size];
        }
    };

    public boolean isActive() {
        return active;
    }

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

    /**
     * Unlike the other averages, which are doubles, the year is an int and holds only whole years.
     */
    public int getAvg_year_built() {
        return avg_year_built;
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

    public String getCentroid() {
        return centroid;
    }

    public String getDefaultcity() {
        return defaultcity;
    }

    public String getImage() {
        return image;
    }

    /**
     * Returns a long to match the field; a caller that narrows it to int can lose the high bits.
     */
    public long getId() {
        return id;
    }

    public int getNum_cad_prp() {
        return num_cad_prp;
    }

    public int getSort() {
        return sort;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The setters store values without checks, so a negative count or price, for example, is kept
     * as given.
     */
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

    public void setName(String name) {
        this.name = name;
    }

    public void setNum_lease(int num_lease) {
        this.num_lease = num_lease;
    }

    public void setNum_sale(int num_sale) {
        this.num_sale = num_sale;
    }

    public void setCentroid(String centroid) {
        this.centroid = centroid;
    }

    public void setDefaultcity(String defaultcity) {
        this.defaultcity = defaultcity;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setNum_cad_prp(int num_cad_prp) {
        this.num_cad_prp = num_cad_prp;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
