/*
 * Decides on creation how the user should add or edit listings and publishes that decision as a
 * one-shot action for the bottom sheet. Users with the QuickEdit ACL get OpenQuickEdit at once.
 * Everyone else waits on the repository's edit link, which becomes OpenWebPage, or on failure an
 * error toast followed by Dismiss.
 */
package com.melrerex.ui.mls.addeditlistings

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melrerex.androidapp.R
import com.melrerex.API.models.UserAcl
import com.melrerex.Utils.UserSession
import com.melrerex.dispose
import com.melrerex.parseUri
import com.melrerex.data.MatrixRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class OpenAddEditListingsBottomSheetViewModel @Inject constructor(private val matrixRepository: MatrixRepository) :
    ViewModel() {
    private val _state = MutableLiveData<OpenAddEditListingsAction>(OpenAddEditListingsAction.Idle)
    val state: LiveData<OpenAddEditListingsAction> get() = _state

    private var disposable: Disposable? = null

    init {
        requestEditUrl()
    }

    private fun requestEditUrl() {
        // This branch sets the state before the sheet observes it, and LiveData still delivers it
        // as the current value.
        if (UserSession.hasAcl(UserAcl.QuickEdit)) {
            _state.value = OpenAddEditListingsAction.OpenQuickEdit
        } else {
            dispose(disposable)
            // The request runs on the IO scheduler, and results return on the main thread because
            // setting a LiveData value requires it.
            disposable = matrixRepository.getEditLink()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        val url: Uri = it.url.parseUri()!!
                        _state.value =
                            OpenAddEditListingsAction.OpenWebPage(url)
                    },
                    {
                        _state.value = OpenAddEditListingsAction.ShowErrorToast(
                            it,
                            R.string.defaultError
                        )
                        _state.value = OpenAddEditListingsAction.Dismiss
                    }
                )
        }
    }

    override fun onCleared() {
        // Stops a pending request so its callbacks do not run after the view model is gone.
        dispose(disposable)
    }

    fun resetState() {
        _state.value = OpenAddEditListingsAction.Idle
    }
}
