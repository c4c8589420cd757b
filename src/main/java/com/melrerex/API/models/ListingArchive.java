/*
 * Maps a JSON response through Gson: the top-level listing array becomes Listing objects, and each
 * listing's data array becomes ListingData entries. The SerializedName annotations bind each field
 * to its JSON key, so renaming a Java field is harmless, but changing a key string breaks the
 * mapping. The fields have accessors and no setters, so their values come only from
 * deserialization. An int field whose key is absent stays 0, and a String field stays null.
 */
package com.melrerex.API.models;

import android.net.Uri;

import com.google.gson.annotations.SerializedName;
import com.melrerex.ViewUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ListingArchive {

    @SerializedName("listing") private List<Listing> listings;

    public List<Listing> listings() {
        return listings;
    }

    public class ListingData {
        /**
         * cdom is read from xx_DaysOnMarketCumulative, not from a cdom key; Listing reads a
         * similarly named value from daysonmarketcumulative.
         */
        @SerializedName("xx_DaysOnMarketCumulative") private int cdom;
        @SerializedName("date") private String date;
        @SerializedName("dom") private int dom;
        @SerializedName("field") private String field;
        @SerializedName("newvalue") private String newValue;
        @SerializedName("oldvalue") private String oldValue;
        @SerializedName("price") private int price;

        public int cdom() {
            return cdom;
        }

        public String date() {
            return date;
        }

        public int dom() {
            return dom;
        }

        public String field() {
            return field;
        }

        public String newValue() {
            return newValue;
        }

        public String oldValue() {
            return oldValue;
        }

        public int price() {
            return price;
        }
    }

    public class Listing {

        @SerializedName("daysonmarket") private int daysOnMarket;
        @SerializedName("daysonmarketcumulative") private int daysOnMarketCumulative;
        @SerializedName("fromdate") private String fromDate;
        @SerializedName("harid") private int harId;
        @SerializedName("listdate") private String listDate;
        @SerializedName("liststatus") private String listStatus;
        @SerializedName("matrix_link") private String matrixUrl;
        @SerializedName("matrix_user_agent") private String matrixUserAgent;
        @SerializedName("mlsnum") private String mlsNumber;
        @SerializedName("propertytype") private String propertyType;
        @SerializedName("todate") private String toDate;
        @SerializedName("type") private String type;
        @SerializedName("data") private List<ListingData> data;

        public int daysOnMarket() {
            return daysOnMarket;
        }

        public int daysOnMarketCumulative() {
            return daysOnMarketCumulative;
        }

        public String fromDate() {
            return fromDate;
        }

        /**
         * Returns the stored list itself, which is null when the JSON had no data key.
         */
        public List<ListingData> getData() {
            return data;
        }

        public int harId() {
            return harId;
        }

        /**
         * StringUtils.equals is null-safe and case-sensitive. A propertyType of rental gives true,
         * while Rental or null give false, and in those cases isForSale is true because it is
         * simply the negation.
         */
        public boolean isForLease() {
            return StringUtils.equals(propertyType, "rental");
        }

        public boolean isForSale() {
            return !isForLease();
        }

        public String listDate() {
            return listDate;
        }

        public String listStatus() {
            return listStatus;
        }

        /**
         * Converts the stored string through ViewUtils.toUri on each call instead of caching the
         * Uri.
         */
        public Uri matrixUrl() {
            return ViewUtils.toUri(matrixUrl);
        }

        public String matrixUserAgent() {
            return matrixUserAgent;
        }

        public String mlsNumber() {
            return mlsNumber;
        }

        public String propertyType() {
            return propertyType;
        }

        public String toDate() {
            return toDate;
        }
    }
}
