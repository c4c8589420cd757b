/*
 * Gson model for a venue's location, where the JSON key postalCode fills zipCode. If lat or lng
 * keys are absent, the non-null Doubles stay 0.0, which toFoursquareVenue treats as no location.
 */
package com.melrerex.API.models

import com.google.gson.annotations.SerializedName

data class FoursquareResultVenueLocationContainer(@SerializedName("address") val address: String?,
                                                  @SerializedName("city") val city: String?,
                                                  @SerializedName("state") val state: String?,
                                                  @SerializedName("postalCode") val zipCode: String?,
                                                  @SerializedName("lat") val latitude: Double,
                                                  @SerializedName("lng") val longitude: Double
)
