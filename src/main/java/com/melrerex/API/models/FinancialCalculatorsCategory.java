/*
 * Holds a title and a list of FinancialCalculator entries; getLinks returns the stored list
 * itself, so changes made through it affect this object.
 */
package com.melrerex.API.models;

import java.util.ArrayList;

public class FinancialCalculatorsCategory {


    private ArrayList<FinancialCalculator> links;
    private String title;

    public ArrayList<FinancialCalculator> getLinks() {
        return links;
    }

    public String getTitle() {
        return title;
    }

    public void setLinks(ArrayList<FinancialCalculator> links) {
        this.links = links;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
