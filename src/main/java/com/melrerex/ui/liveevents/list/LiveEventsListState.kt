/*
 * Loading, content and error states of the event list, made Parcelable so LiveEventsListViewModel
 * can keep them in SavedStateHandle.
 */
package com.melrerex.ui.liveevents.list

import android.os.Parcelable
import com.melrerex.ui.liveevents.LiveEvent
import kotlinx.parcelize.Parcelize

sealed class LiveEventsListState : Parcelable {
  @Parcelize
  object Loading : LiveEventsListState()

  @Parcelize
  data class Content(val liveEvents: List<LiveEvent>) : LiveEventsListState()

  @Parcelize
  data class Error(val error: Throwable) : LiveEventsListState()
}
