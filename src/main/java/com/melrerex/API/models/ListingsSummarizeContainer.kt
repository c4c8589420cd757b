/*
 * Converts the nullable Gson model into a non-null ListingsSummarize, turning missing maps into
 * empty maps and a missing summary into Summary("").
 */
package com.melrerex.API.models

import com.google.gson.annotations.SerializedName

data class ListingsSummarizeContainer(
	@SerializedName("aggregates")
	val aggregates: Map<String, Map<String, AggregateSectionContainer?>>?,
	@SerializedName("summary")
	val summary: SummaryContainer?,
	@SerializedName("headings")
	val headings: Map<String,HeadingContainer?>?
) {
	fun toListingsSummarize(): ListingsSummarize =
		ListingsSummarize(
			aggregates = aggregates?.mapValues {
				// Keys are kept; each null section becomes an AggregateSection of false flags,
				// empty strings, an empty map and a Meta of empty strings.
				it.value.mapValues { section ->
					section.value?.toAggregateSection() ?: AggregateSection(
						false,
						"",
						false,
						false,
						emptyMap(),
						"",
						"",
						Meta("","","","","",""),
						""
					)
				}
			} ?: emptyMap(),
			summary = summary?.toSummary() ?: Summary(""),
			headings = headings?.mapValues { heading ->
				heading.value?.toHeading() ?: Heading("","","")
			} ?: emptyMap()
		)
}
