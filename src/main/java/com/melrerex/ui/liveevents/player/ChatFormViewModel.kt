/*
 * Runs the chat sign-up flow for a live event player. signUp sends the names and email to the
 * repository for the event whose model sits in saved state, while loaderMessage exposes a progress
 * string id and state exposes the resulting effect. Observers act on an Exit or error effect and
 * then call setIdle to clear it. Only one sign-up subscription is held at a time, and it is handed
 * to dispose in onCleared.
 */
package com.melrerex.ui.liveevents.player

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.melrerex.Utils.logError
import com.melrerex.data.LiveEventRepository
import com.melrerex.dispose
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import com.melrerex.androidapp.R

class ChatFormViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val liveEventsRepository: LiveEventRepository
) : ViewModel() {

    companion object {
        const val EXTRA_PLAYER_MODEL = "LIVE_EVENT_PLAYER_MODEL"
    }

    /**
     * Reads the model the screen was started with from saved state under EXTRA_PLAYER_MODEL;
     * signUp requires it to be set, since it reads model.value with !!.
     */
    private val model =
        savedStateHandle.getLiveData<LiveEventPlayerModel>(EXTRA_PLAYER_MODEL)

    private val state = MutableLiveData<LiveEventPlayerEffect>(LiveEventPlayerEffect.NoEffect)

    val stateLiveData: LiveData<LiveEventPlayerEffect> get() = state

    val modelLiveData: LiveData<LiveEventPlayerModel> get() = model

    /**
     * String resource id of the progress message, and 0 while no sign-up is running; 0 is both the
     * start value and the value every reset writes.
     */
    private val loaderMessage = MutableLiveData(0)

    val loaderMessageLiveData: LiveData<Int> get() = loaderMessage

    private var disposable: Disposable? = null

    override fun onCleared() {
        dispose(disposable)
    }

    /**
     * Puts the state back to NoEffect once an effect has been handled, so a later observer is not
     * handed the same Exit or error toast again.
     */
    fun setIdle() {
        state.value = LiveEventPlayerEffect.NoEffect
    }

    fun signUp(firstName: String, lastName: String, email: String) {
        // Hands any earlier request to dispose before the field is overwritten with the new one.
        dispose(disposable)
        // doOnSubscribe and doFinally sit above subscribeOn and observeOn, so they can run on an
        // io thread, which is why they use postValue; the subscribe callbacks run on the main
        // thread and set values directly.
        disposable =
            liveEventsRepository.registerForEvent(
                eventId = model.value!!.id,
                firstName = firstName,
                lastName = lastName,
                emailAddress = email
            )
                .doOnSubscribe { loaderMessage.postValue(R.string.chat_signing_up) }
                .doFinally { resetLoaderMessage() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        loaderMessage.value = 0
                        // The registration is saved before Exit is set, so anything reacting to
                        // Exit runs after the save call has returned.
                        liveEventsRepository.saveChatRegistration(model.value!!.id)
                        state.value = LiveEventPlayerEffect.Exit
                    },
                    {
                        logError(it)
                        // The loader message is not reset here; doFinally posts 0 for the error
                        // path as well.
                        state.value =
                            LiveEventPlayerEffect.ShowErrorToast(it, R.string.chat_sign_up_failed)
                    }
                )
    }

    private fun resetLoaderMessage() {
        loaderMessage.postValue(0)
    }
}
