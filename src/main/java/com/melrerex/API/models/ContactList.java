package com.melrerex.API.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The reply of /contacts/{member_number}: the contacts under the JSON key "list". A reply without
 * the key leaves the list null.
 */
public class ContactList {

    @SerializedName("list")
    ArrayList<Contact> list;

    public ContactList() {
    }

    public ArrayList<Contact> getList() {
        return list;
    }
}
