/*
 * Exposes the session user to the account settings screen and refreshes it whenever the relay
 * signals a change. With no session user, state switches to UploadPhotoAction.Clear instead of
 * user being updated, and resetState returns it to Confirm. Only one relay subscription is held,
 * disposed on replacement, by cancelRefresh and in onCleared.
 */
package com.melrerex.ui.account_settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melrerex.API.models.User
import com.melrerex.Utils.UserSession
import com.melrerex.ViewUtils
import com.melrerex.helpers.SecondarySignalRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import javax.inject.Inject
import timber.log.Timber

class AccountSettingsViewModel @Inject internal constructor() : ViewModel() {
    private val _user = MutableLiveData<User?>(null)
    private val _state = MutableLiveData<UploadPhotoAction>(UploadPhotoAction.Confirm)

    val user: LiveData<User?> = _user
    val state: LiveData<UploadPhotoAction> = _state

    private var refreshDisposable: Disposable? = null

    init {
        loadUser()
    }

    override fun onCleared() {
        ViewUtils.dispose(refreshDisposable)
    }

    /**
     * Leaves _user unchanged when the session is empty, so observers keep the last user they saw.
     */
    private fun loadUser() {
        val currentUser = UserSession.getUser()
        if (currentUser != null) {
            _user.value = currentUser
        } else {
            _state.value = UploadPhotoAction.Clear
        }
    }

    fun resetState() {
        _state.value = UploadPhotoAction.Confirm
    }

    fun cancelRefresh() {
        ViewUtils.dispose(refreshDisposable)
    }

    fun observeUser() {
        loadUser()

        ViewUtils.dispose(refreshDisposable)
        // Errors go to ErrorLogger, which only logs them; the subscription then ends until
        // observeUser runs again.
        refreshDisposable = SecondarySignalRelay.serialized()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ loadUser() }, ErrorLogger)
    }

    private object ErrorLogger : Consumer<Throwable> {
        @Throws(Exception::class)
        override fun accept(t: Throwable) {
            Timber.e(t)
        }
    }
}
