/*
 * Lists the access-control entries a user's aclList can contain, each pairing a string value with
 * a string resource id for its label. User parcels these entries by constant name, so renaming a
 * constant changes what it writes and reads, while its value string plays no part.
 */
package com.melrerex.API.models

import com.melrerex.androidapp.R

/**
 * The value strings differ in form from the constant names, so valueOf only accepts names, never
 * values.
 */
enum class UserAcl(val value: String, val labelResId: Int) {
    /**
     * Declaration order sets ordinals, but User parcels by name, so reordering the constants does
     * not change parceling.
     */
    Scan("scan", R.string.scan),

    PromoteMlsPlatinum("promote_mls_platinum", R.string.menu_promote_platinum),

    BrandedApp("abranded", R.string.menu_custom_app),

    Chat("chat", R.string.menu_agent_chat_and_manage_users),

    MyLeads("mleads", R.string.menu_my_leads),

    MyListings("mlistings", R.string.menu_my_listings),

    MyTransactions("my_transactions", R.string.menu_my_transactions),

    MyShowings("my_showings", R.string.menu_my_showings),

    OfficeListings("olistings", R.string.menu_office_listings),

    LiveEvents("live_open_house", R.string.live_events),

    LiveShowings("virtual_showing", R.string.live_showings),

    MOP("mop", R.string.menu_mop),

    /**
     * MOP and MOPLink are separate entries with their own values and labels, so holding one does
     * not imply the other.
     */
    MOPLink("mop_link", R.string.share_mop_link),

    CMA("cma", R.string.menu_cma),

    Forms("forms", R.string.menu_forms),

    RealistTaxSearch("retaxsearch", R.string.menu_tax_search),

    FinancialCalculators("fcalculator", R.string.menu_financial_calculators),

    MortgageCalculator("mcalculator", R.string.menu_mortgage_calculator),

    SoldPrice("sold_price", R.string.menu_sold_used_price),

    AllListingStatus("all_listing_status", R.string.menu_all_listing_status),

    Appointments("appointments", R.string.menu_appointments),

    MlsInfo("mls_info", R.string.menu_mls_info),

    EditListings("editlistings", R.string.menu_edit_my_listings),

    QuickEdit("quickedit", R.string.quick_edit),

    EmailSupport("emailsupport", R.string.support_title_picker_email),

    PhoneSupport("phonesupport", R.string.support_title_picker_call),

    AgentRecommendations("agent-recommendations", R.string.agent_recommendation_title),
}
