/*
 * Holds quick-search suggestions as a list of Result entries plus a total. The constructor sets
 * total from the list size. Each Result carries the display and lookup strings for one suggestion,
 * and isSold classifies its listing type.
 */
package com.melrerex.API.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class QuickSearchResponse implements Serializable {
    int total;
    List<Result> results;

    /**
     * Total comes from results.size() here, so a null list throws NullPointerException; later
     * setResults calls leave total unchanged.
     */
    public QuickSearchResponse(List<Result> results) {
        this.total = results.size();
        this.results = results;
    }

    public List<Result> getResults() {
        return results;
    }

    public int getTotal() {
        return total;
    }

    public void setResults(List<Result> results) {
        this.results = results;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Static nested class, so a Result can be built and serialized without an outer
     * QuickSearchResponse.
     */
    public static class Result implements Serializable {
        String value, type, location, for_sale;

        /**
         * The JSON key is for, a Java keyword, so the field is named _for and Gson maps it through
         * this annotation.
         */
        @SerializedName("for")
        String _for;

        String mlsnum;

        @SerializedName("list_type")
        String listType;

        public Result(String value, String type, String location, String for_sale, String _for, String mlsnum, String listType) {
            this.value = value;
            this.type = type;
            this.location = location;
            this.for_sale = for_sale;
            this._for = _for;
            this.mlsnum = mlsnum;
            this.listType = listType;
        }

        public String getFor() {
            return _for;
        }

        public String getFor_sale() {
            return for_sale;
        }

        public String getListType() {
            return listType;
        }

        public String getLocation() {
            return location;
        }

        public String getMlsnum() {
            return mlsnum;
        }

        public String getType() {
            return type;
        }

        public String getValue() {
            return value;
        }

        /**
         * Returns true only for an exact, case-sensitive match on one of the four codes: for
         * example "exp" gives true, while "EXP" or null gives false.
         */
        public boolean isSold() {
            return listType != null && Arrays.asList("closd", "exp", "term", "with").contains(listType);
        }

        public void setFor(String _for) {
            this._for = _for;
        }

        public void setFor_sale(String for_sale) {
            this.for_sale = for_sale;
        }

        public void setListType(String listType) {
            this.listType = listType;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public void setMlsnum(String mlsnum) {
            this.mlsnum = mlsnum;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
