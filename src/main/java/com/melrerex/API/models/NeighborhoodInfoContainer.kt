/*
 * Converts a neighborhood-info JSON payload, parsed by Gson through the SerializedName keys, into
 * the app's NeighborhoodInfo model. Every wire field is nullable, so a missing key or a JSON null
 * still parses, and nulls are replaced with defaults only during conversion. Control flows from
 * toNeighborhoodInfo into TabsContainer.toTabs, which calls each per-tab container's converter.
 * All seven tab converters build the same TabDetails shape: strings fall back to empty, numbers
 * parsed from strings fall back to zero, and detail rows are sorted numerically before mapping.
 * Every tab container decodes its "details" rows with the nested DetailContainer class from
 * HighriseContainer.
 */
package com.melrerex.API.models

import com.google.gson.annotations.SerializedName

import com.melrerex.parseUri

/**
 * Top-level Gson target, so each property must stay nullable because Gson can leave fields null
 * even when Kotlin types say otherwise.
 */
data class NeighborhoodInfoContainer(
	@SerializedName("harid") val harid: String?,
	@SerializedName("show") val show: Boolean?,
	@SerializedName("status") val status: String?,
	@SerializedName("tabs") val tabsContainer: TabsContainer?,
) {

	/**
	 * A null harid or status becomes "" and a null show becomes false, but tabs stays null when
	 * the "tabs" object is absent, so consumers must still null-check tabs.
	 */
	fun toNeighborhoodInfo() = NeighborhoodInfo(
		harid = harid ?: "",
		show = show ?: false,
		status = status ?: "",
		tabs = tabsContainer?.toTabs()
	)

	/**
	 * Each JSON key maps to one tab, and any of them may be missing from the payload, which leaves
	 * that property null.
	 */
	data class TabsContainer(
		@SerializedName("city") val cityContainer: CityContainer?,
		@SerializedName("gma") val gmaContainer: GmaContainer?,
		@SerializedName("highrise") val highriseContainer: HighriseContainer?,
		@SerializedName("mpc") val mpcContainer: MpcContainer?,
		@SerializedName("neighborhood") val neighborhood: NeighborhoodContainer?,
		@SerializedName("subdivision") val subdivisionContainer: SubdivisionContainer?,
		@SerializedName("zip") val zipContainer: ZipContainer?,
	) {

		// Per tab, a missing container yields a null tab rather than an empty TabDetails, so one
		// absent tab does not affect the others.
		fun toTabs() = NeighborhoodInfo.Tabs(
			city = cityContainer?.toCity(),
			gma = gmaContainer?.toGma(),
			highrise = highriseContainer?.toHighrise(),
			mpc = mpcContainer?.toMpc(),
			neighborhood = neighborhood?.toNeighborhood(),
			subdivision = subdivisionContainer?.toSubdivision(),
			zip = zipContainer?.toZip(),
		)

		// The ratings and review counts arrive as strings, not JSON numbers, and are parsed during
		// conversion.
		data class HighriseContainer(
			@SerializedName("photo_url") val photoUrl: String?,
			@SerializedName("name") val name: String?,
			@SerializedName("avg_rating") val avgRating: String?,
			@SerializedName("total_reviews") val totalReviews: String?,
			@SerializedName("description") val description: String?,
			@SerializedName("media_type") val mediaType: String?,
			@SerializedName("media_url") val mediaUrl: String?,
			@SerializedName("detail_url") val detailUrl: String?,
			@SerializedName("tagline") val tagline: String?,
			@SerializedName("map_attribution") val mapAttribution: String?,
			@SerializedName("highlights") val highlights: List<String?>?,
			@SerializedName("details") val detailContainers: List<DetailContainer>?,
		) {

			// avgRating "4.5" gives 4.5F, while "n/a" or null gives 0F; totalReviews "12" gives
			// 12, but "12.0" fails toIntOrNull and gives 0. Detail rows are sorted by numeric
			// SortOrder, so "9" comes before "10" rather than after as a string sort would place
			// it. A row whose SortOrder is missing or non-numeric maps to null, and sortedBy
			// places nulls first. Because the sort is stable, equal keys keep their JSON order.
			// The sort runs before toListingDetailsItem because the resulting ListingDetailsItem
			// no longer carries the order. A null entry inside highlights becomes "" instead of
			// being dropped, so the list length matches the payload.
			fun toHighrise() = NeighborhoodInfo.Tabs.TabDetails(
				title = name ?: "",
				avgRating = avgRating?.toFloatOrNull() ?: 0F,
				totalReviews = totalReviews?.toIntOrNull() ?: 0,
				description = description ?: "",
				mediaType = mediaType ?: "",
				mediaUrl = mediaUrl.parseUri(),
				detailUrl = detailUrl.parseUri(),
				tagLine = tagline ?: "",
				mapAttribution = mapAttribution ?: "",
				detailItems = detailContainers
					?.sortedBy { it.sortOrder?.toIntOrNull() }
					?.map { it.toListingDetailsItem() } ?: emptyList(),
				highlights = highlights?.map { it ?: "" } ?: emptyList()
			)

			// Every tab type shares this row shape, and its JSON keys are capitalized, unlike the
			// snake_case keys elsewhere in the payload. SortOrder is kept as a string and is only
			// interpreted by the sort in each tab converter.
			data class DetailContainer(
				@SerializedName("Caption") val caption: String?,
				@SerializedName("SortOrder") val sortOrder: String?,
				@SerializedName("Value") val value: String?
			) {

				// A missing Caption or Value becomes "", so a row is still produced and displayed
				// even when it has no content.
				fun toListingDetailsItem() = ListingDetailsItem(
					key = caption ?: "",
					value = value ?: ""
				)
			}
		}

		// The JSON has the same shape as HighriseContainer plus an id, and it reuses
		// HighriseContainer's DetailContainer for its rows.
		data class MpcContainer(
			@SerializedName("id") val id: String?,
			@SerializedName("photo_url") val photoUrl: String?,
			@SerializedName("name") val name: String?,
			@SerializedName("avg_rating") val avgRating: String?,
			@SerializedName("total_reviews") val totalReviews: String?,
			@SerializedName("description") val description: String?,
			@SerializedName("media_type") val mediaType: String?,
			@SerializedName("media_url") val mediaUrl: String?,
			@SerializedName("detail_url") val detailUrl: String?,
			@SerializedName("tagline") val tagline: String?,
			@SerializedName("map_attribution") val mapAttribution: String?,
			@SerializedName("highlights") val highlights: List<String?>?,
			@SerializedName("details") val detailContainers: List<HighriseContainer.DetailContainer>?,
			) {

			/**
			 * Follows the same defaulting rules as toHighrise, including the null-first numeric
			 * sort of the detail rows and the "" replacement for null highlights.
			 */
			fun toMpc() = NeighborhoodInfo.Tabs.TabDetails(
				title = name ?: "",
				avgRating = avgRating?.toFloatOrNull() ?: 0F,
				totalReviews = totalReviews?.toIntOrNull() ?: 0,
				description = description ?: "",
				mediaType = mediaType ?: "",
				mediaUrl = mediaUrl.parseUri(),
				detailUrl = detailUrl.parseUri(),
				tagLine = tagline ?: "",
				mapAttribution = mapAttribution ?: "",
				detailItems = detailContainers
					?.sortedBy { it.sortOrder?.toIntOrNull() }
					?.map { it.toListingDetailsItem() } ?: emptyList(),
				highlights = highlights?.map { it ?: "" } ?: emptyList()
			)
		}

		// Unlike the other tabs, this one has no name field, so the ZIP code string serves as the
		// tab's identity.
		data class ZipContainer(
			@SerializedName("map_url") val mapUrl: String?,
			@SerializedName("zip_code") val zipCode: String?,
			@SerializedName("avg_rating") val avgRating: String?,
			@SerializedName("total_reviews") val totalReviews: String?,
			@SerializedName("description") val description: String?,
			@SerializedName("media_type") val mediaType: String?,
			@SerializedName("media_url") val mediaUrl: String?,
			@SerializedName("detail_url") val detailUrl: String?,
			@SerializedName("tagline") val tagline: String?,
			@SerializedName("map_attribution") val mapAttribution: String?,
			@SerializedName("highlights") val highlights: List<String?>?,
			@SerializedName("details") val detailContainers: List<HighriseContainer.DetailContainer>?,
			) {

			/**
			 * The title comes from zipCode, so a payload missing "zip_code" produces an empty
			 * title. The other fields follow the same defaulting and sorting rules as the other
			 * tabs.
			 */
			fun toZip() = NeighborhoodInfo.Tabs.TabDetails(
				title = zipCode ?: "",
				avgRating = avgRating?.toFloatOrNull() ?: 0F,
				totalReviews = totalReviews?.toIntOrNull() ?: 0,
				description = description ?: "",
				mediaType = mediaType ?: "",
				mediaUrl = mediaUrl.parseUri(),
				detailUrl = detailUrl.parseUri(),
				tagLine = tagline ?: "",
				mapAttribution = mapAttribution ?: "",
				detailItems = detailContainers
					?.sortedBy { it.sortOrder?.toIntOrNull() }
					?.map { it.toListingDetailsItem() } ?: emptyList(),
				highlights = highlights?.map { it ?: "" } ?: emptyList()
			)
		}

		// Has the same field set as HighriseContainer, and the rows are decoded by the shared
		// DetailContainer.
		data class GmaContainer(
			@SerializedName("photo_url") val photoUrl: String?,
			@SerializedName("name") val name: String?,
			@SerializedName("avg_rating") val avgRating: String?,
			@SerializedName("total_reviews") val totalReviews: String?,
			@SerializedName("description") val description: String?,
			@SerializedName("media_type") val mediaType: String?,
			@SerializedName("media_url") val mediaUrl: String?,
			@SerializedName("detail_url") val detailUrl: String?,
			@SerializedName("tagline") val tagline: String?,
			@SerializedName("map_attribution") val mapAttribution: String?,
			@SerializedName("highlights") val highlights: List<String?>?,
			@SerializedName("details") val detailContainers: List<HighriseContainer.DetailContainer>?,
			) {

			/**
			 * Conversion is identical to toHighrise. mediaUrl and detailUrl are passed to parseUri
			 * still nullable, so how null is handled is decided there.
			 */
			fun toGma() = NeighborhoodInfo.Tabs.TabDetails(
				title = name ?: "",
				avgRating = avgRating?.toFloatOrNull() ?: 0F,
				totalReviews = totalReviews?.toIntOrNull() ?: 0,
				description = description ?: "",
				mediaType = mediaType ?: "",
				mediaUrl = mediaUrl.parseUri(),
				detailUrl = detailUrl.parseUri(),
				tagLine = tagline ?: "",
				mapAttribution = mapAttribution ?: "",
				detailItems = detailContainers
					?.sortedBy { it.sortOrder?.toIntOrNull() }
					?.map { it.toListingDetailsItem() } ?: emptyList(),
				highlights = highlights?.map { it ?: "" } ?: emptyList()
			)
		}

		// This is the only tab container that reads a "disclaimer" key.
		data class SubdivisionContainer(
			@SerializedName("map_url") val mapUrl: String?,
			@SerializedName("name") val name: String?,
			@SerializedName("avg_rating") val avgRating: String?,
			@SerializedName("total_reviews") val totalReviews: String?,
			@SerializedName("description") val description: String?,
			@SerializedName("media_type") val mediaType: String?,
			@SerializedName("media_url") val mediaUrl: String?,
			@SerializedName("detail_url") val detailUrl: String?,
			@SerializedName("tagline") val tagline: String?,
			@SerializedName("map_attribution") val mapAttribution: String?,
			@SerializedName("disclaimer") val disclaimer: String?,
			@SerializedName("highlights") val highlights: List<String?>?,
			@SerializedName("details") val detailContainers: List<HighriseContainer.DetailContainer>?,
			) {

			/**
			 * This is the only converter that passes disclaimer, with a null value mapped to "".
			 * The other tabs leave that TabDetails argument unset.
			 */
			fun toSubdivision() = NeighborhoodInfo.Tabs.TabDetails(
				title = name ?: "",
				avgRating = avgRating?.toFloatOrNull() ?: 0F,
				totalReviews = totalReviews?.toIntOrNull() ?: 0,
				description = description ?: "",
				mediaType = mediaType ?: "",
				mediaUrl = mediaUrl.parseUri(),
				detailUrl = detailUrl.parseUri(),
				tagLine = tagline ?: "",
				mapAttribution = mapAttribution ?: "",
				disclaimer = disclaimer ?: "",
				detailItems = detailContainers
					?.sortedBy { it.sortOrder?.toIntOrNull() }
					?.map { it.toListingDetailsItem() } ?: emptyList(),
				highlights = highlights?.map { it ?: "" } ?: emptyList()
			)
		}

		// Decodes the "neighborhood" tab, and its property name has no Container suffix, unlike
		// its sibling properties.
		data class NeighborhoodContainer(
			@SerializedName("map_url") val mapUrl: String?,
			@SerializedName("name") val name: String?,
			@SerializedName("avg_rating") val avgRating: String?,
			@SerializedName("total_reviews") val totalReviews: String?,
			@SerializedName("description") val description: String?,
			@SerializedName("media_type") val mediaType: String?,
			@SerializedName("media_url") val mediaUrl: String?,
			@SerializedName("detail_url") val detailUrl: String?,
			@SerializedName("tagline") val tagline: String?,
			@SerializedName("map_attribution") val mapAttribution: String?,
			@SerializedName("highlights") val highlights: List<String?>?,
			@SerializedName("details") val detailContainers: List<HighriseContainer.DetailContainer>?,
			) {

			/**
			 * Uses the same defaulting as the other tabs: an empty title for a missing name, 0F
			 * and 0 for unparsable numbers, and sorted detail rows.
			 */
			fun toNeighborhood() = NeighborhoodInfo.Tabs.TabDetails(
				title = name ?: "",
				avgRating = avgRating?.toFloatOrNull() ?: 0F,
				totalReviews = totalReviews?.toIntOrNull() ?: 0,
				description = description ?: "",
				mediaType = mediaType ?: "",
				mediaUrl = mediaUrl.parseUri(),
				detailUrl = detailUrl.parseUri(),
				tagLine = tagline ?: "",
				mapAttribution = mapAttribution ?: "",
				detailItems = detailContainers
					?.sortedBy { it.sortOrder?.toIntOrNull() }
					?.map { it.toListingDetailsItem() } ?: emptyList(),
				highlights = highlights?.map { it ?: "" } ?: emptyList()
			)
		}

		// Has the smallest field set of the tab containers, with only the fields that its
		// converter passes into TabDetails.
		data class CityContainer(
			@SerializedName("name") val name: String?,
			@SerializedName("avg_rating") val avgRating: String?,
			@SerializedName("total_reviews") val totalReviews: String?,
			@SerializedName("description") val description: String?,
			@SerializedName("media_type") val mediaType: String?,
			@SerializedName("media_url") val mediaUrl: String?,
			@SerializedName("detail_url") val detailUrl: String?,
			@SerializedName("tagline") val tagline: String?,
			@SerializedName("map_attribution") val mapAttribution: String?,
			@SerializedName("highlights") val highlights: List<String?>?,
			@SerializedName("details") val detailContainers: List<HighriseContainer.DetailContainer>?,
			) {

			/**
			 * Ends the chain of per-tab converters and applies the same null-first numeric sort to
			 * details, so rows with a missing or non-numeric SortOrder appear at the top.
			 */
			fun toCity() = NeighborhoodInfo.Tabs.TabDetails(
				title = name ?: "",
				avgRating = avgRating?.toFloatOrNull() ?: 0F,
				totalReviews = totalReviews?.toIntOrNull() ?: 0,
				description = description ?: "",
				mediaType = mediaType ?: "",
				mediaUrl = mediaUrl.parseUri(),
				detailUrl = detailUrl.parseUri(),
				tagLine = tagline ?: "",
				mapAttribution = mapAttribution ?: "",
				detailItems = detailContainers
					?.sortedBy { it.sortOrder?.toIntOrNull() }
					?.map { it.toListingDetailsItem() } ?: emptyList(),
				highlights = highlights?.map { it ?: "" } ?: emptyList()
			)
		}
	}
}
