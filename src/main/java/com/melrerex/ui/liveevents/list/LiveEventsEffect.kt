/*
 * One-shot outcomes for LiveEventsViewModel's screen: nothing pending, an error toast with a
 * fallback message, or opening a live event.
 */
package com.melrerex.ui.liveevents.list

import com.melrerex.ui.liveevents.LiveEventDetails

sealed class LiveEventsEffect {
  object Idle : LiveEventsEffect()

  data class ShowErrorToast(val error: Throwable, val defaultMessageResId: Int) :
    LiveEventsEffect()

  data class OpenLiveEvent(val liveEventDetails: LiveEventDetails) : LiveEventsEffect()
}
