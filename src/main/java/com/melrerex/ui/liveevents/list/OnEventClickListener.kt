/*
 * Callback that LiveEventsAdapter invokes with the LiveEvent that was tapped.
 */
package com.melrerex.ui.liveevents.list

import com.melrerex.ui.liveevents.LiveEvent

interface OnEventClickListener {
  fun onEventClick(liveEvent: LiveEvent)
}
