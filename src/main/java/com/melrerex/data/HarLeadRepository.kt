/*
 * Implements LeadsService over HarApi. Each method either forwards its arguments or first builds a
 * string-keyed form map for HarApi to submit. Methods tied to the signed-in agent read
 * UserSession.getMemberNumber() on each call. Results that arrive as container types pass through
 * private RxJava Function mappers into the models callers expect. Form maps are built fresh on
 * every call. Optional values are dropped in createLead but sent as empty strings in
 * requestShowing, so the keys sent differ between those two methods.
 */
package com.melrerex.data

import com.melrerex.API.models.LeadDetails
import com.melrerex.API.models.LeadDetailsContainer
import com.melrerex.API.models.ShowingHistory
import com.melrerex.API.models.ShowingHistoryListContainer
import com.melrerex.API.response.HARResponse
import com.melrerex.API.response.LeadsResponse
import com.melrerex.API.response.LeadsResponseContainer
import com.melrerex.Utils.UserSession
import com.melrerex.data.remote.HarApi
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import org.apache.commons.lang3.StringUtils
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class HarLeadRepository @Inject constructor(
    private val harService: HarApi
) : LeadsService {

    /**
     * An agentIdSource of -1 requests leads by member number alone, and any other value is sent
     * along with it. For example, 42 calls getLeadsByUser(member, 42), while -1 calls
     * getLeads(member). Both paths convert through toLeadsResponse2.
     */
    override fun getLeads(agentIdSource: Int): Single<LeadsResponse> {
        return if (agentIdSource != -1)
            harService.getLeadsByUser(UserSession.getMemberNumber(), agentIdSource).map(LeadsResponseMapper)
        else
            harService.getLeads(UserSession.getMemberNumber()).map(LeadsResponseAltMapper)
    }

    override fun markLeadUnread(leadId: Int): Single<HARResponse> =
        harService.markLeadUnread(leadId)

    override fun restoreLead(leadId: Int): Single<HARResponse> =
        harService.restoreLead(leadId)

    override fun createLead(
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
    ): Single<HARResponse> {
        // The form goes through HarApi.updateLead, with leadType and leadId passed as separate
        // arguments outside the map.
        return harService.updateLead(
            leadType,
            leadId,
            mapOf(
                "firstname" to firstName,
                "lastname" to lastName,
                "email" to email,
                "phone" to phoneNumber,
                "subject" to subject,
                "purpose" to requestType,
                "message" to comments,
                "mlnum" to mlsNumber?.takeIf { it.isNotBlank() }
            ).filterValues { it != null }.mapValues { it.value.toString() }
        )
    }

    override fun getLeadDetails(leadType: String, leadId: Int): Single<LeadDetails> =
        harService.getLeadDetails(
            UserSession.getMemberNumber(), leadType, leadId
        ).map(LeadDetailsMapper)

    override fun sendOpenHouseVideoLead(
        leadId: Int,
        mlsNumber: String,
        firstName: String,
        lastName: String,
        email: String,
        phoneNumber: String,
        subject: String,
        purpose: String,
        comments: String
    ): Single<HARResponse> {
        // Unlike createLead, every field is sent as given, including empty strings. The lead id
        // travels as the oid form value, and mlsNumber is a separate argument.
        return harService.submitOpenHouseVideoLead(
            mlsNumber,
            mapOf(
                "oid" to leadId.toString(),
                "firstname" to firstName,
                "lastname" to lastName,
                "email" to email,
                "phone" to phoneNumber,
                "subject" to subject,
                "purpose" to purpose,
                "message" to comments
            )
        )
    }

    override fun requestShowing(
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
    ): Single<HARResponse> {
        // Null dates and a null agent name become empty strings, so those keys are always present.
        // agentyn starts as "1" only when agentName contains non-whitespace text.
        val params = mutableMapOf<String, String>(
            "appt_type" to if (isAppointment) "1" else "0",
            "firstname" to firstName,
            "lastname" to lastName,
            "email" to email,
            "phone" to phoneNumber,
            "subject" to subject.replace("\n", " "),
            "mlnum" to mlsNumber,
            "preferredcontact" to preferredContactMethod,
            "first_date" to (firstDate ?: ""),
            "second_date" to (secondDate ?: ""),
            "besttime" to bestTime,
            "agentyn" to if (agentName.isNullOrBlank()) "0" else "1",
            "agent_name" to (agentName ?: ""),
            "message" to comments
        )

        // isNoneBlank is true only when both buyer values are non-null and non-blank, so the !!
        // assertions below cannot fail. In that case agentyn is forced to "1" even if agentName
        // was blank.
        if (StringUtils.isNoneBlank(buyerAgentKey, buyerAgentName)) {
            params["agentyn"] = "1"
            params["buyer_agent_key"] = buyerAgentKey!!
            params["buyer_agent_name"] = buyerAgentName!!
        }

        // Any value from 0 upward is sent, and -1 or lower leaves out recommend_id. For example, 0
        // sends "0" and -1 sends nothing.
        if (recommendId > -1) params["recommend_id"] = "$recommendId"

        // toMap copies params into a new read-only map, so later changes to params do not reach
        // the request.
        return harService.submitShowingRequest(params.toMap())
    }

    /**
     * count is nullable and is passed to HarApi unchanged.
     */
    override fun getShowingHistory(
        mlsNumber: String,
        count: Int?
    ): Single<List<ShowingHistory>> =
        harService.getShowingHistory(mlsNumber, count).map(ShowingHistoryListMapper)

    override fun deleteLead(leadId: Int): Single<HARResponse> =
        harService.deleteLead(leadId)

    private object LeadsResponseMapper
        : Function<LeadsResponseContainer, LeadsResponse> {
        override fun apply(from: LeadsResponseContainer) =
            from.toLeadsResponse2()
    }

    /**
     * This converts exactly as LeadsResponseMapper does and differs only in which getLeads branch
     * uses it.
     */
    private object LeadsResponseAltMapper
        : Function<LeadsResponseContainer, LeadsResponse> {
        override fun apply(from: LeadsResponseContainer) =
            from.toLeadsResponse2()
    }

    private object LeadDetailsMapper
        : Function<LeadDetailsContainer, LeadDetails> {
        override fun apply(from: LeadDetailsContainer) =
            from.toLeadDetails()
    }

    private object ShowingHistoryListMapper
        : Function<ShowingHistoryListContainer, List<ShowingHistory>> {
        override fun apply(from: ShowingHistoryListContainer) =
            from.toShowingHistoryList()
    }
}
