// Stand-in for com.google.firebase.appindexing.builders.Actions (firebase-appindexing, which no
// registry serves): builds the actions the app reports.
package com.google.firebase.appindexing.builders;

import com.google.firebase.appindexing.Action;

public final class Actions {
    private Actions() {
    }

    public static Action newView(final String name, final String url) {
        return new Action() {
            @Override
            public String getType() {
                return "ViewAction";
            }

            @Override
            public String getName() {
                return name;
            }

            @Override
            public String getUrl() {
                return url;
            }
        };
    }
}
