/*
 * Holds energy cost figures and four links for a property, filled from JSON by Gson through the
 * serialized names, and passed between Android components as a Parcelable. Amounts and links
 * arrive as nullable strings. The computed properties turn them into numbers and Uri values each
 * time they are read. writeToParcel and CREATOR must keep the same field order.
 */
package com.melrerex.API.models

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.melrerex.toUri

data class PropertyDetailEnergyOgre(
    @SerializedName("market_cost")
    val avgMarketCost: String?,
    @SerializedName("energy_ogre_cost")
    val energyOgreCost: String?,
    @SerializedName("annual_savings")
    val annualSavings: String?,
    @SerializedName("annual_link")
    val annualSavingsUrlString: String?,
    @SerializedName("price_trends")
    val priceTrendUrlString: String?,
    @SerializedName("find_more")
    val findMoreUrlString: String?,
    @SerializedName("power_check")
    val powerCheckUrlString: String?,
) : Parcelable {

    /**
     * Converted on every read through the toUri extension; nothing is cached.
     */
    val annualSavingsUrl: Uri?
        get() = annualSavingsUrlString.toUri()

    val powerCheckUrl: Uri?
        get() = powerCheckUrlString.toUri()

    val priceTrendUrl: Uri?
        get() = priceTrendUrlString.toUri()

    val findMoreUrl: Uri?
        get() = findMoreUrlString.toUri()

    /**
     * Missing or non-numeric text gives 0f, so "12.5" yields 12.5f but null or "n/a" yields 0f,
     * which looks the same as a real zero.
     */
    val avgMarketCostFloat: Float
        get() = avgMarketCost?.toFloatOrNull() ?: 0f

    val energyOgreCostFloat: Float
        get() = energyOgreCost?.toFloatOrNull() ?: 0f

    val annualSavingsFloat: Float
        get() = annualSavings?.toFloatOrNull() ?: 0f

    /**
     * Writes the seven strings in constructor order, and createFromParcel reads them back by
     * position, so reordering either side swaps values between fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(avgMarketCost)
        out.writeString(energyOgreCost)
        out.writeString(annualSavings)
        out.writeString(annualSavingsUrlString)
        out.writeString(priceTrendUrlString)
        out.writeString(findMoreUrlString)
        out.writeString(powerCheckUrlString)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PropertyDetailEnergyOgre> =
            object : Parcelable.Creator<PropertyDetailEnergyOgre> {
                override fun createFromParcel(parcel: Parcel): PropertyDetailEnergyOgre {
                    return PropertyDetailEnergyOgre(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<PropertyDetailEnergyOgre?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
