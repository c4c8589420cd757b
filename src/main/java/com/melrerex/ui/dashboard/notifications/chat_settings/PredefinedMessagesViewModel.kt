/*
 * Holds an editable list of a chat's predefined messages for one settings screen. The settings are
 * loaded from ChatRepository at construction and published as Content. saveMessage,
 * setDefaultMessage and local deletes change only the in-memory list and republish it, and
 * saveSettings sends the whole list back in one update. Messages not yet stored carry random
 * negative ids, which decide whether a delete goes to the server and are stripped before saving.
 * Progress and errors reach the UI as string resource ids, with 0 meaning none.
 */
package com.melrerex.ui.dashboard.notifications.chat_settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melrerex.androidapp.R
import com.melrerex.API.models.ChatPredefinedMessage
import com.melrerex.API.models.ChatSettings
import com.melrerex.Utils.AppHelpers
import com.melrerex.ViewUtils
import com.melrerex.data.ChatRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import kotlin.random.Random
import kotlin.random.nextInt

class PredefinedMessagesViewModel @Inject constructor(
    private val chatRepository: ChatRepository
) : ViewModel() {

    /**
     * One Disposable per kind of request; starting a request of the same kind cancels the previous
     * one, and onCleared cancels all three.
     */
    private var loadDisposable: Disposable? = null
    private var saveDisposable: Disposable? = null
    private var deleteDisposable: Disposable? = null

    private val _state = MutableLiveData<ChatSettingsUiState>(ChatSettingsUiState.Loading)
    val state: LiveData<ChatSettingsUiState> get() = _state

    /**
     * Set true after a local edit in saveMessage, and back to false when settings load or a save
     * succeeds.
     */
    private val _isSaving = MutableLiveData(false)
    val isSaving: LiveData<Boolean> get() = _isSaving

    private val _event = MutableLiveData<NavigationEvent>()
    val event: LiveData<NavigationEvent> get() = _event

    /**
     * Both this and statusMessage carry string resource ids, with 0 meaning cleared; statusMessage
     * is only set to error strings and is cleared by resetStatus.
     */
    private val _feedbackMessage = MutableLiveData<Int>()
    val feedbackMessage: LiveData<Int> get() = _feedbackMessage

    private val _statusMessage = MutableLiveData<Int>()
    val statusMessage: LiveData<Int> get() = _statusMessage

    /**
     * Working list; saveMessage and setDefaultMessage also mutate the contained objects in place.
     */
    private var messages = listOf<ChatPredefinedMessage>()

    init {
        loadSettings()
    }

    /**
     * Uses setValue, so it must run on the main thread; the Rx callbacks that call it observe on
     * the main scheduler.
     */
    private fun publishLoaded() {
        val items = messages.map {
            ChatSettingsAdapterItem.PredefinedMessage(it, it.message, it.isDefault())
        }

        _state.value = ChatSettingsUiState.Content(items)
    }

    private fun resetSaveFeedback() {
        _feedbackMessage.postValue(0)
    }

    private fun resetDeleteFeedback() {
        _feedbackMessage.postValue(0)
    }

    private fun loadSettings() {
        ViewUtils.dispose(loadDisposable)

        _state.postValue(ChatSettingsUiState.Loading)

        loadDisposable = chatRepository
            .getChatSettings()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { settings ->
                    messages = settings.predefinedMessages
                    _isSaving.value = false

                    publishLoaded()
                },
                { error ->
                    AppHelpers.logError(error)

                    _state.postValue(ChatSettingsUiState.Error(error))
                }
            )
    }

    fun saveMessage(
        messageId: String,
        message: String
    ) {
        if (messageId.isBlank()) {
            val newMessage = ChatPredefinedMessage()
            // Unsaved ids come from Int.MIN_VALUE..-1, e.g. "-1837", so deleteMessage and
            // saveSettings treat them as not yet stored.
            newMessage.id = Random.nextInt(Int.MIN_VALUE..-1).toString()
            newMessage.message = message
            newMessage.setIsDefault(false)
            newMessage.setRemovable(false)

            messages = messages.plus(newMessage)
        } else {
            // first throws NoSuchElementException when no message has this id, so a non-blank
            // messageId must come from the current list.
            val currentMessage = messages.first { it.id == messageId }

            // Removing and re-adding moves the edited message to the end of the list; its text is
            // changed on the same object.
            messages =
                messages
                    .minus(currentMessage)
                    .plus(currentMessage.apply {
                        this.message = message
                    })
        }

        _isSaving.value = true

        publishLoaded()
    }

    fun onResumeView() = Unit

    fun onPauseView() = Unit

    fun saveSettings() {
        ViewUtils.dispose(saveDisposable)

        // Nothing is sent while loading or after a load error, so the empty initial list is never
        // sent.
        if (_state.value !is ChatSettingsUiState.Content) return

        val currentSettings = ChatSettings()

        // Copies are sent, so the ids cleared below stay in messages: a message that fails to
        // save keeps its negative id, and deleteMessage still removes it locally.
        val mutMessages = arrayListOf<ChatPredefinedMessage>()
            .apply {
                addAll(messages.map {
                    ChatPredefinedMessage().apply {
                        id = it.id
                        message = it.message
                        setIsDefault(it.getIsDefault())
                        setRemovable(it.getRemovable())
                    }
                })
            }

        // Negative ids mark messages that were not stored yet; they are sent without an id.
        mutMessages.forEach { message ->
            val messageId = message.id

            // Stored ids must parse as Int, since toInt throws NumberFormatException otherwise.
            if (messageId != null && messageId.toInt() < 0) {
                message.id = null
            }
        }

        currentSettings.predefinedMessages = mutMessages

        saveDisposable = chatRepository
            .updateChatSettings(currentSettings)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // The saving text shows while the request runs; doFinally posts 0 after success or
                // error.
                _feedbackMessage.postValue(R.string.saving_chat_settings)
            }
            .doFinally {
                resetSaveFeedback()
            }
            .subscribe(
                {
                    // Set directly so the text is cleared at once, before navigating Back, rather
                    // than waiting for the posted reset.
                    _feedbackMessage.value = 0
                    _isSaving.value = false

                    _event.value = NavigationEvent.Back
                },
                { error ->
                    AppHelpers.logError(error)

                    _statusMessage.value = R.string.error_saving_chat_settings
                }
            )
    }

    override fun onCleared() {
        ViewUtils.dispose(loadDisposable)
        ViewUtils.dispose(saveDisposable)
        ViewUtils.dispose(deleteDisposable)
    }

    fun deleteMessage(message: ChatPredefinedMessage) {
        // A new delete cancels any in-flight one, whose message then stays in the list.
        ViewUtils.dispose(deleteDisposable)

        if (_state.value !is ChatSettingsUiState.Content) return

        // Id "-42" was never stored and is just dropped locally; id "17" calls
        // deletePredefinedMessage(17), and the message is removed only if that call succeeds.
        if (message.id.toInt() < 0) {
            messages = messages.minus(message)

            publishLoaded()
        } else {
            deleteDisposable = chatRepository
                .deletePredefinedMessage(message.id.toInt())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    _feedbackMessage.postValue(R.string.deleting_predefined_message)
                }
                .doFinally {
                    resetDeleteFeedback()
                }
                .subscribe(
                    {
                        _feedbackMessage.value = 0
                        messages = messages.minus(message)

                        publishLoaded()
                    },
                    { error ->
                        AppHelpers.logError(error)

                        _statusMessage.value = R.string.error_deleting_predefined_message
                    }
                )
        }
    }

    /**
     * Lets the UI clear a shown error so LiveData won't redeliver it to a new observer.
     */
    fun resetStatus() {
        _statusMessage.postValue(0)
    }

    fun requestDismiss() {
        _event.value = NavigationEvent.Dismiss
    }

    /**
     * Every message whose id matches gets the default flag and all others lose it; the change
     * stays local until saveSettings, and isSaving is left unchanged.
     */
    fun setDefaultMessage(message: ChatPredefinedMessage) {
        messages.forEach {
            it.setIsDefault(it.id == message.id)
        }

        publishLoaded()
    }
}
