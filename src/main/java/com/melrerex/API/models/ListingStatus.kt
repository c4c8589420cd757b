package com.melrerex.API.models

enum class ListingStatus {
    ACTIVE,
    COMING_SOON,
    OPTION_PENDING,
    PENDING_CONTINUE_TO_SHOW,
    PENDING,
    SOLD,
    WITHDRAWN,
    EXPIRED,
    TERMINATED,
    HOME_VALUE;

    /**
     * COMING_SOON is not counted here and is not in isLikeSold either.
     */
    fun isActiveOrPending() =
        listOf(
            ACTIVE,
            OPTION_PENDING,
            PENDING_CONTINUE_TO_SHOW,
            PENDING
        ).contains(this)

    /**
     * Includes HOME_VALUE, so this is wider than isSold.
     */
    fun isLikeSold() = listOf(
        SOLD,
        WITHDRAWN,
        EXPIRED,
        TERMINATED,
        HOME_VALUE
    ).contains(this)

    fun isSold() = this == SOLD
}
