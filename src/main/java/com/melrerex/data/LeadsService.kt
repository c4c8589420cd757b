package com.melrerex.data

import com.melrerex.API.models.LeadDetails
import com.melrerex.API.models.ShowingHistory
import com.melrerex.API.response.HARResponse
import com.melrerex.API.response.LeadsResponse
import io.reactivex.rxjava3.core.Single

/**
 * Lead operations: the agent's leads (list, details, mark unread, restore, delete) and the leads the
 * app sends (email, open house, showing request).
 */
interface LeadsService {

    fun getLeads(leadTab: Int): Single<LeadsResponse>

    fun markLeadUnread(leadId: Int): Single<HARResponse>

    fun restoreLead(leadId: Int): Single<HARResponse>

    /**
     * Sends a lead (an email to an agent, broker or team, or about a listing) of [leadType] to the
     * target [leadId].
     */
    fun createLead(
        leadType: String,
        leadId: String,
        mlsNumber: String?,
        firstName: String,
        lastName: String,
        email: String,
        phoneNumber: String,
        subject: String,
        requestType: String,
        comments: String
    ): Single<HARResponse>

    fun getLeadDetails(leadType: String, leadId: Int): Single<LeadDetails>

    /**
     * Sends a lead for an open house event ([leadId]) of the listing [mlsNumber].
     */
    fun sendOpenHouseVideoLead(
        leadId: Int,
        mlsNumber: String,
        firstName: String,
        lastName: String,
        email: String,
        phoneNumber: String,
        subject: String,
        purpose: String,
        comments: String
    ): Single<HARResponse>

    /**
     * Requests a showing (or an appointment) of the listing [mlsNumber].
     */
    fun requestShowing(
        isAppointment: Boolean,
        firstName: String,
        lastName: String,
        email: String,
        phoneNumber: String,
        subject: String,
        mlsNumber: String,
        preferredContactMethod: String,
        firstDate: String?,
        secondDate: String?,
        bestTime: String,
        agentName: String?,
        buyerAgentKey: String?,
        buyerAgentName: String?,
        comments: String,
        recommendId: Int
    ): Single<HARResponse>

    /**
     * A null limit is passed through as-is, so the limit is left to the receiving side.
     */
    fun getShowingHistory(mlsNumber: String, limit: Int? = null): Single<List<ShowingHistory>>

    fun deleteLead(id: Int): Single<HARResponse>
}
