package com.melrerex.API.models;

/**
 * One row of the financial calculators list: a category header (type 0, title only) or a
 * calculator link (type 1, title and link). The links of a category arrive with no type and are
 * marked 1 when the list is built.
 */
public class FinancialCalculator {

    private int type;
    private String title;
    private String link;

    public FinancialCalculator() {
    }

    public FinancialCalculator(int type, String title) {
        this.type = type;
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
