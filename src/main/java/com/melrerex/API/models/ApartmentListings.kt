/*
 * Wraps converted listings with an overall total and moves them through a Parcel by hand, writing
 * the count, each listing, then the total, and reading them back in that order.
 */
package com.melrerex.API.models

import android.os.Parcel
import android.os.Parcelable

            data class ApartmentListings(
                var listingContainers: List<ApartmentListing>,
                val total: Int
            ) : Parcelable {

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    // The count goes first so createFromParcel knows how many listings to read
                    // before it reaches the total.
                    parcel.writeInt(listingContainers.size)
                    listingContainers.forEach {
                        it.writeToParcel(parcel, flags)
                    }
                    // Written last, so it must be read only after every listing has been consumed.
                    parcel.writeInt(total)
                }

                override fun describeContents(): Int {
                    return 0
                }

                companion object CREATOR : Parcelable.Creator<ApartmentListings> {
                    override fun createFromParcel(parcel: Parcel): ApartmentListings {
                        val listingContainersSize = parcel.readInt()
                        val listingContainers = ArrayList<ApartmentListing>(listingContainersSize)
                        repeat(listingContainersSize) {
                            // Each call consumes exactly what ApartmentListing.writeToParcel wrote
                            // for one item.
                            listingContainers.add(ApartmentListing.CREATOR.createFromParcel(parcel))
                        }
                        return ApartmentListings(listingContainers, parcel.readInt()
                        )
                    }

                    override fun newArray(size: Int): Array<ApartmentListings?> {
                        return arrayOfNulls(size)
                    }
                }
            }
