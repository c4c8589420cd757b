/*
 * Carries one page of Property listings with its start, stop and total counts. It is Serializable,
 * so a whole page can be stored or passed on as one object.
 */
package com.melrerex.API.response;

import com.melrerex.API.models.Property;

import java.io.Serializable;
import java.util.ArrayList;

public class InnerSearchResponse implements Serializable {
    ArrayList<Property> listings;
    /**
     * All three counts stay 0 until set, and nothing here ties them to the size of listings.
     */
    int start, stop, total;

    public ArrayList<Property> getListings() {
        return listings;
    }

    public int getStart() {
        return start;
    }

    public int getStop() {
        return stop;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Writes the listings field.
     */
    public void setListings(ArrayList<Property> listings) {
        this.listings = listings;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setStop(int stop) {
        this.stop = stop;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
