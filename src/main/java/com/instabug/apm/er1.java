package com.instabug.apm;

/**
 * {@link ListingStatus} under the name the minifier gave it (Property, PropertyDetail,
 * GeneralFragment, MlsFragment, PropertyListAdapter call it). The letters follow the checks in
 * alphabetical order, as the callers use them: GeneralFragment picks the status colour by g, i,
 * m or l, n, q, j, p in the order car mode's ListingFragment calls isActive, isComingSoon,
 * isPending or isOptionPending, isPendingContinueToShow, isWithdrawn, isExpired, isTerminated;
 * Property calls k for isLikeSold and o for isSold. The text helpers (b, c, e, f) are not here.
 */
public final class er1 {

    private er1() {
    }

    public static boolean g(String status) {
        return ListingStatus.isActive(status);
    }

    public static boolean h(String status) {
        return ListingStatus.isActiveVariant(status);
    }

    public static boolean i(String status) {
        return ListingStatus.isComingSoon(status);
    }

    public static boolean j(String status) {
        return ListingStatus.isExpired(status);
    }

    public static boolean k(String status) {
        return ListingStatus.isLikeSold(status);
    }

    public static boolean l(String status) {
        return ListingStatus.isOptionPending(status);
    }

    public static boolean m(String status) {
        return ListingStatus.isPending(status);
    }

    public static boolean n(String status) {
        return ListingStatus.isPendingContinueToShow(status);
    }

    public static boolean o(String status) {
        return ListingStatus.isSold(status);
    }

    public static boolean p(String status) {
        return ListingStatus.isTerminated(status);
    }

    public static boolean q(String status) {
        return ListingStatus.isWithdrawn(status);
    }
}
