package com.melrerex.API.models

import android.os.Parcelable
import com.melrerex.ui.dashboard.DashboardTab
import kotlinx.parcelize.Parcelize

/**
 * Where a link, a notification, a shortcut or another screen asks the dashboard to go.
 * HarDeepLinkHelper and HarFcmService build them, DashboardActivity passes them on as the
 * "DEEP_LINK" extra and DashboardFragment (and the search tab) opens what each one names.
 */
sealed class HarDeepLink : Parcelable {

    @Parcelize
    object Null : HarDeepLink()

    @Parcelize
    data class SwitchDashboardTab(val tabsItem: DashboardTab) : HarDeepLink()

    @Parcelize
    object MoreOptions : HarDeepLink()

    /** The e-mail confirmation link of a new account. */
    @Parcelize
    data class ValidateAccount(val email: String, val token: String) : HarDeepLink()

    /** A consumer asks the agent with this member number (or agent key) to connect. */
    @Parcelize
    data class AbaInviteRequest(val memberNumber: Int, val agentKey: String?) : HarDeepLink()

    /** An agent's invitation; clearHistory opens it on the tab root. */
    @Parcelize
    data class AbaInvite(
        val memberNumber: Int,
        val userId: Int,
        val token: String,
        val clearHistory: Boolean = true,
    ) : HarDeepLink()

    @Parcelize
    data class ContactDetails(val contactUId: Int) : HarDeepLink()

    @Parcelize
    data class AbaContactRequest(val requestId: Int) : HarDeepLink()

    @Parcelize
    object AbaContactCanceled : HarDeepLink()

    @Parcelize
    object AbaContactDeclined : HarDeepLink()

    @Parcelize
    object AbaContactApproved : HarDeepLink()

    /**
     * A listing, by MLS number, HAR id or tax id (home values); overrideKey and overrideValue name
     * the query parameter ("lid", "sid" or "mlsnum") a link gave the listing by.
     */
    @Parcelize
    data class ListingDetails(
        val mlsNumber: String? = null,
        val taxId: String? = null,
        val harId: Int? = null,
        val oldMlsNumber: String? = null,
        val overrideKey: String? = null,
        val overrideValue: String? = null,
        val cid: String? = null,
        val recommendationId: Int? = null,
        val isForFBJustListed: Boolean = false,
        val openGalleryOnLoad: Boolean = false,
    ) : HarDeepLink()

    @Parcelize
    data class AgentDetails(val agentKey: String) : HarDeepLink()

    /** leadType is the leads tab: "s" showings, "e" e-mails. */
    @Parcelize
    data class LeadDetails(val leadType: String, val leadId: Int) : HarDeepLink()

    @Parcelize
    object RecommendedListings : HarDeepLink()

    /** mlsNumbers: the new listings of the saved search, comma-separated. */
    @Parcelize
    data class SavedSearchUpdates(val savedSearchName: String, val mlsNumbers: String) : HarDeepLink()

    /** -1 opens the notifications list instead of one conversation. */
    @Parcelize
    data class ChatConversation(val conversationId: Int) : HarDeepLink()

    /** A search by the filters of a search link's query. */
    @Parcelize
    data class Search(val filters: Map<String, String>) : HarDeepLink()

    @Parcelize
    data class NearbySearch(val forSale: Boolean) : HarDeepLink()

    @Parcelize
    object NearbySearchMenu : HarDeepLink()

    @Parcelize
    object SearchFilters : HarDeepLink()

    @Parcelize
    object DriveTimeSearch : HarDeepLink()

    @Parcelize
    data class LoadSavedSearch(val savedSearch: SavedSearch?) : HarDeepLink()

    @Parcelize
    data class LoadSearchHistory(
        val searchHistory: SearchHistory?,
        val switchToSearchTab: Boolean = false,
    ) : HarDeepLink()

    @Parcelize
    object FindAPro : HarDeepLink()

    @Parcelize
    object LoginScreen : HarDeepLink()

    @Parcelize
    object CarMode : HarDeepLink()
}
