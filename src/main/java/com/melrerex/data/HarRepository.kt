/*
 * Declares the remote operations for agents, customers, contacts, recommendations, branded
 * requests and invitations as RxJava sources. Every method returns a Single, which emits one
 * result or an error, except getAbaRequest, which returns a Maybe. No implementation is shown, so
 * threading and transport belong to the implementing class.
 */
package com.melrerex.data

import com.melrerex.API.models.AbaRequest
import com.melrerex.API.models.ContactDetails
import com.melrerex.API.models.ContactList
import com.melrerex.API.models.CustomerActivity
import com.melrerex.API.models.CustomerList
import com.melrerex.API.models.Invite
import com.melrerex.API.models.MyAgents
import com.melrerex.API.response.ConnectionResponse
import com.melrerex.API.response.ContactResponse
import com.melrerex.API.response.ContactsInvitationResponse
import com.melrerex.API.response.HARResponse
import com.melrerex.API.response.SearchResponse
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

interface HarRepository {
  fun getMyAgents(): Single<MyAgents>

  fun getCustomerList(): Single<CustomerList>

  /**
   * Both listing queries are keyed by a member number and return the same SearchResponse type.
   */
  fun getClientListings(memberNumber: Int): Single<SearchResponse>

  fun getRecommendations(memberNumber: Int): Single<SearchResponse>

  /**
   * contactID is nullable here, unlike the other contact lookups, so implementations must accept a
   * missing id.
   */
  fun getCustomerActivities(contactID: Int?): Single<List<CustomerActivity>>

  fun getContactDetails(contactID: Int): Single<ContactDetails>

  fun getAbaRequests(contactId: Int): Single<List<AbaRequest>>

  /**
   * Maybe rather than Single, so callers must handle no emission.
   */
  fun getAbaRequest(contactId: Int, abaId: Int): Maybe<AbaRequest>

  fun getContactLists(): Single<ContactList>

  /**
   * Recommendations are sent or deleted as a list of ids in one call; how an empty list is handled
   * is up to the implementation.
   */
  fun sendRecommendation(memberNumber: Int, ids: List<Int>): Single<HARResponse>

  fun deleteRecommendation(memberNumber: Int, ids: List<Int>): Single<HARResponse>

  /**
   * Removing a recommendation from a showing needs the appointment id, the recommendation id and a
   * key string together.
   */
  fun deleteShowingRecommendation(appointmentId: Int, recommendationId: Int, key: String): Single<HARResponse>

  /**
   * Branded requests are addressed by member number plus token, except createBrandedRequest, which
   * takes only the member number.
   */
  fun deleteBrandedRequest(memberNumber: Int, token: String): Single<HARResponse>

  /**
   * The share code comes back as a bare String rather than a response wrapper.
   */
  fun getShareCode(): Single<String>

  /**
   * updateContact and createContact take the same ContactDetails and both return ContactResponse.
   */
  fun updateContact(contact: ContactDetails): Single<ContactResponse>

  fun approveBrandedRequest(memberNumber: Int, token: String): Single<HARResponse>

  fun cancelBrandedRequest(memberNumber: Int, token: String): Single<HARResponse>

  fun declineBrandedRequest(memberNumber: Int, token: String): Single<HARResponse>

  fun deleteContact(contactId: Int): Single<HARResponse>

  /**
   * Connection and invite actions are all keyed by the pair of member number and contact id.
   */
  fun deleteConnection(memberNumber: Int, contactId: Int): Single<HARResponse>

  fun undoContactInvite(memberNumber: Int, contactId: Int): Single<HARResponse>

  fun cancelContactInvite(memberNumber: Int, contactId: Int): Single<HARResponse>

  fun declineContactInvite(memberNumber: Int, contactId: Int): Single<HARResponse>

  fun inviteContacts(ids: List<Int>): Single<ContactsInvitationResponse>

  fun createContact(contact: ContactDetails): Single<ContactResponse>

  /**
   * token is nullable, so the status can be requested without one.
   */
  fun getInviteStatus(memberNumber: Int, contactId: Int, token: String?): Single<Invite>

  fun setRecommendationInterest(listingId: String, interest: Int): Single<HARResponse>

  fun connectContact(memberNumber: Int, userId: Int): Single<ConnectionResponse>

  fun confirmRecommendation(recommendationId: Int, date: Int): Single<HARResponse>

  fun createBrandedRequest(memberNumber: Int): Single<HARResponse>
}
