/*
 * Items for the date and time lists, each carrying a stable itemId derived from its value.
 */
package com.melrerex.ui.details.scheduleshowing

import android.os.Parcelable
import com.melrerex.HashUtil
import kotlinx.parcelize.Parcelize
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime

sealed class ScheduleShowingAdapterItem : Parcelable {
    abstract val itemId: Long

    @Parcelize
    data class Date(val date: LocalDate, val isTomorrow: Boolean,
            val isSelected: Boolean) : ScheduleShowingAdapterItem() {
        /**
         * The id hashes a type tag with the value text, and ignores isSelected, so toggling
         * selection keeps an item's id unchanged.
         */
        override val itemId: Long
            get() = HashUtil.hashStrings("date", date.toString())
    }

    @Parcelize
    data class Time(val time: LocalTime, val isSelected: Boolean) : ScheduleShowingAdapterItem() {
        override val itemId: Long
            get() = HashUtil.hashStrings("time", time.toString())
    }
}
