/*
 * Gson model for the response body, holding a nullable list of result groups.
 */
package com.melrerex.API.models

import com.google.gson.annotations.SerializedName

data class FoursquareResultResponseContainer(@SerializedName("groups") val groups: List<FoursquareResultGroupContainer>?)
