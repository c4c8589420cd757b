/*
 * Gson model for one search result item, wrapping an optional venue.
 */
package com.melrerex.API.models

import com.google.gson.annotations.SerializedName

data class FoursquareResultItemContainer(@SerializedName("venue") val venue: FoursquareResultVenueContainer?)
