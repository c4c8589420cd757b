/*
 * Repository that serves the app's contact, branded-request, recommendation, invite, share-link
 * and activity data by calling the injected HarApi service. Most methods return the service's
 * Single unchanged. Others build request bodies, convert response containers into app models, or
 * count and check results before passing them on. Several calls take the member number from
 * UserSession instead of a parameter, so a user session must exist before they run. No state is
 * kept between calls other than the service reference.
 */
package com.melrerex.data

import com.melrerex.API.models.AbaRequest
import com.melrerex.API.models.AbaRequestsContainer
import com.melrerex.API.models.ContactDetails
import com.melrerex.API.models.ContactList
import com.melrerex.API.models.CustomerActivity
import com.melrerex.API.models.CustomerActivityContainer
import com.melrerex.API.models.CustomerList
import com.melrerex.API.models.Invite
import com.melrerex.API.models.MessageException
import com.melrerex.API.models.MyAgents
import com.melrerex.API.models.MyAgentsContainer
import com.melrerex.API.response.ABAShareUrlResponse
import com.melrerex.API.response.ConnectionResponse
import com.melrerex.API.response.ContactResponse
import com.melrerex.API.response.ContactsInvitationResponse
import com.melrerex.API.response.HARResponse
import com.melrerex.API.response.SearchResponse
import com.melrerex.API.response.SearchResponseContainer
import com.melrerex.Utils.UserSession
import com.melrerex.data.remote.HarApi
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import javax.inject.Singleton
import org.apache.commons.lang3.StringUtils

/**
 * A single shared instance is enough because the only field is the service, and calls do not
 * change it.
 */
@Singleton
class HarRepositoryImpl @Inject constructor(private val harService: HarApi) : HarRepository {

    /**
     * A single request ID yields at most one request. If toFirstAbaRequest returns null,
     * Maybe.fromCallable completes empty instead of emitting. If it throws, the Maybe fails with
     * that exception.
     */
    override fun getAbaRequest(id: Int, numRequestId: Int): Maybe<AbaRequest> =
        harService.getBrandedRequestDetails(id, numRequestId)
            .flatMapMaybe { abaRequestsContainer: AbaRequestsContainer ->
                Maybe.fromCallable { abaRequestsContainer.toFirstAbaRequest() }
            }

    override fun createBrandedRequest(memberNumber: Int): Single<HARResponse> =
        harService.createBrandedRequest(memberNumber)

    override fun connectContact(memberNumber: Int, userId: Int): Single<ConnectionResponse> =
        harService.connectContact(memberNumber, userId)

    override fun deleteBrandedRequest(
        memberNumber: Int,
        token: String
    ): Single<HARResponse> = harService.deleteBrandedRequest(memberNumber, token)

    // Consumers (no member number) are flagged so the server removes the right side of the connection
    override fun deleteConnection(memberNumber: Int, contactId: Int): Single<HARResponse> =
        harService.deleteContactConnection(
            memberNumber, contactId, if (UserSession.hasMemberNumber()) null else "consumer"
        )

    override fun cancelBrandedRequest(memberNumber: Int, token: String): Single<HARResponse> =
        harService.cancelBrandedRequest(memberNumber, token)

    override fun declineBrandedRequest(
        memberNumber: Int,
        token: String
    ): Single<HARResponse> = harService.declineBrandedRequest(memberNumber, token)

    override fun approveBrandedRequest(
        memberNumber: Int,
        token: String
    ): Single<HARResponse> = harService.approveBrandedRequest(memberNumber, token)

    override fun undoContactInvite(memberNumber: Int, contactId: Int): Single<HARResponse> =
        harService.undoContactInvite(memberNumber, contactId)

    override fun declineContactInvite(memberNumber: Int, contactId: Int): Single<HARResponse> =
        harService.declineContactInvite(memberNumber, contactId)

    override fun cancelContactInvite(memberNumber: Int, contactId: Int): Single<HARResponse> =
        harService.cancelContactInvite(memberNumber, contactId)

    override fun confirmRecommendation(
        recommendationId: Int,
        date: Int
    ): Single<HARResponse> = harService.confirmRecommendation(recommendationId, date)

    override fun deleteShowingRecommendation(
        appointmentId: Int,
        recommendationId: Int,
        key: String
    ): Single<HARResponse> =
        harService.deleteShowingRecommendation(appointmentId, recommendationId, key)

    /**
     * The IDs are sent under the key "id". A status of "ok" in any letter case, such as "OK",
     * emits the response. Any other status becomes a MessageException, so callers get an error
     * signal instead of a successful response that reports a failure.
     */
    override fun sendRecommendation(memberNumber: Int, ids: List<Int>): Single<HARResponse> =
        harService.sendRecommendation(memberNumber, mapOf("id" to ids))
            .flatMap { harResponse: HARResponse ->
                if (harResponse.status.equals("ok", ignoreCase = true)) Single.just(
                    harResponse
                ) else Single.error<HARResponse>(
                    MessageException("Recommending listings to customers failed.")
                )
            }

    override fun setRecommendationInterest(
        listingId: String,
        interest: Int
    ): Single<HARResponse> =
        harService.setRecommendationInterest(listingId, interest)

    /**
     * Uses the same "id" body key as sendRecommendation, but the response status is not checked,
     * so a failed status still arrives as a success.
     */
    override fun deleteRecommendation(
        memberNumber: Int,
        ids: List<Int>
    ): Single<HARResponse> =
        harService.deleteRecommendation(memberNumber, mapOf("id" to ids))

    /**
     * The session's member number is used, not a parameter. Note that the body key here is "ids",
     * unlike the "id" key used by the recommendation calls.
     */
    override fun inviteContacts(
        ids: List<Int>
    ): Single<ContactsInvitationResponse> =
        harService.updateClientContact(UserSession.getMemberNumber(), mapOf("ids" to ids))
            .map { contactResponse: ContactResponse ->
                var sent = 0
                var notInvited = 0

                // Each result is counted exactly once, so sent plus notInvited equals the number
                // of results. For example, 3 results with 2 marked sent give (2, 1), and an empty
                // result gives (0, 0).
                for (contact: ContactResponse.Result in contactResponse.result) {
                    if (contact.isSent) {
                        sent++
                    } else {
                        notInvited++
                    }
                }

                ContactsInvitationResponse(sent, notInvited)
            }

    override fun getContactDetails(memberNumber: Int): Single<ContactDetails> =
        harService.getContactDetails(memberNumber)

    override fun createContact(
        contactDetails: ContactDetails
    ): Single<ContactResponse> {
        // The request wraps one contact in a one-item "list". Emails are reduced to plain address
        // strings, while phones and addresses are sent as they are. No userid is included here,
        // unlike in updateContact.
        val body = mapOf(
            "list" to listOf(
                mapOf(
                    "firstname" to contactDetails.detail.firstname,
                    "lastname" to contactDetails.detail.lastname,
                    "email" to contactDetails.detail.email,
                    "phone" to contactDetails.detail.cellphone,
                    "notes" to contactDetails.detail.notes,
                    "sms" to contactDetails.detail.usesms,
                    "phones" to contactDetails.phones,
                    "emails" to contactDetails.emails.map { contactEmail -> contactEmail.email },
                    "addresses" to contactDetails.addresses
                )
            )
        )
        // Creation uses the realtor-contact endpoint, not the updateContact endpoint used for
        // edits.
        return harService.updateRealtorContact(UserSession.getMemberNumber(), body)
    }

    override fun updateContact(
        contactDetails: ContactDetails
    ): Single<ContactResponse> {
        // Same body shape as createContact, plus "userid", which marks which existing contact to
        // change.
        val body = mapOf(
            "list" to listOf(
                mapOf(
                    "userid" to contactDetails.detail.userid,
                    "firstname" to contactDetails.detail.firstname,
                    "lastname" to contactDetails.detail.lastname,
                    "email" to contactDetails.detail.email,
                    "phone" to contactDetails.detail.cellphone,
                    "notes" to contactDetails.detail.notes,
                    "sms" to contactDetails.detail.usesms,
                    "phones" to contactDetails.phones,
                    "emails" to contactDetails.emails.map { contactEmail -> contactEmail.email },
                    "addresses" to contactDetails.addresses
                )
            )
        )
        return harService.updateContact(UserSession.getMemberNumber(), body)
    }

    override fun deleteContact(id: Int): Single<HARResponse> =
        harService.deleteContact(UserSession.getMemberNumber(), id)

    override fun getInviteStatus(memberNumber: Int, contactId: Int, token: String?): Single<Invite> {
        // A null token is sent as an empty string.
        return harService.getInviteStatus(memberNumber, contactId, token.orEmpty())
    }

    override fun getAbaRequests(memberNumber: Int): Single<List<AbaRequest>> =
        harService.getUserBrandedRequests(memberNumber).map(AbaRequestsContainer::toAbaRequests)

    /**
     * The error fallback is applied before map, so the default response made for a missing result
     * also goes through the link extraction. defaultIfEmpty turns a null or empty link into "", so
     * the emitted string is never null.
     */
    override fun getShareCode(): Single<String> =
        harService.getDynamicShareLink(UserSession.getMemberNumber())
            .onErrorReturn(::defaultOnMissing)
            .map { renterShareResponse: ABAShareUrlResponse ->
                StringUtils.defaultIfEmpty(renterShareResponse.link(), "")
            }

    /**
     * Only NoSuchElementException is treated as "no link" and replaced with an empty response. Any
     * other error is wrapped and rethrown inside onErrorReturn, so the Single still fails.
     */
    private fun defaultOnMissing(throwable: Throwable): ABAShareUrlResponse {
        if (throwable is NoSuchElementException) {
            return ABAShareUrlResponse()
        } else {
            throw RuntimeException(throwable)
        }
    }

    // Without a member number the activity of all customers is loaded
    override fun getCustomerActivities(memberNumber: Int?): Single<List<CustomerActivity>> =
        if (memberNumber == null) {
            // Both branches convert each container the same way. Only the endpoint differs, so a
            // change to the mapping must be made in both.
            harService.getAllCustomerActivity()
                .map { customerActivityContainers: List<CustomerActivityContainer> ->
                    customerActivityContainers.map(CustomerActivityContainer::toCustomerActivity)
                }
        } else {
            harService.getCustomerActivity(memberNumber)
                .map { customerActivityContainers: List<CustomerActivityContainer> ->
                    customerActivityContainers.map(CustomerActivityContainer::toCustomerActivity)
                }
        }

    /**
     * The service's container is converted into the MyAgents model before it is emitted.
     */
    override fun getMyAgents(): Single<MyAgents> =
        harService.getMyAgents().map(MyAgentsContainer::toMyAgents)

    /**
     * The result is converted from the service's container into the shared SearchResponse model.
     */
    override fun getClientListings(memberNumber: Int): Single<SearchResponse> =
        harService.getClientListings(memberNumber).map(SearchResponseContainer::toSearchResponse)

    /**
     * Like getCustomerList below, this uses the session's member number, not a parameter.
     */
    override fun getContactLists(): Single<ContactList> =
        harService.getContacts(UserSession.getMemberNumber())

    override fun getCustomerList(): Single<CustomerList> =
        harService.getCustomerContacts(UserSession.getMemberNumber())

    /**
     * The branch depends on the session, not on the argument. Without a session member number,
     * memberNumber is ignored and the general recommendation list is loaded. Both paths end in the
     * same SearchResponse conversion.
     */
    override fun getRecommendations(memberNumber: Int): Single<SearchResponse> =
        if (UserSession.hasMemberNumber()) {
            harService.getRecommendations(memberNumber).map(SearchResponseContainer::toSearchResponse)
        } else {
            harService.getRecommendationList().map(SearchResponseContainer::toSearchResponse)
        }
}
