/*
 * Carries a real-estate team's profile, with its nested broker and listing counts, across Android
 * components via Parcel. The Parcel constructors rebuild objects by reading values in exactly the
 * order writeToParcel wrote them, so the two must change together. Nullable nested objects are
 * preceded by an int flag (0 for absent, 1 for present), and each list of custom objects is
 * preceded by its size. ListingsCounts and Broker follow the same pattern with their own CREATOR
 * objects.
 */
package com.melrerex.API.models

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.google.android.gms.maps.model.LatLng
import kotlinx.parcelize.parcelableCreator

/**
 * The parcel layout follows this property order, so adding a property means inserting a matching
 * read and write at the same position in both the Parcel constructor and writeToParcel.
 */
data class TeamDetails(
  val teamId: Int,
  val name: String,
  val rating: Float,
  val ratingsCount: Int,
  val logo: Uri?,
  val backdropPhoto: Uri?,
  val description: String?,
  val teamLeader: Agent?,
  val agents: List<Agent>,
  val broker: Broker?,
  val designations: List<Designation>,
  val cultures: List<Culture>,
  val languages: List<String>,
  val listingsCounts: ListingsCounts,
  val recommendations: AgentRecommendations?,
  val neighborhoodsServed: List<NeighborhoodServed>,
  val bioUrl: Uri?,
  val ratingsUrl: Uri?
) : Parcelable {

  data class ListingsCounts(
    val saleListingsCount: Int,
    val leaseListingsCount: Int,
    val soldListingsCount: Int,
    val leasedListingsCount: Int,
    val showingsListingsCount: Int
  ) : Parcelable {
    /**
     * Reads the five counts in the order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
      parcel.readInt(),
      parcel.readInt(),
      parcel.readInt(),
      parcel.readInt(),
      parcel.readInt()
    )

    /**
     * Adds the five counts and tests whether the total is positive; for example 0 + 3 + 0 + 0 + 0
     * = 3 returns true, and all zeros return false.
     */
    fun hasAny(): Boolean = saleListingsCount.plus(leaseListingsCount)
      .plus(soldListingsCount)
      .plus(leasedListingsCount)
      .plus(showingsListingsCount) > 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeInt(saleListingsCount)
      parcel.writeInt(leaseListingsCount)
      parcel.writeInt(soldListingsCount)
      parcel.writeInt(leasedListingsCount)
      parcel.writeInt(showingsListingsCount)
    }

    override fun describeContents(): Int = 0

    /**
     * Android finds this companion through the name CREATOR when unparceling, and createFromParcel
     * delegates to the Parcel constructor.
     */
    companion object CREATOR : Creator<ListingsCounts> {
      override fun createFromParcel(parcel: Parcel): ListingsCounts {
        return ListingsCounts(parcel)
      }

      override fun newArray(size: Int): Array<ListingsCounts?> {
        return arrayOfNulls(size)
      }
    }
  }

  data class Broker(
    val brokerKey: String,
    val name: String,
    val address: String?,
    val city: String?,
    val state: String?,
    val zipCode: String?,
    val latLng: LatLng?,
    val logo: Uri?
  ) : Parcelable {

    /**
     * brokerKey and name use !!, so a null string in either slot throws NullPointerException
     * during unparceling.
     */
    constructor(parcel: Parcel) : this(
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readParcelable(Broker::class.java.classLoader),
      parcel.readParcelable(Broker::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(brokerKey)
      parcel.writeString(name)
      parcel.writeString(address)
      parcel.writeString(city)
      parcel.writeString(state)
      parcel.writeString(zipCode)
      // writeParcelable also accepts null here, which matches readParcelable returning null for
      // latLng or logo.
      parcel.writeParcelable(latLng, flags)
      parcel.writeParcelable(logo, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Creator<Broker> {
      override fun createFromParcel(parcel: Parcel): Broker = Broker(parcel)

      override fun newArray(size: Int): Array<Broker?> = arrayOfNulls(size)
    }
  }

  /**
   * Reads values in writeToParcel's order. For example, a team with no leader and two agents
   * stores flag 0, then count 2, then two agent records.
   */
  constructor(parcel: Parcel) : this(
    parcel.readInt(),
    parcel.readString()!!,
    parcel.readFloat(),
    parcel.readInt(),
    parcel.readParcelable(TeamDetails::class.java.classLoader),
    parcel.readParcelable(TeamDetails::class.java.classLoader),
    parcel.readString(),
    teamLeader = if (parcel.readInt() == 0) null else Agent.createFromParcel(parcel),
    parcel.run {
      // The count comes from writeInt(agents.size), and a count of 0 yields an empty list.
      val count = readInt()
      val list = ArrayList<Agent>(count)

      repeat(count) {
        list += Agent.createFromParcel(this)
      }

      return@run list
    },
    broker = if (parcel.readInt() == 0) null else Broker.createFromParcel(parcel),
    designations = parcel.run {
      val count = readInt()
      val list = ArrayList<Designation>(count)

      repeat(count) {
        // parcelableCreator from kotlinx.parcelize looks up Designation's Parcelable creator at
        // runtime.
        list += parcelableCreator<Designation>().createFromParcel(this)
      }

      return@run list
    },
    cultures = parcel.run {
      val count = readInt()
      val list = ArrayList<Culture>(count)

      repeat(count) {
        list += parcelableCreator<Culture>().createFromParcel(this)
      }

      return@run list
    },
    languages = parcel.createStringArrayList()!!,
    listingsCounts = ListingsCounts.createFromParcel(parcel),
    recommendations = if (parcel.readInt() == 0) null else parcelableCreator<AgentRecommendations>().createFromParcel(parcel),
    neighborhoodsServed = parcel.run {
      val count = readInt()
      val list = ArrayList<NeighborhoodServed>(count)

      repeat(count) {
        list += NeighborhoodServed.createFromParcel(this)
      }

      return@run list
    },
    bioUrl = parcel.readParcelable(TeamDetails::class.java.classLoader),
    ratingsUrl = parcel.readParcelable(TeamDetails::class.java.classLoader)
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(teamId)
    parcel.writeString(name)
    parcel.writeFloat(rating)
    parcel.writeInt(ratingsCount)
    parcel.writeParcelable(logo, flags)
    parcel.writeParcelable(backdropPhoto, flags)
    parcel.writeString(description)

    // The flag tells the reader whether an Agent record follows, since createFromParcel is only
    // called when the flag is nonzero.
    if (teamLeader == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      teamLeader.writeToParcel(parcel, flags)
    }

    // The size is written first so the reader knows how many agent records to read.
    parcel.writeInt(agents.size)
    agents.forEach {
      it.writeToParcel(parcel, flags)
    }

    if (broker == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      broker.writeToParcel(parcel, flags)
    }

    parcel.writeInt(designations.size)
    designations.forEach {
      it.writeToParcel(parcel, flags)
    }

    parcel.writeInt(cultures.size)
    cultures.forEach {
      it.writeToParcel(parcel, flags)
    }

    parcel.writeStringList(languages)
    listingsCounts.writeToParcel(parcel, flags)

    // This uses the same 0/1 flag as teamLeader and broker, which the reader checks before calling
    // the AgentRecommendations creator.
    if (recommendations == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      recommendations.writeToParcel(parcel, flags)
    }

    parcel.writeInt(neighborhoodsServed.size)
    neighborhoodsServed.forEach {
      it.writeToParcel(parcel, flags)
    }

    // These two URIs are the last values in the parcel and are read back in the same order.
    parcel.writeParcelable(bioUrl, flags)
    parcel.writeParcelable(ratingsUrl, flags)
  }

  override fun describeContents(): Int = 0

  /**
   * createFromParcel delegates to the Parcel constructor, and newArray returns an array of nulls
   * for the framework to fill.
   */
  companion object CREATOR : Parcelable.Creator<TeamDetails> {
    override fun createFromParcel(parcel: Parcel): TeamDetails = TeamDetails(parcel)

    override fun newArray(size: Int): Array<TeamDetails?> = arrayOfNulls(size)
  }
}
