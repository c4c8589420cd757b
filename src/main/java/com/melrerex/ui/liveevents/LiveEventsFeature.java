/*
 * Declares a final class with no members of its own and holds no state.
 */
package com.melrerex.ui.liveevents;

public final class LiveEventsFeature {
}
