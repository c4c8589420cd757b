/*
 * Loads details and agent data for a set of listings and turns them into the rows of the
 * multi-select appointments screen. Listings and screen state both live in the SavedStateHandle,
 * so the listings under LISTINGS_KEY must be there when the view model is created, and a saved
 * Content state skips the reload. For every listing one RxJava chain fetches details, falling back
 * to the sold lookup, then the agent view, and collects the results in listing order. The result
 * becomes either a Content state with a flat item list or an Error state, posted from a background
 * thread.
 */
package com.melrerex.ui.multiselect.appointments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.melrerex.API.models.ListingAgentView
import com.melrerex.API.models.ListingDetails
import com.melrerex.API.models.UserAcl
import com.melrerex.Utils.AppHelpers
import com.melrerex.Utils.UserSession
import com.melrerex.data.ListingApi
import com.melrerex.disposeSafely
import com.melrerex.ui.multiselect.MultiSelectListing
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class MultiSelectAppointmentsViewModel @Inject constructor(
    state: SavedStateHandle,
    private val listingDetailsRepository: ListingApi
) : ViewModel() {
    /**
     * Starts as Loading when nothing was saved under STATE_KEY.
     */
    private val stateMutable: MutableLiveData<MultiSelectAppointmentsState> =
        state.getLiveData(STATE_KEY, MultiSelectAppointmentsState.Loading)
    /**
     * Has no default: stays null unless LISTINGS_KEY was set in the saved state, and
     * loadAppointments treats null as an empty list.
     */
    private val listingsMutable: MutableLiveData<List<MultiSelectListing>> = state.getLiveData(LISTINGS_KEY)

    val stateLiveData: LiveData<MultiSelectAppointmentsState>
        get() = stateMutable

    val listingsLiveData: LiveData<List<MultiSelectListing>>
        get() = listingsMutable

    /**
     * Holds the running load so onCleared and a repeated load can cancel it.
     */
    private var disposable: Disposable? = null

    init {
        // Runs once per instance, so the load starts as soon as the view model is created.
        loadAppointments()
    }

    override fun onCleared() {
        disposable.disposeSafely()
    }

    private fun loadAppointments() {
        // If there was success then request completed successfully and we don't need to reload the
        // items. Otherwise, follow through and refresh call.
        val currentState = stateMutable.value

        // Loading and Error both fall through, so a saved Error state starts a fresh load.
        if (currentState is MultiSelectAppointmentsState.Content) return

        // Cancels any earlier load first so two chains never post state at the same time.
        disposable.disposeSafely()

        // With no listings the chain completes at once and toList emits an empty list, which
        // becomes Content with no items.
        val listings = listingsMutable.value ?: emptyList()

        // concatMapEager subscribes to every inner request at once but emits results in listing
        // order, so the rows follow the order of listings. Each details result carries the sold
        // flag that succeeded: an active listing whose normal lookup fails but whose sold lookup
        // works goes on with sold = true, and that flag picks which agent view is requested.
        disposable = Observable.fromIterable(listings)
            // Load listings details first.
            .concatMapEager { listing: MultiSelectListing ->
                listingDetailsRepository.getListingDetailsByKey(listing.isLikeSold, listing.mlsNumber)
                    .map { details -> details to listing.isLikeSold }
                    .onErrorResumeNext { error ->
                        if (!listing.isLikeSold) {
                            // Try to load sold listing
                            return@onErrorResumeNext listingDetailsRepository.getListingDetailsByKey(true, listing.mlsNumber)
                                .map { details -> details to true }
                        }

                        // A listing already marked sold gets no second try, and because of toList
                        // one failing listing fails the whole chain, giving Error instead of
                        // partial content.
                        Single.error(error)
                    }
                    .map { (details, sold) ->
                        Triple(listing, details, sold)
                    }
                    .toObservable()
            }

            // Load appointments.
            .concatMapEager { (listing, details, sold) ->
                listingDetailsRepository.getAgentViewByKey(
                    sold,
                    listing.mlsNumber
                )
                    .map { view ->
                        Triple(listing, details, view)
                    }
                    .toObservable()
            }

            // Map listings and appointments to a list of MultiSelectAppointmentItems.
            .toList()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .subscribe(::onAppointmentsSuccess, ::onAppointmentsError)
    }

    /**
     * Map listings and appointments to a list of MultiSelectAppointmentItems
     */
    private fun onAppointmentsSuccess(
        responses: List<Triple<MultiSelectListing, ListingDetails, ListingAgentView>>
    ) {
        // Each response expands to a group of rows in fixed order: the listing header, then
        // appointment service, online appointment, remarks and agent when their conditions hold.
        // For example, a coming-soon listing with remarks and a complete agent gives three rows:
        // header, remarks and agent. The online row checks listing.isLikeSold, not the sold flag
        // from the fallback.
        val items = responses.flatMap { (listing, listingDetails, agentView) ->
            buildList {
                // Add listing for the header.
                add(
                    MultiSelectAppointmentsItem.Listing(
                        listing = listing,
                        listingStatus = listingDetails.status,
                        listingStatusLabel = listingDetails.statusLabel,
                        listingType = listingDetails.type
                    )
                )

                // For not-coming-soon listings add appointment service for calling
                if (!listing.isComingSoon) {
                    // After the isNullOrBlank check the compiler treats appointmentNumber as
                    // non-null, so it is passed without a default.
                    if (!agentView.appointmentNumber.isNullOrBlank()) {
                        add(
                            MultiSelectAppointmentsItem.AppointmentService(
                                mlsNumber = listing.mlsNumber,
                                phoneNumber = agentView.appointmentNumber,
                                name = agentView.appointmentSource.orEmpty()
                            )
                        )
                    }
                }

                // Add online appointment for only not-coming-soon and active listings.
                if (!listing.isComingSoon && !listing.isLikeSold) {
                    // Add online appointment.
                    if (UserSession.hasAcl(UserAcl.Appointments)
                        && UserSession.isInAssociation(listing.mlsOrgId)
                    ) {
                        // Needs both the Appointments ACL and membership in the listing's
                        // association, read from UserSession when the result arrives.
                        add(MultiSelectAppointmentsItem.OnlineAppointment(listing.mlsNumber))
                    }
                }

                if (!agentView.agentRemarks.isNullOrBlank()) {
                    add(
                        MultiSelectAppointmentsItem.AgentRemarks(
                            mlsNumber = listing.mlsNumber,
                            remarks = agentView.agentRemarks
                        )
                    )
                }

                // Add an agent.
                if (!listingDetails.agent?.fullName.isNullOrBlank() &&
                    !listingDetails.broker?.name.isNullOrBlank() &&
                    !listingDetails.agent?.phone.isNullOrBlank()
                ) {
                    // All three agent fields were just checked as non-blank, so the ?: "" defaults
                    // only satisfy the nullable chain; agentPhoto stays nullable and the adapter
                    // shows a placeholder for it.
                    add(
                        MultiSelectAppointmentsItem.AnAgent(
                            agentPhoto = listingDetails.agent?.bestPhoto,
                            agentName = listingDetails.agent?.fullName ?: "",
                            brokerName = listingDetails.broker?.name ?: "",
                            phoneNumber = listingDetails.agent?.phone ?: ""
                        )
                    )
                }
            }
        }

        // postValue instead of setValue because the result arrives on the computation scheduler,
        // not the main thread.
        stateMutable.postValue(MultiSelectAppointmentsState.Content(items))
    }

    private fun onAppointmentsError(error: Throwable) {
        AppHelpers.logError(error)
        // Error is not Content, so a view model rebuilt from this saved state loads again.
        stateMutable.postValue(MultiSelectAppointmentsState.Error(error))
    }

    companion object {
        const val LISTINGS_KEY = "LISTINGS"
        private const val STATE_KEY = "STATE"
    }
}
