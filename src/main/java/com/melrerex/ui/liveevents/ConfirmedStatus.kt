/*
 * Ties each confirmation state to the integer id used to look it up.
 */
package com.melrerex.ui.liveevents

enum class ConfirmedStatus(val id: Int) {
    Unconfirmed(0),
    Confirmed(1),
    Pending(3);
}
