package com.melrerex.API.models

import S5.c_2

import com.melrerex.parseUri

/**
 * Every field is nullable so that a missing or null key in the response still parses. The
 * conversion functions below replace each null with "", false, 0 or an empty list.
 */
data class NeighborhoodInfoContainer(
	@c_2("harid") val harid: String?,
	@c_2("show") val show: Boolean?,
	@c_2("status") val status: String?,
	@c_2("tabs") val tabsContainer: TabsContainer?,
) {

	/**
	 * Only the tabs stay nullable here. A response with no "tabs" object gives null tabs, not an
	 * empty Tabs.
	 */
	fun toNeighborhoodInfo() = NeighborhoodInfo(
		harid = harid ?: "",
		show = show ?: false,
		status = status ?: "",
		tabs = tabsContainer?.toTabs()
	)

	/**
	 * Each tab is optional on its own. A missing key leaves that tab null in Tabs and has no
	 * effect on the others.
	 */
	data class TabsContainer(
		@c_2("city") val cityContainer: CityContainer?,
		@c_2("gma") val gmaContainer: GmaContainer?,
		@c_2("highrise") val highriseContainer: HighriseContainer?,
		@c_2("mpc") val mpcContainer: MpcContainer?,
		@c_2("neighborhood") val neighborhood: NeighborhoodContainer?,
		@c_2("subdivision") val subdivisionContainer: SubdivisionContainer?,
		@c_2("zip") val zipContainer: ZipContainer?,
	) {

		// An absent tab maps to null, never to a TabDetails filled with defaults.
		fun toTabs() = NeighborhoodInfo.Tabs(
			city = cityContainer?.toCity(),
			gma = gmaContainer?.toGma(),
			highrise = highriseContainer?.toHighrise(),
			mpc = mpcContainer?.toMpc(),
			neighborhood = neighborhood?.toNeighborhood(),
			subdivision = subdivisionContainer?.toSubdivision(),
			zip = zipContainer?.toZip(),
		)

		data class HighriseContainer(
			@c_2("photo_url") val photoUrl: String?,
			@c_2("name") val name: String?,
			@c_2("avg_rating") val avgRating: String?,
			@c_2("total_reviews") val totalReviews: String?,
			@c_2("description") val description: String?,
			@c_2("media_type") val mediaType: String?,
			@c_2("media_url") val mediaUrl: String?,
			@c_2("detail_url") val detailUrl: String?,
			@c_2("tagline") val tagline: String?,
			@c_2("map_attribution") val mapAttribution: String?,
			@c_2("highlights") val highlights: List<String?>?,
			@c_2("details") val detailContainers: List<DetailContainer>?,
		) {

			// Ratings and counts arrive as strings. Unparseable text falls back to zero: "4.5"
			// gives 4.5F, "n/a" gives 0F, and "1,234" gives 0 because toIntOrNull does not accept
			// separators. A count past Int range also gives 0.
			fun toHighrise() = NeighborhoodInfo.Tabs.TabDetails(
				name = name ?: "",
				avgRating = avgRating?.toFloatOrNull() ?: 0F,
				totalReviews = totalReviews?.toIntOrNull() ?: 0,
				description = description ?: "",
				mediaType = mediaType ?: "",
				mediaUrl = mediaUrl.parseUri(),
				detailUri = detailUrl.parseUri(),
				tagline = tagline ?: "",
				mapAttribution = mapAttribution ?: "",
				details = detailContainers
					?.sortedBy { it.sortOrder }
					?.map { it.toListingDetailsItem() } ?: emptyList(),
				highlights = highlights?.map { it ?: "" } ?: emptyList()
			)

			// This type is shared by every tab container. Its keys are capitalised, unlike the
			// rest of the payload, so they must match the response exactly.
			data class DetailContainer(
				@c_2("Caption") val caption: String?,
				@c_2("SortOrder") val sortOrder: String?,
				@c_2("Value") val value: String?
			) {

				// Caption becomes the key. A detail missing either part still yields an item,
				// holding "".
				fun toListingDetailsItem() = ListingDetailsItem(
					key = caption ?: "",
					value = value ?: ""
				)
			}
		}

		data class MpcContainer(
			@c_2("id") val id: String?,
			@c_2("photo_url") val photoUrl: String?,
			@c_2("name") val name: String?,
			@c_2("avg_rating") val avgRating: String?,
			@c_2("total_reviews") val totalReviews: String?,
			@c_2("description") val description: String?,
			@c_2("media_type") val mediaType: String?,
			@c_2("media_url") val mediaUrl: String?,
			@c_2("detail_url") val detailUrl: String?,
			@c_2("tagline") val tagline: String?,
			@c_2("map_attribution") val mapAttribution: String?,
			@c_2("highlights") val highlights: List<String?>?,
			@c_2("details") val detailContainers: List<HighriseContainer.DetailContainer>?,
			) {

			/**
			 * This mapping is the same as toHighrise. Any change to the parsing or sorting rules
			 * needs to be made in every tab's mapping to keep the tabs consistent.
			 */
			fun toMpc() = NeighborhoodInfo.Tabs.TabDetails(
				name = name ?: "",
				avgRating = avgRating?.toFloatOrNull() ?: 0F,
				totalReviews = totalReviews?.toIntOrNull() ?: 0,
				description = description ?: "",
				mediaType = mediaType ?: "",
				mediaUrl = mediaUrl.parseUri(),
				detailUri = detailUrl.parseUri(),
				tagline = tagline ?: "",
				mapAttribution = mapAttribution ?: "",
				details = detailContainers
					?.sortedBy { it.sortOrder }
					?.map { it.toListingDetailsItem() } ?: emptyList(),
				highlights = highlights?.map { it ?: "" } ?: emptyList()
			)
		}

		data class ZipContainer(
			@c_2("map_url") val mapUrl: String?,
			@c_2("zip_code") val zipCode: String?,
			@c_2("avg_rating") val avgRating: String?,
			@c_2("total_reviews") val totalReviews: String?,
			@c_2("description") val description: String?,
			@c_2("media_type") val mediaType: String?,
			@c_2("media_url") val mediaUrl: String?,
			@c_2("detail_url") val detailUrl: String?,
			@c_2("tagline") val tagline: String?,
			@c_2("map_attribution") val mapAttribution: String?,
			@c_2("highlights") val highlights: List<String?>?,
			@c_2("details") val detailContainers: List<HighriseContainer.DetailContainer>?,
			) {

			/**
			 * This tab has no name field, so the zip code fills the name slot. A missing zip_code
			 * gives an empty name.
			 */
			fun toZip() = NeighborhoodInfo.Tabs.TabDetails(
				name = zipCode ?: "",
				avgRating = avgRating?.toFloatOrNull() ?: 0F,
				totalReviews = totalReviews?.toIntOrNull() ?: 0,
				description = description ?: "",
				mediaType = mediaType ?: "",
				mediaUrl = mediaUrl.parseUri(),
				detailUri = detailUrl.parseUri(),
				tagline = tagline ?: "",
				mapAttribution = mapAttribution ?: "",
				details = detailContainers
					?.sortedBy { it.sortOrder }
					?.map { it.toListingDetailsItem() } ?: emptyList(),
				highlights = highlights?.map { it ?: "" } ?: emptyList()
			)
		}

		data class GmaContainer(
			@c_2("photo_url") val photoUrl: String?,
			@c_2("name") val name: String?,
			@c_2("avg_rating") val avgRating: String?,
			@c_2("total_reviews") val totalReviews: String?,
			@c_2("description") val description: String?,
			@c_2("media_type") val mediaType: String?,
			@c_2("media_url") val mediaUrl: String?,
			@c_2("detail_url") val detailUrl: String?,
			@c_2("tagline") val tagline: String?,
			@c_2("map_attribution") val mapAttribution: String?,
			@c_2("highlights") val highlights: List<String?>?,
			@c_2("details") val detailContainers: List<HighriseContainer.DetailContainer>?,
			) {

			fun toGma() = NeighborhoodInfo.Tabs.TabDetails(
				name = name ?: "",
				avgRating = avgRating?.toFloatOrNull() ?: 0F,
				totalReviews = totalReviews?.toIntOrNull() ?: 0,
				description = description ?: "",
				mediaType = mediaType ?: "",
				mediaUrl = mediaUrl.parseUri(),
				detailUri = detailUrl.parseUri(),
				tagline = tagline ?: "",
				mapAttribution = mapAttribution ?: "",
				details = detailContainers
					?.sortedBy { it.sortOrder }
					?.map { it.toListingDetailsItem() } ?: emptyList(),
				highlights = highlights?.map { it ?: "" } ?: emptyList()
			)
		}

		data class SubdivisionContainer(
			@c_2("map_url") val mapUrl: String?,
			@c_2("name") val name: String?,
			@c_2("avg_rating") val avgRating: String?,
			@c_2("total_reviews") val totalReviews: String?,
			@c_2("description") val description: String?,
			@c_2("media_type") val mediaType: String?,
			@c_2("media_url") val mediaUrl: String?,
			@c_2("detail_url") val detailUrl: String?,
			@c_2("tagline") val tagline: String?,
			@c_2("map_attribution") val mapAttribution: String?,
			@c_2("disclaimer") val disclaimer: String?,
			@c_2("highlights") val highlights: List<String?>?,
			@c_2("details") val detailContainers: List<HighriseContainer.DetailContainer>?,
			) {

			/**
			 * This is the only tab that reads a disclaimer. Null becomes "". The other fields
			 * follow the same rules as toHighrise.
			 */
			fun toSubdivision() = NeighborhoodInfo.Tabs.TabDetails(
				name = name ?: "",
				avgRating = avgRating?.toFloatOrNull() ?: 0F,
				totalReviews = totalReviews?.toIntOrNull() ?: 0,
				description = description ?: "",
				mediaType = mediaType ?: "",
				mediaUrl = mediaUrl.parseUri(),
				detailUri = detailUrl.parseUri(),
				tagline = tagline ?: "",
				mapAttribution = mapAttribution ?: "",
				disclaimer = disclaimer ?: "",
				details = detailContainers
					?.sortedBy { it.sortOrder }
					?.map { it.toListingDetailsItem() } ?: emptyList(),
				highlights = highlights?.map { it ?: "" } ?: emptyList()
			)
		}

		data class NeighborhoodContainer(
			@c_2("map_url") val mapUrl: String?,
			@c_2("name") val name: String?,
			@c_2("avg_rating") val avgRating: String?,
			@c_2("total_reviews") val totalReviews: String?,
			@c_2("description") val description: String?,
			@c_2("media_type") val mediaType: String?,
			@c_2("media_url") val mediaUrl: String?,
			@c_2("detail_url") val detailUrl: String?,
			@c_2("tagline") val tagline: String?,
			@c_2("map_attribution") val mapAttribution: String?,
			@c_2("highlights") val highlights: List<String?>?,
			@c_2("details") val detailContainers: List<HighriseContainer.DetailContainer>?,
			) {

			fun toNeighborhood() = NeighborhoodInfo.Tabs.TabDetails(
				name = name ?: "",
				avgRating = avgRating?.toFloatOrNull() ?: 0F,
				totalReviews = totalReviews?.toIntOrNull() ?: 0,
				description = description ?: "",
				mediaType = mediaType ?: "",
				mediaUrl = mediaUrl.parseUri(),
				detailUri = detailUrl.parseUri(),
				tagline = tagline ?: "",
				mapAttribution = mapAttribution ?: "",
				details = detailContainers
					?.sortedBy { it.sortOrder }
					?.map { it.toListingDetailsItem() } ?: emptyList(),
				highlights = highlights?.map { it ?: "" } ?: emptyList()
			)
		}

		data class CityContainer(
			@c_2("name") val name: String?,
			@c_2("avg_rating") val avgRating: String?,
			@c_2("total_reviews") val totalReviews: String?,
			@c_2("description") val description: String?,
			@c_2("media_type") val mediaType: String?,
			@c_2("media_url") val mediaUrl: String?,
			@c_2("detail_url") val detailUrl: String?,
			@c_2("tagline") val tagline: String?,
			@c_2("map_attribution") val mapAttribution: String?,
			@c_2("highlights") val highlights: List<String?>?,
			@c_2("details") val detailContainers: List<HighriseContainer.DetailContainer>?,
			) {

			fun toCity() = NeighborhoodInfo.Tabs.TabDetails(
				name = name ?: "",
				avgRating = avgRating?.toFloatOrNull() ?: 0F,
				totalReviews = totalReviews?.toIntOrNull() ?: 0,
				description = description ?: "",
				mediaType = mediaType ?: "",
				mediaUrl = mediaUrl.parseUri(),
				detailUri = detailUrl.parseUri(),
				tagline = tagline ?: "",
				mapAttribution = mapAttribution ?: "",
				details = detailContainers
					?.sortedBy { it.sortOrder }
					?.map { it.toListingDetailsItem() } ?: emptyList(),
				highlights = highlights?.map { it ?: "" } ?: emptyList()
			)
		}
	}
}
