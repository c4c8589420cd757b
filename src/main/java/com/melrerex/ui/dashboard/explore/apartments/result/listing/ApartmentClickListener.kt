/*
 * Callback fired when an apartment card is tapped; the id may be null.
 */
package com.melrerex.ui.dashboard.explore.apartments.result.listing

interface ApartmentClickListener {
    fun onApartmentClicked(apartmentId: String?)
}
