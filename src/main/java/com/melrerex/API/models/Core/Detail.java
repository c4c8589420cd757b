/*
 * Models a property listing's main facts as strings, a gps double array and a DetailItem of
 * title/value rows, and moves it between Android components as a Parcel. getLotSize and
 * getPropertyType find a row by its text in DetailItem's titles list and read the value at the
 * same index in its values list, so both lists must be present and aligned. The Parcel constructor
 * reads fields in exactly the order writeToParcel writes them. bed, sqft and the bath counts
 * report "0" when null but are parcelled as stored, so nulls survive a round trip.
 */
package com.melrerex.API.models.Core;

import android.os.Parcel;
import android.os.Parcelable;

import org.apache.commons.lang3.StringUtils;

public class Detail implements Parcelable {
    String desc;
    String address;
    String city;
    String state;
    String zip;
    double[] gps;
    String price;
    String pricesqft;
    String type;
    /**
     * This is the source of the title/value rows searched by getLotSize and getPropertyType, and
     * both methods assume it is set.
     */
    DetailItem detailitems;
    String lastreduceddate;
    String pricereduced;
    String pricereducedamt;
    String reducedpercent;
    String originalprice;
    String soldprice;
    String soldpricerange;
    String solddate;
    String soldpricesqft;
    private String bed;
    private String sqft;
    private String fullbath;
    private String halfbath;
    public Detail() {
    }

    public String getAddress() {
        return address;
    }

    public String getBed() {
        // A missing bed count reads as "0" rather than null, so callers can show or parse it
        // without a null check; the same rule holds for sqft and the full and half bath counts.
        return bed == null ? "0" : bed;
    }

    public String getCity() {
        return city;
    }

    public String getDesc() {
        return desc;
    }

    public DetailItem getDetailitems() {
        return detailitems;
    }

    public String getFullbath() {
        return fullbath == null ? "0" : fullbath;
    }

    public double[] getGps() {
        return gps;
    }

    public String getHalfbath() {
        return halfbath == null ? "0" : halfbath;
    }

    public String getLastreduceddate() {
        return lastreduceddate;
    }

    /**
     * Prefers the "Lotsize" row and falls back to the "Acre(s)" row, skipping a row whose value is
     * empty or the zero placeholder, and returns null if neither gives a usable value. For
     * example, titles [Lotsize, Acre(s)] with values [0 sqft, 0.25 acre(s)] skip the first row and
     * return 0.25 acre(s). It needs detailitems and its titles to be non-null, and values to be at
     * least as long as the matched index.
     */
    public String getLotSize() {
        int index = getDetailitems().getTitles().indexOf("Lotsize");
        if (index > -1) {
            String value = getDetailitems().getValues().get(index);
            if (StringUtils.isNotEmpty(value)) {
                // Only the exact text "0 sqft" counts as zero, so "0.0 sqft" or "0 SQFT" would be
                // returned.
                if (!StringUtils.equals(value, "0 sqft"))
                    return value;
            }
        }

        index = getDetailitems().getTitles().indexOf("Acre(s)");
        if (index > -1) {
            String value = getDetailitems().getValues().get(index);
            if (StringUtils.isNotEmpty(value)) {
                if (!StringUtils.equals(value, "0 acre(s)")) return value;
            }
        }
        return null;
    }

    public String getOriginalprice() {
        return originalprice;
    }

    public String getPrice() {
        return price;
    }

    public String getPricereduced() {
        return pricereduced;
    }

    public String getPricereducedamt() {
        return pricereducedamt;
    }

    public String getPricesqft() {
        return pricesqft;
    }

    /**
     * Uses the same title lookup as getLotSize but with no placeholder filter: any non-empty value
     * at the "Property Type" index is returned, otherwise null.
     */
    public String getPropertyType() {
        int index = getDetailitems().getTitles().indexOf("Property Type");
        if (index > -1) {
            String value = getDetailitems().getValues().get(index);
            if (StringUtils.isNotEmpty(value)) {
                return value;
            }
        }
        return null;
    }

    public String getReducedpercent() {
        return reducedpercent;
    }

    public String getSoldPriceSqft() {
        return soldpricesqft;
    }

    public String getSolddate() {
        return solddate;
    }

    public String getSoldprice() {
        return soldprice;
    }

    public String getSoldpricerange() {
        return soldpricerange;
    }

    public String getSqft() {
        return sqft == null ? "0" : sqft;
    }

    public String getState() {
        return state;
    }

    public String getType() {
        return type;
    }

    public String getZip() {
        return zip;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBed(String bed) {
        this.bed = bed;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDetailitems(DetailItem detailitems) {
        this.detailitems = detailitems;
    }

    public void setFullbath(String fullbath) {
        this.fullbath = fullbath;
    }

    public void setGps(double[] gps) {
        this.gps = gps;
    }

    public void setHalfbath(String halfbath) {
        this.halfbath = halfbath;
    }

    public void setLastreduceddate(String lastreduceddate) {
        this.lastreduceddate = lastreduceddate;
    }

    public void setOriginalprice(String originalprice) {
        this.originalprice = originalprice;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPricereduced(String pricereduced) {
        this.pricereduced = pricereduced;
    }

    public void setPricereducedamt(String pricereducedamt) {
        this.pricereducedamt = pricereducedamt;
    }

    public void setPricesqft(String pricesqft) {
        this.pricesqft = pricesqft;
    }

    public void setReducedpercent(String reducedpercent) {
        this.reducedpercent = reducedpercent;
    }

    public void setSoldPriceSqft(String soldpricesqft) {
        this.soldpricesqft = soldpricesqft;
    }

    public void setSolddate(String solddate) {
        this.solddate = solddate;
    }

    public void setSoldprice(String soldprice) {
        this.soldprice = soldprice;
    }

    public void setSoldpricerange(String soldpricerange) {
        this.soldpricerange = soldpricerange;
    }

    public void setSqft(String sqft) {
        this.sqft = sqft;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.desc);
        dest.writeString(this.address);
        dest.writeString(this.city);
        dest.writeString(this.state);
        dest.writeString(this.zip);
        // Written as a length-prefixed double array so that createDoubleArray in the constructor
        // can rebuild it, including a null gps.
        dest.writeDoubleArray(this.gps);
        dest.writeString(this.price);
        dest.writeString(this.pricesqft);
        dest.writeString(this.type);
        // The nested DetailItem is written with its class name so that readParcelable can recreate
        // it through DetailItem's class loader; null is allowed.
        dest.writeParcelable(this.detailitems, 0);
        dest.writeString(this.lastreduceddate);
        dest.writeString(this.pricereduced);
        dest.writeString(this.pricereducedamt);
        dest.writeString(this.reducedpercent);
        dest.writeString(this.originalprice);
        dest.writeString(this.soldprice);
        dest.writeString(this.soldpricerange);
        dest.writeString(this.solddate);
        dest.writeString(this.soldpricesqft);
        dest.writeString(this.bed);
        dest.writeString(this.sqft);
        dest.writeString(this.fullbath);
        dest.writeString(this.halfbath);
    }

    /**
     * Every field must be read in the same order, and with the matching read call, as in
     * writeToParcel; a single mismatch shifts all later fields.
     */
    protected Detail(Parcel in) {
        this.desc = in.readString();
        this.address = in.readString();
        this.city = in.readString();
        this.state = in.readString();
        this.zip = in.readString();
        this.gps = in.createDoubleArray();
        this.price = in.readString();
        this.pricesqft = in.readString();
        this.type = in.readString();
        this.detailitems = in.readParcelable(DetailItem.class.getClassLoader());
        this.lastreduceddate = in.readString();
        this.pricereduced = in.readString();
        this.pricereducedamt = in.readString();
        this.reducedpercent = in.readString();
        this.originalprice = in.readString();
        this.soldprice = in.readString();
        this.soldpricerange = in.readString();
        this.solddate = in.readString();
        this.soldpricesqft = in.readString();
        this.bed = in.readString();
        this.sqft = in.readString();
        this.fullbath = in.readString();
        this.halfbath = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild a Detail from a Parcel and to allocate typed arrays of it.
     */
    public static final Parcelable.Creator<Detail> CREATOR = new Parcelable.Creator<Detail>() {
        @Override
        public Detail createFromParcel(Parcel source) {
            return new Detail(source);
        }

        @Override
        public Detail[] newArray(int size) {
            return new Detail[size];
        }
    };
}
