/*
 * Callback interface that receives a ListingMapFragment through onItemSelected.
 */
package com.melrerex.ui.details.listing;

public interface ItemSelectionListener {

    void onItemSelected(ListingMapFragment item);
}
