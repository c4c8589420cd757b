/*
 * Holds a list of NearbySchool results with a separate total count. Total is stored on its own, so
 * it need not equal results.size().
 */
package com.melrerex.API.response;

import com.melrerex.API.models.NearbySchool;

import java.util.ArrayList;

public class NearbySchoolSearchResponse {
    ArrayList<NearbySchool> results;
    int total;

    public ArrayList<NearbySchool> getResults() {
        return results;
    }

    public int getTotal() {
        return total;
    }

    public void setResults(ArrayList<NearbySchool> results) {
        this.results = results;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
