package com.melrerex.data

import com.melrerex.API.models.LeadDetails
import com.melrerex.API.models.ShowingHistory
import com.melrerex.API.response.HARResponse
import com.melrerex.API.response.LeadsResponse
import io.reactivex.rxjava3.core.Single

/**
 * Lead operations. The lead key is an Int for archive, restore and note calls, and a String for
 * details and update.
 */
interface LeadsService {

    fun getLeads(leadTab: Int): Single<LeadsResponse>

    fun archiveLead(leadKey: Int): Single<HARResponse>

    fun restoreLead(leadKey: Int): Single<HARResponse>

    fun createLead(
        firstName: String,
        lastName: String,
        email: String,
        phone: String,
        street: String,
        city: String,
        state: String,
        zip: String,
        source: String,
        note: String
    ): Single<HARResponse>

    fun getLeadDetails(leadKey: String, leadTab: Int): Single<LeadDetails>

    fun addLeadNote(
        leadKey: Int,
        address: String,
        city: String,
        email: String,
        firstName: String,
        lastName: String,
        note: String,
        phone: String,
        zip: String
    ): Single<HARResponse>

    fun updateLead(
        isEmpire: Boolean,
        leadKey: String,
        address: String,
        city: String,
        email: String,
        firstName: String,
        lastName: String,
        note: String,
        phone: String,
        rating: String,
        state: String,
        status: String,
        source: String,
        terms: String,
        zip: String,
        leadTab: Int
    ): Single<HARResponse>

    /**
     * A null limit is passed through as-is, so the limit is left to the receiving side.
     */
    fun getShowingHistory(leadNumber: String, limit: Int? = null): Single<List<ShowingHistory>>

    fun deleteLead(id: Int): Single<HARResponse>
}
