/*
 * Holds one fixed string naming the history view model class.
 */
package com.melrerex.ui.details.scheduleshowing;

public final class HistoryViewModelName {


    private HistoryViewModelName() {
    }

    public static String viewModelName() {
        return "com.melrerex.ui.details.scheduleshowing.HistoryViewModel";
    }
}
