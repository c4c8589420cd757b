/*
 * Maps one listing record from the JSON response into the app's AgentShowing model. Gson fills the
 * annotated fields by their JSON keys, and toAgentShowing then builds the model. Along the way it
 * classifies the listing status, trims the text fields, turns the coordinate pair into an optional
 * LatLng and passes the photo through toUri.
 */
package com.melrerex.API.models

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.instabug.apm.ListingStatus
import com.melrerex.toUri
import java.util.Locale

data class AgentShowingContainer(
    @SerializedName("listStatus") val type: String?,
    @SerializedName("mlnum") val mlsNumber: String?,
    @SerializedName("homevalue_id") val homeValueId: String?,
    @SerializedName("fullstreetaddress") val address: String?,
    @SerializedName("city") val city: String?,
    @SerializedName("state") val state: String?,
    @SerializedName("zipcode") val zipCode: String?,
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("longitude") val longitude: Double,
    @SerializedName("photoPrimary") val photo: String?,
    @SerializedName("listprice") val price: Int,
    @SerializedName("beds") val bedCount: Int,
    @SerializedName("BathsHalf") val halfBathCount: Int,
    @SerializedName("BathsFull") val fullBathCount: Int,
    @SerializedName("sqft") val sqFt: Int,
    @SerializedName("lotSize") val lotSize: Int,
    @SerializedName("propType") val propertyType: String?,
    @SerializedName("gma") val neighborhood: String?,
    @SerializedName("listOfficeName") val brokerName: String?
) {
    /**
     * A null status is checked as an empty string. If no branch matches, it throws a
     * RuntimeException that names the value, so one unrecognized status stops the whole
     * conversion.
     */
    private fun typeFromString(type: String?): AgentShowing.Type {
        return when {
            // Branch order decides overlaps: the active and active-variant checks win over sold.
            // The "homevalue" match ignores case because it lowercases with Locale.US, so device
            // locale casing rules cannot change the result.
            ListingStatus.isActive(type ?: "") || ListingStatus.isActiveVariant(type ?: "") -> AgentShowing.Type.ACTIVE
            ListingStatus.isSold(type ?: "") -> AgentShowing.Type.SOLD
            (type ?: "").lowercase(Locale.US) == "homevalue" -> AgentShowing.Type.HOME_VALUE
            else -> throw RuntimeException(String.format("Showing type (%s) is not recognized", type))
        }
    }

    /**
     * This can throw through typeFromString. Null text fields stay null, and non-null ones lose
     * leading and trailing whitespace.
     */
    fun toAgentShowing(): AgentShowing {
        // Either coordinate being exactly 0.0 drops the position. For example, latitude 40.7 with
        // longitude 0.0 gives a null latLng rather than a point on the prime meridian.
        val gpsCoordinate = if (latitude != 0.0 && longitude != 0.0) LatLng(latitude , longitude) else null
        return AgentShowing(
            type = typeFromString(type),
            mlsNumber = mlsNumber,
            homeValueId = homeValueId,
            address = address?.trim(),
            city = city?.trim(),
            state = state?.trim(),
            zipCode = zipCode?.trim(),
            latLng = gpsCoordinate,
            photo = photo.toUri(),
            price = price,
            bedCount = bedCount,
            halfBathCount = halfBathCount,
            fullBathCount = fullBathCount,
            sqFt = sqFt,
            lotSize = lotSize,
            propertyType = propertyType?.trim(),
            neighborhood = neighborhood?.trim(),
            brokerName = brokerName?.trim()
        )
    }
}
