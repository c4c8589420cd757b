/*
 * Drives the account edit screen by running account requests on the IO scheduler and reporting
 * them through state and progress LiveData, while keeping photoUri in step with the session user.
 * Progress holds a string resource ID while a request runs and 0 when hidden. profileDisposable
 * and userDisposable each hold at most one live subscription, disposed before replacement and in
 * onCleared. observeUser pairs with cancelUserObserver, and resetState returns state to Idle once
 * the UI has handled Loaded or an error.
 */
package com.melrerex.ui.account_settings

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melrerex.androidapp.R
import com.melrerex.API.models.User
import com.melrerex.Utils.AppHelpers
import com.melrerex.Utils.UserSession
import com.melrerex.ViewUtils
import com.melrerex.data.AccountService
import com.melrerex.helpers.SecondarySignalRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

class AccountSettingsEditViewModel @Inject internal constructor(
    private val userRepository: AccountService
) : ViewModel() {
    private val _photoUri = MutableLiveData<Uri?>(null)
    private val _state = MutableLiveData<ViewState>(ViewState.Idle)
    /**
     * 0 means no progress is shown; any other value is a string resource ID such as
     * R.string.updatingProfile.
     */
    private val _progress = MutableLiveData(0)
    /**
     * Read once at construction, so unlike photoUri it does not follow later session changes.
     */
    private val _user: User? = UserSession.getUser()

    val photoUri: LiveData<Uri?> = _photoUri
    val state: LiveData<ViewState> = _state
    val progress: LiveData<Int> = _progress

    val user: User? get() = _user

    private var userDisposable: Disposable? = null
    private var profileDisposable: Disposable? = null

    init {
        applyUserPhoto()
    }

    override fun onCleared() {
        ViewUtils.dispose(profileDisposable)
        ViewUtils.dispose(userDisposable)
    }

    fun loadProfile() {
        // profileDisposable is shared with updateProfile, so starting either request disposes the
        // other and only the newest can change state.
        ViewUtils.dispose(profileDisposable)
        profileDisposable = userRepository.deleteAccount()
            .doOnSubscribe { _progress.postValue(R.string.loadingProfile) }
            .doFinally(::hideProgressAfterLoad)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::finishLoading) { error ->
                AppHelpers.logError(error)
                _state.value = ViewState.ShowErrorToast(error, R.string.loadProfileFailed)
            }
    }

    fun resetState() {
        _state.value = ViewState.Idle
    }

    fun cancelUserObserver() {
        ViewUtils.dispose(userDisposable)
    }

    fun observeUser() {
        applyUserPhoto()

        ViewUtils.dispose(userDisposable)
        // Each relay emission re-reads the session user on the main thread; an error is only
        // logged and ends this subscription until observeUser runs again.
        userDisposable = SecondarySignalRelay.serialized()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onUserChanged() }, ErrorLogger)
    }

    fun updateProfile(firstName: String, lastName: String, password: String?, shouldSubscribe: Boolean) {
        ViewUtils.dispose(profileDisposable)
        profileDisposable = userRepository.updateUser(firstName, lastName, password, shouldSubscribe)
            .doOnSubscribe { _progress.postValue(R.string.updatingProfile) }
            .doFinally(::hideProgressAfterUpdate)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Success hides progress at once and reports Loaded; hideProgressAfterUpdate later
                // posts 0 again.
                _progress.value = 0
                _state.value = ViewState.Loaded
            }) { error ->
                AppHelpers.logError(error)
                _state.value = ViewState.ShowErrorToast(error, R.string.updateProfileFailed)
            }
    }

    /**
     * With a session user, publishes its bestPhoto; with none there is no photo to show, so it
     * clears progress and reports Loaded instead.
     */
    private fun applyUserPhoto() {
        val currentUser = UserSession.getUser()
        if (currentUser != null) {
            _photoUri.value = currentUser.bestPhoto
        } else {
            _progress.value = 0
            _state.value = ViewState.Loaded
        }
    }

    private fun onUserChanged() {
        applyUserPhoto()
    }

    private object ErrorLogger : Consumer<Throwable> {
        @Throws(Exception::class)
        override fun accept(t: Throwable) {
            Timber.e(t)
        }
    }

    /**
     * Uses postValue because doFinally sits above observeOn and so may run off the main thread.
     */
    private fun hideProgressAfterLoad() {
        _progress.postValue(0)
    }

    private fun hideProgressAfterUpdate() {
        _progress.postValue(0)
    }

    private fun finishLoading() {
        _progress.value = 0
        _state.value = ViewState.Loaded
    }
}
