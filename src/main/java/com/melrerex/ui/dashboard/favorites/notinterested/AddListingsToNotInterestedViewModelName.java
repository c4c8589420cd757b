/*
 * Non-instantiable holder returning the AddListingsToNotInterestedViewModel's fully qualified
 * class name as a string.
 */
package com.melrerex.ui.dashboard.favorites.notinterested;

public final class AddListingsToNotInterestedViewModelName {
    private AddListingsToNotInterestedViewModelName() {}

    public static String getClassName() {
        return "com.melrerex.ui.dashboard.favorites.notinterested.AddListingsToNotInterestedViewModel";
    }
}
