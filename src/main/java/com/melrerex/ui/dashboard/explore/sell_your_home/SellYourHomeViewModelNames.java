/*
 * Holds the view model class name as a fixed string behind a static getter. The private
 * constructor blocks instances.
 */
package com.melrerex.ui.dashboard.explore.sell_your_home;

// Fully qualified class name of SellYourHomeViewModel.
public final class SellYourHomeViewModelNames {
    private SellYourHomeViewModelNames() {}

    public static String getViewModelName() {
        return "com.melrerex.ui.dashboard.explore.sell_your_home.SellYourHomeViewModel";
    }
}
