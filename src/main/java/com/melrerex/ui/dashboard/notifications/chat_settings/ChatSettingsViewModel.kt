/*
 * Loads the user's chat settings into ChatSettingsState and saves edited settings back through
 * ChatRepository. Loading runs once on creation: the server's do-not-disturb flag is inverted into
 * a notifications-enabled flag and shown with the stored time slots. Saving only works once
 * Content is showing. It rebuilds the request from the values the screen passes in and shows a
 * progress message while the request runs. On success it emits Dismiss through events so the
 * screen can close; on failure it sets errorResId.
 */
package com.melrerex.ui.dashboard.notifications.chat_settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melrerex.API.models.ChatSetting
import com.melrerex.API.models.ChatSettings
import com.melrerex.API.models.ChatTimeSlot
import com.melrerex.API.models.ChatTimeSlots
import com.melrerex.Utils.AppHelpers
import com.melrerex.ViewUtils
import com.melrerex.data.ChatRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import com.melrerex.androidapp.R

class ChatSettingsViewModel @Inject constructor(
    private val chatRepository: ChatRepository
) : ViewModel() {

    private var loadDisposable: Disposable? = null

    private val mutableState = MutableLiveData<ChatSettingsState>(ChatSettingsState.Loading)
    val state: LiveData<ChatSettingsState>
        get() = mutableState

    private val mutableEvents = MutableLiveData<ChatSettingsEffect>()
    val events: LiveData<ChatSettingsEffect>
        get() = mutableEvents

    private var saveDisposable: Disposable? = null

    private val mutableMessageResId = MutableLiveData<Int>()
    val messageResId: LiveData<Int>
        get() = mutableMessageResId

    private val mutableErrorResId = MutableLiveData<Int>()
    val errorResId: LiveData<Int>
        get() = mutableErrorResId

    init {
        loadSettings()
    }

    private fun loadSettings() {
        ViewUtils.dispose(loadDisposable)
        mutableState.postValue(ChatSettingsState.Loading)
        loadDisposable = chatRepository.getChatSettings()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ settings ->
                mutableState.value = ChatSettingsState.Content(!settings.isDnd, settings.timeSlots)
            }, { error ->
                AppHelpers.logError(error)
                mutableState.value = ChatSettingsState.Error(error)
            })
    }

    override fun onCleared() {
        ViewUtils.dispose(loadDisposable)
        ViewUtils.dispose(saveDisposable)
    }

    fun onViewAppeared() {}

    fun onViewDisappeared() {}

    fun clearError() {
        mutableErrorResId.value = 0
    }

    fun postEvent() {
        mutableEvents.postValue(ChatSettingsEffect.Refresh)
    }

    fun saveSettings(
        notificationsEnabled: Boolean,
        monday: ChatTimeSlot?,
        tuesday: ChatTimeSlot?,
        wednesday: ChatTimeSlot?,
        thursday: ChatTimeSlot?,
        friday: ChatTimeSlot?,
        saturday: ChatTimeSlot?,
        sunday: ChatTimeSlot?
    ) {
        // Cancels an earlier save still in flight, so only the latest request can dismiss the
        // screen or report an error.
        ViewUtils.dispose(saveDisposable)
        // Saves are ignored while Loading or Error is showing.
        if (mutableState.value is ChatSettingsState.Content) {
            // Each day is stored as given; a null day stays null on the request rather than being
            // filled in.
            val timeSlots = ChatTimeSlots().apply {
                this.monday = monday
                this.tuesday = tuesday
                this.wednesday = wednesday
                this.thursday = thursday
                this.friday = friday
                this.saturday = saturday
                this.sunday = sunday
            }
            val settings = ChatSettings().apply {
                this.timeSlots = timeSlots
                // The request carries a single named setting, dnd, whose string value is the
                // inverse of notificationsEnabled: true sends "0", false sends "1".
                this.settings = listOf(
                    ChatSetting().apply {
                        this.name = "dnd"
                        this.value = if (notificationsEnabled) "0" else "1"
                    }
                )
            }
            saveDisposable = chatRepository.updateChatSettings(settings)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // Shown when subscription starts and cleared with 0 in doFinally, whether the
                    // save succeeds, fails or is disposed.
                    mutableMessageResId.value = R.string.savingChatSettings
                }
                .doFinally {
                    mutableMessageResId.value = 0
                }
                .subscribe({
                    mutableMessageResId.postValue(0)
                    mutableEvents.postValue(ChatSettingsEffect.Dismiss)
                }, { error ->
                    AppHelpers.logError(error)
                    mutableErrorResId.postValue(R.string.saveChatSettingsError)
                })
        }
    }
}
