/*
 * Backs a date-and-time picker that offers ten days starting tomorrow plus half-hour time slots.
 * The picked date and time live in the SavedStateHandle, so they outlast process recreation.
 * selectDate and selectTime write those values and then call publishState, which reads them back
 * to mark selected items and emit a fresh DateTimeState. The screen observes state and reads
 * selectedDate and selectedTime for the final result.
 */
package com.melrerex.ui.details.scheduleshowing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.melrerex.ViewUtils
import io.reactivex.rxjava3.disposables.Disposable
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import javax.inject.Inject

class DateTimeBottomSheetViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    companion object {
        const val DATE_KEY = "SELECTED_DATE"
        const val TIME_KEY = "SELECTED_TIME"
    }

    private val uiState = MutableLiveData<DateTimeState>()
    private var disposable: Disposable? = null

    /**
     * Computed once when the view model is created, so the offered days stay fixed for its
     * lifetime; dates holds ten days, from tomorrow through tomorrow plus nine.
     */
    private val tomorrow = LocalDate.now().plusDays(1)
    private val dates = (0..9).map { tomorrow.plusDays(it.toLong()) }
    // Half-hour slots from 9:00 to 20:30
    private val times = (9..20).flatMap { listOf(LocalTime.of(it, 0), LocalTime.of(it, 30)) }
            .drop(1)

    private fun getSavedDate(): LocalDate? = savedStateHandle[DATE_KEY]
    private fun getSavedTime(): LocalTime? = savedStateHandle[TIME_KEY]

    private fun setSavedDate(date: LocalDate?) = savedStateHandle.set(DATE_KEY, date)
    private fun setSavedTime(time: LocalTime?) = savedStateHandle.set(TIME_KEY, time)

    init {

        publishState()
    }

    val state: LiveData<DateTimeState> get() = uiState

    private fun publishState() {
        val dates = dates.map {
            ScheduleShowingAdapterItem.Date(it, it == tomorrow, it == getSavedDate())
        }
        // Time slots stay empty until a date is saved; the slot list runs from 9:30 to 20:30 in
        // half-hour steps, 23 entries, because drop(1) removes 9:00.
        val times = when (getSavedDate()) {
            null -> listOf()
            else -> times.map {
                ScheduleShowingAdapterItem.Time(it, it == getSavedTime())
            }
        }
        // The confirm flag is true only once both a date and a time are saved.
        uiState.value = DateTimeState(dates, times,
                getSavedDate() != null && getSavedTime() != null)
    }

    /**
     * Picking the already saved date returns early and keeps its time; a different date clears the
     * saved time, so no time carries over from another day.
     */
    fun selectDate(date: LocalDate) {
        when (date) {
            getSavedDate() -> return
            else -> {
                setSavedDate(date)
                setSavedTime(null)
                publishState()
            }
        }
    }

    /**
     * Accepts any time without checking for a saved date, though time items only appear in state
     * after a date is saved.
     */
    fun selectTime(time: LocalTime) {
        setSavedTime(time)
        publishState()
    }

    val selectedDate: LocalDate? get() = getSavedDate()
    val selectedTime: LocalTime? get() = getSavedTime()

    override fun onCleared() {
        ViewUtils.dispose(disposable)
    }
}
