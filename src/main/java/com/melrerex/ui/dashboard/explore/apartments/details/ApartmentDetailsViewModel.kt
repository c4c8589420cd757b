/*
 * Loads one apartment's details when the view model is created, using an id read from saved state,
 * and exposes the result through state as Loading, then Content or Error. The repository call runs
 * on an io thread and its result comes back on the main thread, where publishItems builds an
 * ordered list of display items from the builder methods. Some builders return nothing when their
 * source list is empty. The single disposable field holds the current request and is disposed
 * before a new load and in onCleared.
 */
package com.melrerex.ui.dashboard.explore.apartments.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.google.android.gms.maps.model.LatLng
import com.melrerex.API.models.ApartmentListingDetails
import com.melrerex.ViewUtils
import com.melrerex.Utils.AppHelpers
import com.melrerex.data.ApartmentRepository
import com.melrerex.ui.dashboard.explore.apartments.details.ApartmentDetailsItem.Button
import com.melrerex.ui.dashboard.explore.apartments.details.ApartmentDetailsItem.ListingContactInfo
import com.melrerex.ui.dashboard.explore.apartments.details.ApartmentDetailsItem.ListingDetailsList
import com.melrerex.ui.dashboard.explore.apartments.details.ApartmentDetailsItem.ListingFloorPlans
import com.melrerex.ui.dashboard.explore.apartments.details.ApartmentDetailsItem.Header
import com.melrerex.ui.dashboard.explore.apartments.details.ApartmentDetailsItem.ListingHeader
import com.melrerex.ui.dashboard.explore.apartments.details.ApartmentDetailsItem.ListingMap
import com.melrerex.ui.dashboard.explore.apartments.details.ApartmentDetailsItem.ListingNearbyApartments
import com.melrerex.ui.dashboard.explore.apartments.details.ApartmentDetailsItem.ListingOfficeHours
import com.melrerex.ui.dashboard.explore.apartments.details.ApartmentDetailsItem.ListingPetPolicy
import com.melrerex.ui.dashboard.explore.apartments.details.ApartmentDetailsItem.SchoolsDisclaimerItem
import com.melrerex.ui.dashboard.explore.apartments.details.ApartmentDetailsItem.ListingSimilarHomes
import com.melrerex.ui.dashboard.explore.apartments.details.ApartmentDetailsState.Content
import com.melrerex.ui.dashboard.explore.apartments.details.ApartmentDetailsState.Error
import com.melrerex.ui.dashboard.explore.apartments.details.ApartmentDetailsState.Loading

import com.melrerex.androidapp.R

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import javax.inject.Inject

class ApartmentDetailsViewModel @Inject constructor(
	savedStateHandle: SavedStateHandle,
	private val repository: ApartmentRepository
) : ViewModel() {
	companion object {
		/**
		 * Key under which the apartment id must be stored in the saved state; init applies !! to
		 * it, so a missing value throws while the view model is being constructed.
		 */
		const val APARTMENT_ID_KEY = "APARTMENT_ID"
	}

	private val _state = MutableLiveData<ApartmentDetailsState>()
	val state: LiveData<ApartmentDetailsState> = _state

	private var disposable: Disposable? = null

	init {
		loadApartment(savedStateHandle.get<String>(APARTMENT_ID_KEY)!!)
	}


	private fun loadApartment(id: String) {
		// Disposes any earlier subscription before it is replaced, so a stale request cannot later
		// overwrite state.
		ViewUtils.disposeSafely(disposable)
		// Set at once on the calling thread, before any result arrives, so observers see Loading
		// first.
		_state.value = Loading
		disposable = repository.getApartmentDetails(id)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(::publishItems) { error: Throwable ->
				AppHelpers.logError(error)
				// The error is logged and wrapped as-is; nothing retries, so state stays Error
				// until another load.
				_state.value = Error(error)
			}
	}

	private fun publishItems(details: ApartmentListingDetails) {
		// Argument order is display order. listOfNotNull only drops the DisclaimerItem, which is
		// null when floorUnits is empty. Each spread list adds zero or more items: for example,
		// three schools add six items (a header, the disclaimer, three schools and a button).
		val models = listOfNotNull(
			buildHeaderItem(details),
			buildFloorUnitsItem(details),
			buildPetPolicyItem(details),
			buildPlaceholderItem().takeIf { details.floorUnits.isNotEmpty() },
			buildFloorPlanItem(details),
			buildMapItem(details),
			*buildAmenitiesItems(details).toTypedArray(),
			*buildFeesItems(details).toTypedArray(),
			*buildSchoolsItems(details).toTypedArray(),
			*buildContactItems(details).toTypedArray(),
			*buildOfficeHoursItems(details).toTypedArray(),
			*buildSimilarItems(details).toTypedArray(),
			*buildNearbyItems(details).toTypedArray(),
		)

		// Content carries the raw details together with the built items.
		_state.value = Content(details, models)
	}

	private fun buildHeaderItem(details: ApartmentListingDetails) =
		ListingHeader(
			details.name,
			details.address,
			details.city,
			details.state,
			details.zip,
			details.toPhotos()
		)

	private fun buildMapItem(details: ApartmentListingDetails) =
		ListingMap(details, LatLng(details.gps.latitude, details.gps.longitude))

	/**
	 * One item per amenities group, so an empty group list adds nothing.
	 */
	private fun buildAmenitiesItems(details: ApartmentListingDetails) =
		details.amenitiesGroup.map(ApartmentDetailsItem::ListingAmenities)

	/**
	 * Always yields both entries, even when the converted lists are empty.
	 */
	private fun buildFeesItems(details: ApartmentListingDetails) = listOf(
		ListingDetailsList(R.string.feesTitle, details.fees.convertToList()),
		ListingDetailsList(R.string.otherDetailsTitle, details.general.toOtherDetails()),
	)

	/**
	 * publishItems adds this only when floorUnits is non-empty.
	 */
	private fun buildPlaceholderItem() = ApartmentDetailsItem.DisclaimerItem

	private fun buildFloorUnitsItem(details: ApartmentListingDetails) =
		ListingFloorPlans(details.floorUnits)

	private fun buildFloorPlanItem(details: ApartmentListingDetails) =
		ApartmentDetailsItem.ListingFloorPlanCard(details, details.floorUnits)

	private fun buildPetPolicyItem(details: ApartmentListingDetails) =
		ListingPetPolicy(details.catAllowed, details.dogAllowed)

	/**
	 * When there are no nearby listings, orEmpty turns the null from let into an empty list, so no
	 * header appears without content.
	 */
	private fun buildNearbyItems(details: ApartmentListingDetails) =
		details.nearbyApartments.listings.takeIf { it.isNotEmpty() }?.let {
			listOf(
				Header(R.string.nearbyApartmentsHeader),
				ListingNearbyApartments(details.nearbyApartments.listings)
			)
		}.orEmpty()

	/**
	 * Added unconditionally, with no check on officeHoursList.
	 */
	private fun buildOfficeHoursItems(details: ApartmentListingDetails) = listOf(
		Header(R.string.officeHoursHeader),
		ListingOfficeHours(R.string.officeHoursTitle, details.contact.officeHoursList)
	)

	private fun buildContactItems(details: ApartmentListingDetails) = listOf(
		Header(R.string.contactHeader),
		ListingContactInfo(details.contact)
	)

	private fun buildSchoolsItems(details: ApartmentListingDetails): List<ApartmentDetailsItem> {
		// With no schools the whole section, including its header and button, is left out.
		val schools = details.schools.takeIf { it.isNotEmpty() } ?: return emptyList()
		return listOf(
			Header(R.string.schoolsHeader),
			SchoolsDisclaimerItem,
			*schools.map(ApartmentDetailsItem::ListingSchool).toTypedArray(),
			Button(R.string.schoolsButtonLabel, details),
		)
	}

	/**
	 * Same pattern as the nearby section, but it checks allListings and passes those same listings
	 * on.
	 */
	private fun buildSimilarItems(details: ApartmentListingDetails) =
		details.similarListings.allListings.takeIf { it.isNotEmpty() }?.let { listings ->
			listOf(
				Header(R.string.similarListingsHeader),
				ListingSimilarHomes(listings)
			)
		}.orEmpty()

	override fun onCleared() {
		// Ends any request still in flight so its callback does not set state after the view model
		// is cleared.
		ViewUtils.disposeSafely(disposable)
	}
}
