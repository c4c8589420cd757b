/*
 * Holds the list of CMAs for a screen, starting a load as soon as the ViewModel is created and
 * exposing Loading, Content or Error through cmaListState. A later refresh reloads without going
 * back to Loading. removeCmaById edits the shown list locally without a request.
 */
package com.melrerex.ui.cma

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melrerex.API.models.Cma
import com.melrerex.Utils.AppHelpers
import com.melrerex.ViewUtils
import com.melrerex.data.HomeValueApi
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class CmaListViewModel @Inject constructor(private val cmaRepository: HomeValueApi) : ViewModel() {
	private var listDisposable: Disposable? = null

	private val mutableCmaListState = MutableLiveData<CmaListState>(CmaListState.Loading)
	val cmaListState: LiveData<CmaListState> get() = mutableCmaListState

	init {
		loadCmas()
	}

	/**
	 * @param showProgress whether the loading state is shown first
	 */
	private fun loadCmas(showProgress: Boolean = true) {
		// Cancels any load still running, so only the latest result is applied.
		ViewUtils.disposeSafely(listDisposable)

		if (showProgress) {
			mutableCmaListState.value = CmaListState.Loading
		}

		listDisposable = cmaRepository
			.getCmas()
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(
				{ mutableCmaListState.value = CmaListState.Content(it) },
				{
					AppHelpers.logError(it)
					mutableCmaListState.value = CmaListState.Error(it)
				},
			)
	}

	override fun onCleared() {
		ViewUtils.disposeSafely(listDisposable)
	}

	/**
	 * Acts only on Content: it builds a new list without any CMA whose id matches and publishes a
	 * copy of the state. In Loading or Error it does nothing.
	 */
	fun removeCmaById(id: Int) {
		val currentState = mutableCmaListState.value

		if (currentState is CmaListState.Content) {
			val cmas = mutableListOf<Cma>()

			currentState.cmaList.forEach {
				if (it.id != id) {
					cmas += it
				}
			}

			mutableCmaListState.value = currentState.copy(cmaList = cmas)
		}
	}

	fun refresh() {
		loadCmas(showProgress = false)
	}
}
