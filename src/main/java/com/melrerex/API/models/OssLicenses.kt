/*
 * Holds one dependency's license record with every field non-null, and carries it between Android
 * components as a Parcelable. writeToParcel and createFromParcel form a pair: strings, then the
 * scm record, then each list as a count followed by its items, then version. Any change to the
 * field order or count prefix on one side must be mirrored on the other, or reading shifts onto
 * the wrong bytes.
 */
package com.melrerex.API.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class OssLicenses(
    val artifactId: String,
    val groupId: String,
    val name: String,
    val scm: Scm,
    val spdxLicens: List<SpdxLicense>,
    val unknownLicens: List<UnknownLicense>,
    val version: String,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(artifactId)
        parcel.writeString(groupId)
        parcel.writeString(name)
        scm.writeToParcel(parcel, flags)
        // The size is written before the items so the reader knows how many to read back; an empty
        // list writes just 0.
        parcel.writeInt(spdxLicens.size)
        spdxLicens.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(unknownLicens.size)
        unknownLicens.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(version)
    }

    /**
     * Zero means no file descriptors are contained.
     */
    override fun describeContents(): Int = 0

    /**
     * The companion is named CREATOR so Android can locate it to rebuild instances from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<OssLicenses> {
        /**
         * Reads in exactly the order writeToParcel wrote; the !! throws if a string slot holds
         * null.
         */
        override fun createFromParcel(parcel: Parcel): OssLicenses = OssLicenses(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcelableCreator<Scm>().createFromParcel(parcel),
            mutableListOf<SpdxLicense>().apply {
                repeat(parcel.readInt()) {
                    add(parcelableCreator<SpdxLicense>().createFromParcel(parcel))
                }
            },
            mutableListOf<UnknownLicense>().apply {
                repeat(parcel.readInt()) {
                    add(UnknownLicense.CREATOR.createFromParcel(parcel))
                }
            },
            parcel.readString()!!,
        )

        override fun newArray(size: Int): Array<OssLicenses?> = arrayOfNulls(size)
    }
}
