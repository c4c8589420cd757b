/*
 * Converts the Gson-parsed "agentview" JSON object into a ListingAgentView. The outer container
 * only unwraps that object. InnerContainer.toListingAgentView converts each nested container
 * (links, edit options, car mode, MLS data, AVM entries) through its own conversion method and
 * fills gaps with defaults. The caller's isRental flag reaches only the MLS data. Expiry dates are
 * parsed with one formatter kept in the companion object.
 */
package com.melrerex.API.models

import com.google.gson.annotations.SerializedName
import com.melrerex.ViewUtils
import com.melrerex.ui.listing_details.mls_edit.ListingMlsDataContainer
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException
import timber.log.Timber
import java.util.Locale

/**
 * Holds the single "agentview" object and hands conversion straight to InnerContainer.
 */
data class ListingAgentViewContainer(
        @SerializedName("agentview")
        val innerContainer: InnerContainer
) {

    /**
     * The isRental flag is passed through unchanged; null leaves the MLS data's own value in
     * place.
     */
    fun toListingAgentView(isRental: Boolean?): ListingAgentView {
        return innerContainer.toListingAgentView(isRental)
    }

    data class InnerContainer(
            @SerializedName("daysonmarket")
            val doh: String?,
            @SerializedName("owner")
            val ownerName: String?,
            @SerializedName("directions")
            val directions: String?,
            @SerializedName("agentremarks")
            val agentRemarks: String?,
            @SerializedName("showinginstruction")
            val showingInstructions: String?,
            @SerializedName("appointmentnumber")
            val appointmentNumber: String?,
            @SerializedName("appointmentsource")
            val appointmentSource: String?,
            @SerializedName("expiredate")
            val expireDateString: String?,
            @SerializedName("extra")
            val extra: LinkedHashMap<String, ListingExtraSectionContainer>,
            @SerializedName("links")
            val linksContainer: LinksContainer,
            @SerializedName("edit_options")
            val editListingLinksContainer: List<LinkContainer>?,
            @SerializedName("carmode")
            val carModeContainer: CarModeContainer?,
            @SerializedName("matrix_data")
            val mlsDataContainer: ListingMlsDataContainer?,
            @SerializedName("avm")
            val avmContainers: List<AvmDataContainer>?,
    ) {
        /**
         * Each nested container is converted on its own, and no step reads another step's result.
         */
        fun toListingAgentView(isRental: Boolean?): ListingAgentView {
            // A null or blank string gives null without parsing. A value that does not parse as
            // yyyy-MM-dd is logged through Timber and also becomes null, so a bad date never fails
            // the whole conversion.
            val expireDate = try {
                if (expireDateString?.isNotBlank() == true) LocalDate.parse(expireDateString,
                        expireDateFormatter) else null
            } catch (e: DateTimeParseException) {
                Timber.e(e)
                null
            }

            // Because extra is a LinkedHashMap, its entries keep the order Gson read them in from
            // the JSON.
            val listingDetailsSections = extra.listingExtraToListingDetailsItemSections()

            val links = linksContainer.toLinks()

            // A missing edit_options array gives an empty list. sortedBy is stable, so links with
            // equal order values keep their JSON order.
            val listingEditLinks = editListingLinksContainer.orEmpty().map { container ->
                container.toLink()
            }.sortedBy { link -> link.order }

            val carMode = carModeContainer?.toCarMode()

            // Stays null when matrix_data is absent. Otherwise the caller's flag fills the one
            // field the MLS data leaves unset (isRental); a null flag keeps it unset.
            val mlsData = mlsDataContainer?.toListingMlsData()?.let { data ->
                if (isRental != null) data.copy(isRental = isRental) else data
            }
            // A missing avm array gives an empty list rather than null.
            val avmData = avmContainers.orEmpty().map { it.toAvmData() }

            // Days on market falls back to 0 when it is missing or not a whole number, for example
            // "12" gives 12 but "12.5" gives 0.
            return ListingAgentView(
                    doh = doh?.toIntOrNull() ?: 0,
                    ownerName = ViewUtils.nullToEmpty(ownerName),
                    directions = ViewUtils.nullToEmpty(directions),
                    agentRemarks = ViewUtils.nullToEmpty(agentRemarks),
                    showingInstructions = ViewUtils.nullToEmpty(showingInstructions),
                    appointmentNumber = ViewUtils.nullToEmpty(appointmentNumber),
                    appointmentSource = ViewUtils.nullToEmpty(appointmentSource),
                    expireDate = expireDate,
                    extraDetailsItemSections = listingDetailsSections,
                    links = links,
                    editListingLinks = listingEditLinks,
                    carMode = carMode,
                    mlsData = mlsData,
                    avm = avmData,
            )
        }

        data class LinksContainer(
                @SerializedName("tempo")
                val tempoLinks: List<LinkContainer>?,
                @SerializedName("har")
                val harLinks: List<LinkContainer>?,
        ) {
            /**
             * Tempo links keep their JSON order and come first. HAR links are sorted by order and
             * appended after them. For example, tempo orders [5] and HAR orders [3, 1] give [5, 1,
             * 3].
             */
            fun toLinks(): List<ListingAgentView.Link> {
                val tempo = tempoLinks.orEmpty().map { it.toLink() }
                val har = harLinks.orEmpty().map { it.toLink() }.sortedBy { it.order }
                return tempo + har
            }
        }

        /**
         * For active and showprint, only the value 1 counts as true; 0, 2 or any other number maps
         * to false.
         */
        data class LinkContainer(
                @SerializedName("short-title")
                val shortTitle: String?,
                @SerializedName("displaytext")
                val text: String?,
                @SerializedName("active")
                val active: Int,
                @SerializedName("url")
                val urlString: String?,
                @SerializedName("showprint")
                val canPrint: Int,
                @SerializedName("order")
                val order: Int,
                @SerializedName("custom_headers")
                val headers: HashMap<String, String>?
        ) {
            /**
             * The short title is uppercased with Locale.US so the result does not change with the
             * device language. Of the custom headers, only user_agent is carried over; the others
             * are dropped.
             */
            fun toLink(): ListingAgentView.Link {
                return ListingAgentView.Link(shortTitle.orEmpty().uppercase(Locale.US),
                        text.orEmpty(),
                        active == 1,
                        ViewUtils.parseUri(urlString),
                        canPrint == 1,
                        order,
                        headers?.get("user_agent")
                )
            }
        }

        data class CarModeContainer(
                @SerializedName("agent_remarks")
                val agentRemarks: String?,
                @SerializedName("showing_information")
                val showingInformation: String?,
                @SerializedName("other_information")
                val otherInformation: String?,
        ) {
            /**
             * Missing text fields become empty strings, so CarMode always receives non-null text.
             */
            fun toCarMode(): ListingAgentView.CarMode = ListingAgentView.CarMode(agentRemarks.orEmpty(),
                    showingInformation.orEmpty(),
                    otherInformation.orEmpty())
        }

        companion object {
            /**
             * DateTimeFormatter is immutable, so this one instance is shared by every conversion.
             */
            private val expireDateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd",
                    Locale.US)
        }
    }
}
