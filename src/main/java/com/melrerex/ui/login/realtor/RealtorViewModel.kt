/*
 * Drives the realtor login screen. When created, it fetches associations into a screen state;
 * login runs a password login and reports the outcome as a one-off effect. Both requests run on
 * the io scheduler and deliver on the main thread. They share one disposable, so starting a login
 * cancels an association load still in flight. Observers should call resetEffect after handling an
 * effect so it is not handled again.
 */
package com.melrerex.ui.login.realtor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melrerex.Utils.UserSession
import com.melrerex.ViewUtils
import com.melrerex.data.AccountService
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import com.melrerex.androidapp.R

class RealtorViewModel @Inject constructor(
    private val userRepository: AccountService,
) : ViewModel() {
    /**
     * Holds whichever request is current and is disposed in onCleared.
     */
    private var disposable: Disposable? = null

    private val _state = MutableLiveData<ScreenState>(ScreenState.Loading)
    val state: LiveData<out ScreenState> = _state

    private val _effect = MutableLiveData<RealtorEffect>(RealtorEffect.Idle)
    val effects: LiveData<out RealtorEffect> = _effect

    // Resource id of the progress message, 0 when nothing is loading
    private val _loading = MutableLiveData(0)
    val loading: LiveData<Int> = _loading

    /**
     * Cached copy of the last loaded list; it stays empty until a load succeeds.
     */
    private var _associations: List<Association> = listOf()
    val associations: List<Association> get() = _associations

    /**
     * Has no value until selectAssociation is first called.
     */
    private val _selectedAssociation = MutableLiveData<Association>()
    val selectedAssociation: LiveData<Association> = _selectedAssociation

    init {
        loadAssociations()
    }

    override fun onCleared() {
        ViewUtils.dispose(disposable)
    }

    /**
     * Load the list of associations.
     */
    private fun loadAssociations() {
        ViewUtils.dispose(disposable)

        _state.value = ScreenState.Loading

        disposable = userRepository.getAssociations()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                /* onSuccess = */ { associations ->
                    _associations = associations
                    _state.value = ScreenState.Content(associations)
                },
                /* onError = */ { error ->
                    _state.value = ScreenState.Error(error)
                }
            )
    }

    fun selectAssociation(association: Association) {
        _selectedAssociation.value = association
    }

    fun resetEffect() {
        _effect.value = RealtorEffect.Idle
    }

    fun login(
        username: String,
        password: String
    ) {
        ViewUtils.dispose(disposable)

        // A login still pending after one minute fails with a timeout, which reaches onError and
        // becomes an error toast effect. The loading callbacks use postValue because they can run
        // on the io thread rather than the main thread.
        disposable = userRepository.loginWithPassword(
            username,
            password,
            true
        )
            .timeout(1, TimeUnit.MINUTES)
            .doOnSubscribe { _loading.postValue(R.string.loggingIn) }
            .doFinally { resetLoading() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                /* onSuccess = */ {
                    // The success path clears loading at once on the main thread, and doFinally
                    // posts 0 again afterwards.
                    _loading.value = 0
                    UserSession.refreshSessionData()
                    _effect.value = RealtorEffect.Success
                },
                /* onError = */ { error -> _effect.value = RealtorEffect.ShowErrorToast(error) }
            )
    }

    private fun resetLoading() {
        _loading.postValue(0)
    }
}
