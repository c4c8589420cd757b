/*
 * Defines four kinds of email target (team, broker, agent and listing) as a closed set of
 * Parcelable values that can travel in a Bundle or Intent and be rebuilt on the other side. Each
 * variant derives a key, a type string and a string resource id for its category from its own
 * fields. Each writeToParcel writes fields in a fixed order, and the matching CREATOR reads them
 * back in exactly that order, so the two must always be edited together.
 */
package com.melrerex.ui.details

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.melrerex.androidapp.R

/**
 * Being sealed, a when over EmailTarget can be exhaustive across the four variants without an else
 * branch.
 */
sealed class EmailTarget(): Parcelable{

    /**
     * Identifies the target within its kind: a team's numeric id as text, or the broker, agent or
     * listing key string.
     */
    abstract val key: String
    /**
     * A fixed type string per variant; Listing picks one of two strings from forAgent.
     */
    abstract val typeName: String
    /**
     * A string resource id, not display text, so callers must resolve it through resources.
     */
    abstract val category: Int

    data class Team(
        val teamId: Int,
        val teamLogo: Uri?,
        val teamName: String
    ): EmailTarget(){
        override val key: String get() = teamId.toString()

        override val typeName: String get() = "emailteam"

        override val category: Int get() = R.string.emailTeam

        override fun describeContents(): Int = 0

        /**
         * Field order here is the wire format; createFromParcel reads int, Parcelable, string in
         * the same sequence.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(teamId)
            parcel.writeParcelable(teamLogo, flags)
            parcel.writeString(teamName)
        }

        companion object{
            @JvmField val CREATOR: Parcelable.Creator<Team> = object :Parcelable.Creator<Team>{
                // The class loader is passed so the Uri can be unparcelled; teamName is asserted
                // non-null, so a parcel holding null there throws.
                override fun createFromParcel(source: Parcel) = Team(
                    source.readInt(),
                    source.readParcelable(Team::class.java.classLoader),
                    source.readString()!!
                )

                // Used by the framework to allocate typed arrays when lists of this type are
                // unparcelled.
                override fun newArray(size: Int): Array<Team?> = arrayOfNulls(size)
            }
        }
    }

    data class Broker(
        val brokerKey: String,
        val brokerLogo: Uri?,
        val brokerName: String
    ): EmailTarget(){
        override val key: String get() = brokerKey

        override val typeName: String get() = "emailbroker"

        override val category: Int get() = R.string.emailBroker

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(brokerKey)
            parcel.writeParcelable(brokerLogo, flags)
            parcel.writeString(brokerName)
        }

        companion object{
            @JvmField val CREATOR: Parcelable.Creator<Broker> = object :Parcelable.Creator<Broker>{
                override fun createFromParcel(source: Parcel) = Broker(
                    source.readString()!!,
                    source.readParcelable(Broker::class.java.classLoader),
                    source.readString()!!
                )

                override fun newArray(size: Int): Array<Broker?> = arrayOfNulls(size)
            }
        }
    }

    data class Agent(
        val agentKey: String,
        val agentPhoto: Uri?,
        val agentName: String,
        val isPlatinum: Boolean,
        val rating: Float,
        val brokerName: String?
    ): EmailTarget(){
        override val key: String get() = agentKey

        override val typeName: String get() = "emailagent"

        override val category: Int get() = R.string.emailAgent

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(agentKey)
            parcel.writeParcelable(agentPhoto, flags)
            parcel.writeString(agentName)
            // Parcel has no boolean write here, so the flag is stored as an int and read back as
            // any non-zero value meaning true.
            parcel.writeInt(if(isPlatinum) 1 else 0)
            parcel.writeFloat(rating)
            parcel.writeString(brokerName)
        }

        companion object{
            @JvmField val CREATOR: Parcelable.Creator<Agent> = object :Parcelable.Creator<Agent>{
                override fun createFromParcel(source: Parcel) = Agent(
                    source.readString()!!,
                    source.readParcelable(Agent::class.java.classLoader),
                    source.readString()!!,
                    source.readInt() != 0,
                    source.readFloat(),
                    source.readString()
                )

                override fun newArray(size: Int): Array<Agent?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Carries listing data together with agent display fields; forAgent and openHouseEventId
     * decide its type string and category.
     */
    data class Listing(
        val mlsNumber: String,
        val forAgent: Boolean,
        val listingPhoto: Uri?,
        val address: String?,
        val price: String?,
        val sqFt: Int,
        val agentPhoto: Uri?,
        val agentName: String,
        val isPlatinum: Boolean,
        val rating: Float,
        val brokerName: String?,
        val openHouseEventId: Int?
    ): EmailTarget(){
        override val key: String get() = mlsNumber

        override val typeName: String
            get() = if(forAgent) "emailagentlist" else "emailbrokerlist"

        /**
         * An open-house id takes priority over forAgent: a listing with id 5 and forAgent false
         * still yields emailOpenHouse, and only when the id is null does forAgent choose between
         * agent and broker.
         */
        override val category: Int
            get() = if(openHouseEventId != null) R.string.emailOpenHouse else if(forAgent) R.string.emailAgent else R.string.emailBroker

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(mlsNumber)
            parcel.writeInt(if(forAgent) 1 else 0)
            parcel.writeParcelable(listingPhoto, flags)
            parcel.writeString(address)
            parcel.writeString(price)
            parcel.writeInt(sqFt)
            parcel.writeParcelable(agentPhoto, flags)
            parcel.writeString(agentName)
            parcel.writeInt(if(isPlatinum) 1 else 0)
            parcel.writeFloat(rating)
            parcel.writeString(brokerName)
            // A present id is written as a 1 marker followed by the value; an absent one as a single 0
            parcel.writeInt(openHouseEventId?.let {
                parcel.writeInt(1)
                it
            } ?: 0)
        }

        companion object{
            @JvmField val CREATOR: Parcelable.Creator<Listing> = object :Parcelable.Creator<Listing>{
                override fun createFromParcel(source: Parcel) = Listing(
                    source.readString()!!,
                    source.readInt() != 0,
                    source.readParcelable(Listing::class.java.classLoader),
                    source.readString(),
                    source.readString(),
                    source.readInt(),
                    source.readParcelable(Listing::class.java.classLoader),
                    source.readString()!!,
                    source.readInt() != 0,
                    source.readFloat(),
                    source.readString(),
                    if(source.readInt() != 0) source.readInt() else null
                )

                // Returns an array of nulls of the requested size, which the framework then fills.
                override fun newArray(size: Int): Array<Listing?> = arrayOfNulls(size)
            }
        }
    }

}
