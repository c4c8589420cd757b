/*
 * Defines a closed set of button rows for the details screens. Each subclass passes an R.layout id
 * up as buttonType and carries the data the row needs, and each can be stored in and rebuilt from
 * an Android Parcel. Each writeToParcel writes its fields in a fixed order, and the matching
 * CREATOR reads them back in exactly that order, so changing one side alone makes later reads pick
 * up the wrong bytes. Nested models are written inline through their own writeToParcel, with no
 * class-name header, so the reader must call that model's creator directly. Lists go out as an
 * element count followed by each element.
 */
package com.melrerex.ui.details.adapter

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.google.android.gms.maps.model.LatLng
import com.melrerex.API.models.Agent
import com.melrerex.API.models.AgentDetails
import com.melrerex.API.models.Designation
import com.melrerex.API.models.ListingDetails
import com.melrerex.API.models.TeamDetails
import com.melrerex.androidapp.R
import kotlinx.parcelize.parcelableCreator

/**
 * Every subclass shown passes an R.layout id here, so one value both tells the row kinds apart and
 * names the layout for that row.
 */
sealed class DetailsButton(val buttonType: Int) : Parcelable {

    data class ListingPoiSchoolsButton(
        val listingDetails: ListingDetails
    ) : DetailsButton(R.layout.li_details_poi_schools_button) {
        /**
         * Zero marks the contents as holding no special objects such as file descriptors; every
         * subclass returns the same.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The details are written inline, with fields only and no class name, so
            // createFromParcel must read them back through the ListingDetails creator rather than
            // readParcelable.
            listingDetails.writeToParcel(out, flags)
        }

        companion object CREATOR : Creator<ListingPoiSchoolsButton> {
            /**
             * parcelableCreator looks up the CREATOR of ListingDetails by its reified type; that
             * creator reads exactly the fields the inline write above produced.
             */
            override fun createFromParcel(parcel: Parcel) = ListingPoiSchoolsButton(
                parcelableCreator<ListingDetails>().createFromParcel(parcel)
            )

            /**
             * Part of the Parcelable.Creator contract: it returns an array of the requested size
             * with every slot null.
             */
            override fun newArray(size: Int) = arrayOfNulls<ListingPoiSchoolsButton?>(size)
        }
    }

    /**
     * Same wire format as ListingPoiSchoolsButton, a single inline ListingDetails; only the layout
     * id differs.
     */
    data class ListingPoiParksButton(
        val listingDetails: ListingDetails
    ) : DetailsButton(R.layout.li_details_poi_parks_button) {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            listingDetails.writeToParcel(out, flags)
        }

        companion object CREATOR : Creator<ListingPoiParksButton> {
            override fun createFromParcel(parcel: Parcel) = ListingPoiParksButton(
                parcelableCreator<ListingDetails>().createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<ListingPoiParksButton?>(size)
        }
    }

    /**
     * Same wire format as the other POI buttons; only the layout id differs.
     */
    data class ListingPoiPlacesButton(
        val listingDetails: ListingDetails
    ) : DetailsButton(R.layout.li_details_poi_places_button) {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            listingDetails.writeToParcel(out, flags)
        }

        companion object CREATOR : Creator<ListingPoiPlacesButton> {
            override fun createFromParcel(parcel: Parcel) = ListingPoiPlacesButton(
                parcelableCreator<ListingDetails>().createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<ListingPoiPlacesButton?>(size)
        }
    }

    /**
     * Same wire format as the other POI buttons; only the layout id differs.
     */
    data class ListingPoiLibrariesButton(
        val listingDetails: ListingDetails
    ) : DetailsButton(R.layout.li_details_poi_libraries_button) {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            listingDetails.writeToParcel(out, flags)
        }

        companion object CREATOR : Creator<ListingPoiLibrariesButton> {
            override fun createFromParcel(parcel: Parcel) = ListingPoiLibrariesButton(
                parcelableCreator<ListingDetails>().createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<ListingPoiLibrariesButton?>(size)
        }
    }

    /**
     * Same wire format as the POI buttons, a single inline ListingDetails, with its own layout.
     */
    data class ListingNearbySchoolsButton(
        val listingDetails: ListingDetails
    ) : DetailsButton(R.layout.li_details_nearby_schools_button) {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            listingDetails.writeToParcel(out, flags)
        }

        companion object CREATOR : Creator<ListingNearbySchoolsButton> {
            override fun createFromParcel(parcel: Parcel) = ListingNearbySchoolsButton(
                parcelableCreator<ListingDetails>().createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<ListingNearbySchoolsButton?>(size)
        }
    }

    /**
     * Carries a coordinate besides the listing, so its parcel holds two values in order: the
     * LatLng first, then the listing fields.
     */
    data class ListingAvmNearbyButton(
        val latLng: LatLng,
        val listingDetails: ListingDetails
    ) : DetailsButton(R.layout.li_details_avm_nearby_button) {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // writeParcelable also records the LatLng class name ahead of its fields, unlike the
            // inline listing write that follows, which is why the reader uses readParcelable for
            // this value.
            out.writeParcelable(latLng, flags)
            listingDetails.writeToParcel(out, flags)
        }

        companion object CREATOR : Creator<ListingAvmNearbyButton> {
            /**
             * The class loader lets readParcelable resolve the recorded class name. The `!!` holds
             * because a non-null latLng was always written, and the LatLng read must run before
             * the listing read so the stream stays aligned.
             */
            override fun createFromParcel(parcel: Parcel) = ListingAvmNearbyButton(
                parcel.readParcelable<LatLng>(ListingAvmNearbyButton::class.java.classLoader)!!,
                parcelableCreator<ListingDetails>().createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<ListingAvmNearbyButton?>(size)
        }
    }

    /**
     * Holds only the listing number string, written with writeString and read back with
     * readString.
     */
    data class ListingReportProblem(val mlsNumber: String) :
        DetailsButton(R.layout.li_details_report_problem_button) {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(mlsNumber)
        }

        companion object CREATOR : Creator<ListingReportProblem> {
            /**
             * readString returns null only when null was written; mlsNumber is non-null, so the
             * `!!` only turns the result into a non-null String.
             */
            override fun createFromParcel(parcel: Parcel) = ListingReportProblem(
                parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<ListingReportProblem?>(size)
        }
    }

    // AGENT & TEAM DETAILS

    data class AgentBrokerMap(val broker: AgentDetails.Broker) :
        DetailsButton(R.layout.li_details_broker_map_button) {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The broker is written inline, so the creator below must read it through
            // AgentDetails.Broker.CREATOR.
            broker.writeToParcel(out, flags)
        }

        companion object CREATOR : Creator<AgentBrokerMap> {
            override fun createFromParcel(parcel: Parcel) = AgentBrokerMap(
                AgentDetails.Broker.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<AgentBrokerMap?>(size)
        }
    }

    /**
     * Parcel holds only the inline AgentDetails, read back through AgentDetails.CREATOR.
     */
    data class ViewAgentReviews(val agentDetails: AgentDetails) :
        DetailsButton(R.layout.li_details_view_reviews_button) {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            agentDetails.writeToParcel(out, flags)
        }

        companion object CREATOR : Creator<ViewAgentReviews> {
            override fun createFromParcel(parcel: Parcel) = ViewAgentReviews(
                AgentDetails.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<ViewAgentReviews?>(size)
        }
    }

    /**
     * Same wire format as ViewAgentReviews; only the layout id differs.
     */
    data class ViewAgentBlogs(val agentDetails: AgentDetails) :
        DetailsButton(R.layout.li_details_view_blogs_button) {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            agentDetails.writeToParcel(out, flags)
        }

        companion object CREATOR : Creator<ViewAgentBlogs> {
            override fun createFromParcel(parcel: Parcel) = ViewAgentBlogs(
                AgentDetails.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<ViewAgentBlogs?>(size)
        }
    }

    data class ViewDesignations(
        val designations: List<Designation>,
        val brokerKey: String,
        val brokerName: String
    ) : DetailsButton(R.layout.li_details_view_designations) {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The count goes first so the reader knows how many designations to consume. Example:
            // two designations with brokerKey "k" and brokerName "n" produce the int 2, the first
            // designation's fields, the second's, then "k", then "n". An empty list writes just 0.
            out.writeInt(designations.size)
            designations.forEach {
                it.writeToParcel(out, flags)
            }
            out.writeString(brokerKey)
            out.writeString(brokerName)
        }

        companion object CREATOR : Creator<ViewDesignations> {
            override fun createFromParcel(parcel: Parcel): ViewDesignations {
                // The count is read once, when the range is built. map then calls the creator that
                // many times, and each call consumes one designation's fields. With a count of 0
                // the list is empty. Both strings must be read only after all the designations.
                val designations = (0 until parcel.readInt()).map {
                    parcelableCreator<Designation>().createFromParcel(parcel)
                }
                val brokerKey = parcel.readString()!!
                val brokerName = parcel.readString()!!
                return ViewDesignations(designations, brokerKey, brokerName)
            }

            override fun newArray(size: Int) = arrayOfNulls<ViewDesignations?>(size)
        }
    }

    /**
     * Same wire format as ViewAgentReviews, a single inline AgentDetails.
     */
    data class AllAgentRecommendationsButton(val agentDetails: AgentDetails) :
        DetailsButton(R.layout.li_all_agent_recommendations_button) {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            agentDetails.writeToParcel(out, flags)
        }

        companion object CREATOR : Creator<AllAgentRecommendationsButton> {
            override fun createFromParcel(parcel: Parcel) = AllAgentRecommendationsButton(
                AgentDetails.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<AllAgentRecommendationsButton?>(size)
        }
    }

    /**
     * Parcel holds only the inline team broker, read back through TeamDetails.Broker.CREATOR.
     */
    data class TeamBrokerMap(
        val broker: TeamDetails.Broker
    ) : DetailsButton(R.layout.li_details_team_broker_map_button) {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            broker.writeToParcel(out, flags)
        }

        companion object CREATOR : Creator<TeamBrokerMap> {
            override fun createFromParcel(parcel: Parcel) = TeamBrokerMap(
                TeamDetails.Broker.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<TeamBrokerMap?>(size)
        }
    }

    /**
     * Parcel holds only the inline TeamDetails, read back through TeamDetails.CREATOR.
     */
    data class AllTeamRecommendationsButton(val teamDetails: TeamDetails) :
        DetailsButton(R.layout.li_all_team_recommendations_button) {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            teamDetails.writeToParcel(out, flags)
        }

        companion object CREATOR : Creator<AllTeamRecommendationsButton> {
            override fun createFromParcel(parcel: Parcel) = AllTeamRecommendationsButton(
                TeamDetails.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<AllTeamRecommendationsButton?>(size)
        }
    }

    /**
     * Holds a single broker key string.
     */
    data class ViewBrokerAgents(
        val brokerKey: String
    ) : DetailsButton(R.layout.li_details_view_broker_agents) {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(brokerKey)
        }

        companion object CREATOR : Creator<ViewBrokerAgents> {
            override fun createFromParcel(parcel: Parcel) = ViewBrokerAgents(
                parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<ViewBrokerAgents?>(size)
        }
    }

    data class ViewBrokerNeighborhoods(
        val brokerKey: String,
        val brokerName: String,
        val isSold: Boolean
    ) : DetailsButton(R.layout.li_details_view_broker_neighborhoods) {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(brokerKey)
            out.writeString(brokerName)
            // The Boolean is stored as an int, 1 for true and 0 for false. The reader treats any
            // non-zero value as true, so 1 reads back as true.
            out.writeInt(if (isSold) 1 else 0)
        }

        companion object CREATOR : Creator<ViewBrokerNeighborhoods> {
            /**
             * Kotlin evaluates named arguments in the order they are written here, so the reads
             * run key, name, flag, matching the write order above.
             */
            override fun createFromParcel(parcel: Parcel) = ViewBrokerNeighborhoods(
                brokerKey = parcel.readString()!!,
                brokerName = parcel.readString()!!,
                isSold = parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<ViewBrokerNeighborhoods?>(size)
        }
    }

    data class ViewTeamAgents(
        val agents: List<Agent>
    ) : DetailsButton(R.layout.li_details_view_team_agents) {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Same count-then-elements layout as ViewDesignations. For three agents the parcel
            // holds 3 followed by each agent's fields written inline.
            out.writeInt(agents.size)
            agents.forEach { it.writeToParcel(out, flags) }
        }

        companion object CREATOR : Creator<ViewTeamAgents> {
            /**
             * Each Agent.CREATOR call consumes one agent's inline fields. A count of 0 gives an
             * empty list, and so would any negative count, since the range is then empty.
             */
            override fun createFromParcel(parcel: Parcel) = ViewTeamAgents(
                (0 until parcel.readInt()).map {
                    Agent.CREATOR.createFromParcel(parcel)
                }
            )

            override fun newArray(size: Int) = arrayOfNulls<ViewTeamAgents?>(size)
        }
    }
}
