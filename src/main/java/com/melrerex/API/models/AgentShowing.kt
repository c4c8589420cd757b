/*
 * Holds one property record of kind active, sold or home value, and lets Android pass it between
 * components as a Parcelable. writeToParcel writes the fields in a fixed order, and
 * CREATOR.createFromParcel reads them back in that same order, so the two lists must change
 * together. Two computed properties give a display price and a photo URI chosen by an app-wide
 * resolution setting.
 */
package com.melrerex.API.models

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.melrerex.Utils.AppUtils
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

data class AgentShowing(
    val type: Type,
    val mlsNumber: String?,
    val homeValueId: String?,
    val address: String?,
    val city: String?,
    val state: String?,
    val zipCode: String?,
    val latLng: LatLng?,
    val photo: Uri?,
    val price: Int,
    val bedCount: Int,
    val halfBathCount: Int,
    val fullBathCount: Int,
    val sqFt: Int,
    val lotSize: Int,
    val propertyType: String?,
    val neighborhood: String?,
    val brokerName: String?
) : Parcelable {

    /**
     * The type travels as its name and is rebuilt with valueOf, which throws if the name matches
     * no constant.
     */
    enum class Type { ACTIVE, SOLD, HOME_VALUE }

    companion object CREATOR : Parcelable.Creator<AgentShowing> {
        /**
         * Reads each field in the order writeToParcel wrote it; the type string must be non-null
         * or the !! throws.
         */
        override fun createFromParcel(parcel: Parcel): AgentShowing {
            return AgentShowing(
                type = Type.valueOf(parcel.readString()!!),
                mlsNumber = parcel.readString(),
                homeValueId = parcel.readString(),
                address = parcel.readString(),
                city = parcel.readString(),
                state = parcel.readString(),
                zipCode = parcel.readString(),
                latLng = parcel.readParcelable(AgentShowing::class.java.classLoader),
                photo = parcel.readParcelable(AgentShowing::class.java.classLoader),
                price = parcel.readInt(),
                bedCount = parcel.readInt(),
                halfBathCount = parcel.readInt(),
                fullBathCount = parcel.readInt(),
                sqFt = parcel.readInt(),
                lotSize = parcel.readInt(),
                propertyType = parcel.readString(),
                neighborhood = parcel.readString(),
                brokerName = parcel.readString()
            )
        }

        /**
         * Gives an empty array for the framework to fill.
         */
        override fun newArray(size: Int): Array<AgentShowing?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * A price of 0 shows "N/A"; otherwise US symbols keep comma grouping on any device locale, so
     * 1250000 becomes "$1,250,000".
     */
    val formattedPrice: String
        get() = if (price == 0) "N/A" else DecimalFormat("$#,###,###", DecimalFormatSymbols(Locale.US)).format(price.toLong())

    // Swaps the high-resolution path segment for the low-resolution one unless full resolution is wanted
    val lowResolutionPhoto: Uri?
        get() = when {
            // A null photo stays null; otherwise every "/hr" in the text is replaced, so
            // ".../hr/1.jpg" becomes ".../lr/1.jpg".
            photo == null -> null
            AppUtils.useHighResolutionImages() -> photo
            else -> Uri.parse(photo.toString().replace("/hr", "/lr"))
        }

    /**
     * The order here is the contract createFromParcel relies on.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        parcel.writeString(mlsNumber)
        parcel.writeString(homeValueId)
        parcel.writeString(address)
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeString(zipCode)
        parcel.writeParcelable(latLng, flags)
        parcel.writeParcelable(photo, flags)
        parcel.writeInt(price)
        parcel.writeInt(bedCount)
        parcel.writeInt(halfBathCount)
        parcel.writeInt(fullBathCount)
        parcel.writeInt(sqFt)
        parcel.writeInt(lotSize)
        parcel.writeString(propertyType)
        parcel.writeString(neighborhood)
        parcel.writeString(brokerName)
    }

    /**
     * Returns 0, so no file descriptors are flagged.
     */
    override fun describeContents(): Int {
        return 0
    }
}
