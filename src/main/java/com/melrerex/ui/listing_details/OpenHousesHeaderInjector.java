/*
 * Component type HiltLinearLayout casts to for injecting OpenHousesSectionHeaderView.
 */
package com.melrerex.ui.listing_details;

public interface OpenHousesHeaderInjector {

    void inject(OpenHousesSectionHeaderView openHousesSectionHeaderView);
}
