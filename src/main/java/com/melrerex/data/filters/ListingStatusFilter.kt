/*
 * Lists the listing statuses a search can filter by, pairing each display label with the code
 * value sent in a filter and an optional description.
 */
package com.melrerex.data.filters

enum class ListingStatusFilter(
    val label: String,
    val value: String,
    val description: String?,
    val agentOnly: Boolean,
    val agentOrAbaConnectedOnly: Boolean,
) {
    All("All Statuses", "", null, false, false),
    Active("Active", "a", "Available For Sale / For Rent", false, false),
    ComingSoon("Coming Soon", "cs", null, false, true),
    OptionPending("Under Contract - OP", "op", "Option Pending", false, false),
    PendingShow("Under Contract - PS", "ps", "Pending Continue to Show", false, false),
    Pending("Under Contract - P", "p", "Pending", false, false),
    Sold("Sold/Rented", "s", "Sold data is not available for all cities.", false, false),
    /**
     * Expired, Terminated and Withdrawn are the only entries with agentOnly set; Coming Soon alone
     * sets agentOrAbaConnectedOnly.
     */
    Expired("Expired", "exp", null, true, false),
    Terminated("Terminated", "term", null, true, false),
    Withdrawn("Withdrawn", "with", null, true, false),
}
