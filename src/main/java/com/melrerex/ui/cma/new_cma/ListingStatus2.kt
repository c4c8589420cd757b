/*
 * Enumerates three listing states: sold, pending and active.
 */
package com.melrerex.ui.cma.new_cma

enum class ListingStatus2 {
    SOLD,
    PENDING,
    ACTIVE
}
