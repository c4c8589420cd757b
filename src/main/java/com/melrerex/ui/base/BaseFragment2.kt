/*
 * Gives fragments the hosting BaseActivity's loader helpers: Rx transformers that show the shared
 * loader on subscribe and dismiss it when the stream ends, plus direct show and dismiss calls. The
 * apply variants use the default loading message, and the loaderFor variants take a custom one.
 */
package com.melrerex.ui.base

import androidx.fragment.app.Fragment

abstract class BaseFragment2 : Fragment {
	constructor() : super()
	constructor(contentLayoutId: Int) : super(contentLayoutId)

	/**
	 * Resolved on each call, so it needs the fragment attached to a BaseActivity.
	 */
	private val baseActivity: BaseActivity
		get() = requireActivity() as BaseActivity

	fun applyLoaderToCompletable() = baseActivity.applyLoaderDialogToCompletable()

	fun loaderForCompletable(message: String) =
		baseActivity.applyLoaderDialogToCompletable(message)

	fun <T : Any> applyLoaderToMaybe() = baseActivity.applyLoaderDialogToMaybe<T>()

	fun <T : Any> loaderForMaybe(message: String) =
		baseActivity.applyLoaderDialogToMaybe<T>(message)

	fun <T : Any> applyLoaderToObservable() =
		baseActivity.applyLoaderDialogToObservable<T>()

	fun <T : Any> loaderForObservable(message: String) =
		baseActivity.applyLoaderDialogToObservable<T>(message)

	fun <T : Any> applyLoaderToSingle() = baseActivity.applyLoaderDialogToSingle<T>()

	fun <T : Any> loaderForSingle(message: String) =
		baseActivity.applyLoaderDialogToSingle<T>(message)

	fun dismissLoader() {
		baseActivity.dismissLoader()
	}

	fun showDefaultLoader() {
		baseActivity.showLoaderDialog()
	}

	fun showLoader(message: String?) {
		baseActivity.showLoaderDialog(message)
	}
}
