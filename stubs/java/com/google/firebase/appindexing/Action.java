// Stand-in for com.google.firebase.appindexing.Action (firebase-appindexing, which no registry
// serves): a user action on an item, such as viewing it.
package com.google.firebase.appindexing;

public interface Action {
    String getType();

    String getName();

    String getUrl();
}
