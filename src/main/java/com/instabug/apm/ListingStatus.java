package com.instabug.apm;

import java.util.Locale;

/**
 * The app's string checks on a listing status, under the package the minifier moved them to
 * (ui/car_mode ListingFragment and AgentShowingContainer call them). A status comes either as the
 * short code of the search results ("a", "cs", "op", "p", "ps", "s"/"closd", "exp", "term", "with",
 * as QuickSearchResultsContainer maps them) or as the full name that
 * {@link com.melrerex.API.models.ListingStatusKt#listingStatusFromString(String)} reads; both match,
 * ignoring case and surrounding blanks. A null status matches nothing.
 */
public final class ListingStatus {

    private ListingStatus() {
    }

    private static boolean is(String status, String... values) {
        if (status == null) {
            return false;
        }
        String normalized = status.trim().toLowerCase(Locale.US);
        for (String value : values) {
            if (normalized.equals(value)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isActive(String status) {
        return is(status, "a", "active");
    }

    /**
     * The statuses of a listing that is still shown as on the market with a contract in place:
     * option pending and pending continue to show (coming soon has its own check; the list filter
     * in PropertyListAdapter takes this one or coming soon as "active").
     */
    public static boolean isActiveVariant(String status) {
        return isOptionPending(status) || isPendingContinueToShow(status);
    }

    public static boolean isComingSoon(String status) {
        return is(status, "cs", "coming soon");
    }

    /** The statuses {@link com.melrerex.API.models.ListingStatus#isLikeSold()} counts, home value included. */
    public static boolean isLikeSold(String status) {
        return isSold(status) || isWithdrawn(status) || isExpired(status) || isTerminated(status)
                || is(status, "homevalue");
    }

    public static boolean isOptionPending(String status) {
        return is(status, "op", "option pending");
    }

    public static boolean isPending(String status) {
        return is(status, "p", "pending");
    }

    public static boolean isPendingContinueToShow(String status) {
        return is(status, "ps", "pending continue to show", "continue to show");
    }

    public static boolean isSold(String status) {
        return is(status, "s", "closd", "sold");
    }

    public static boolean isWithdrawn(String status) {
        return is(status, "with", "withdrawn");
    }

    public static boolean isExpired(String status) {
        return is(status, "exp", "expired");
    }

    public static boolean isTerminated(String status) {
        return is(status, "term", "terminated");
    }
}
