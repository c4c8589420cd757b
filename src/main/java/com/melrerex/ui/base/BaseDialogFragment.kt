/*
 * Lets a dialog fragment show and dismiss the hosting BaseActivity's shared loader dialog, with or
 * without a message.
 */
package com.melrerex.ui.base

import androidx.fragment.app.DialogFragment

abstract class BaseDialogFragment : DialogFragment {
	constructor()
	constructor(contentLayoutId: Int) : super(contentLayoutId)

	private val baseActivity: BaseActivity
		get() = requireActivity() as BaseActivity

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
