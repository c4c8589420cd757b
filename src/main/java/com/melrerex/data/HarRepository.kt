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

/**
 * Calls against the app's own backend for agents, customers, contacts, lists, notes, connections
 * and invitations.
 */
interface HarRepository {
  fun getMyAgents(): Single<MyAgents>

  fun getCustomerList(): Single<CustomerList>

  fun getSearchResults(periodId: Int): Single<SearchResponse>

  fun getSearchResultsById(searchId: Int): Single<SearchResponse>

  fun getCustomerActivities(contactID: Int?): Single<List<CustomerActivity>>

  fun getContactDetails(contactID: Int): Single<ContactDetails>

  fun getAbaRequests(contactId: Int): Single<List<AbaRequest>>

  /**
   * Maybe rather than Single, so callers must handle no emission.
   */
  fun getAbaRequest(contactId: Int, abaId: Int): Maybe<AbaRequest>

  fun getContactLists(): Single<ContactList>

  fun addContactsToList(listId: Int, contactIds: List<Int>): Single<HARResponse>

  fun deleteRecommendation(memberNumber: Int, ids: List<Int>): Single<HARResponse>

  fun deleteShowingRecommendation(appointmentId: Int, recommendationId: Int, key: String): Single<HARResponse>

  fun updateContactNote(contactId: Int, note: String): Single<HARResponse>

  fun getShareCode(): Single<String>

  fun updateContact(contact: ContactDetails): Single<ContactResponse>

  fun updateContactName(contactId: Int, name: String): Single<HARResponse>

  fun setContactPhone(contactId: Int, phone: String): Single<HARResponse>

  fun updateContactEmail(contactId: Int, email: String): Single<HARResponse>

  fun deleteContact(contactId: Int): Single<HARResponse>

  fun blockContact(contactId: Int, userId: Int): Single<HARResponse>

  fun unblockContact(contactId: Int, userId: Int): Single<HARResponse>

  fun favoriteContact(contactId: Int, userId: Int): Single<HARResponse>

  fun archiveContact(contactId: Int, userId: Int): Single<HARResponse>

  fun getContactsInvitations(contactIds: List<Int>): Single<ContactsInvitationResponse>

  fun createContact(contact: ContactDetails): Single<ContactResponse>

  fun sendInvite(scanQRCodeId: Int, aparValueList: Int, email: String?): Single<Invite>

  fun setRecommendationInterest(listingId: String, interest: Int): Single<HARResponse>

  fun getConnection(userId: Int, connectionId: Int): Single<ConnectionResponse>

  fun deleteConnection(userId: Int, connectionId: Int): Single<HARResponse>

  fun createBrandedRequest(memberNumber: Int): Single<HARResponse>
}
