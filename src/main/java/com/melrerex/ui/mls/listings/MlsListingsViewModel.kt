/*
 * Derives which listing scopes the current user may see from the session ACLs, and reports access
 * as Requested or Denied. Scopes are built on creation. Each onResume re-checks the ACLs, rebuilds
 * the scopes while access remains, and subscribes to SecondarySignalRelay so that later emissions
 * re-check again. Losing both ACLs switches to Denied and sets noAccess, which is never cleared,
 * so later resumes skip checking entirely.
 */
package com.melrerex.ui.mls.listings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melrerex.API.models.UserAcl
import com.melrerex.Utils.UserSession
import com.melrerex.dispose
import com.melrerex.helpers.SecondarySignalRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject
import timber.log.Timber

class MlsListingsViewModel @Inject constructor() : ViewModel() {
    private val scopesLiveData = MutableLiveData<List<ListingsScope>>()
    val scopes: LiveData<List<ListingsScope>>
        get() = scopesLiveData

    private val accessStateLiveData = MutableLiveData<ListingsAccessState>(
        ListingsAccessState.Requested
    )
    val accessState: LiveData<ListingsAccessState>
        get() = accessStateLiveData

    private var noAccess = false
    private var loadDisposable: Disposable? = null

    init {
        scopesLiveData.value = emptyList()
        buildScopes()
    }

    fun requestAccess() {
        // Leaves noAccess unchanged, so a later onResume still skips the ACL check once access was
        // denied.
        accessStateLiveData.value = ListingsAccessState.Requested
    }

    fun onPause() {}

    fun onResume() {
        // Dropping the previous relay subscription keeps repeated resumes from stacking
        // subscribers.
        dispose(loadDisposable)
        // While access is still granted, re-check it each time the relay emits
        if (!noAccess && !checkAccess()) {
            loadDisposable = SecondarySignalRelay.serialized()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ checkAccess() }, Timber::e)
        }
    }

    private fun checkAccess(): Boolean {
        // Denied only when both ACLs are missing; either one alone keeps access and rebuilds the
        // scopes.
        if (!UserSession.hasAcl(UserAcl.MyListings) && !UserSession.hasAcl(UserAcl.OfficeListings)) {
            noAccess = true
            accessStateLiveData.value = ListingsAccessState.Denied
        } else {
            buildScopes()
        }
        // Returns true only when access has been denied, so a false result tells onResume to keep
        // watching the relay.
        return noAccess
    }

    private fun buildScopes() {
        val availableScopes = mutableListOf<ListingsScope>()
        // The my-listings scope comes before the office scope when both ACLs are present; the !!
        // throws if the user has this ACL but no agent key.
        if (UserSession.hasAcl(UserAcl.MyListings)) {
            availableScopes += ListingsScope.Listings(UserSession.getUser().agentKey!!)
        }
        if (UserSession.hasAcl(UserAcl.OfficeListings)) {
            availableScopes += ListingsScope.OfficeListings
        }
        scopesLiveData.value = availableScopes
    }

    override fun onCleared() {
        dispose(loadDisposable)
    }
}
