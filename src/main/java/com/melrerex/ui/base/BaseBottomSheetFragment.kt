/*
 * Lets a bottom-sheet fragment show and dismiss the hosting BaseActivity's single shared loader
 * dialog.
 */
package com.melrerex.ui.base

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetFragment : BottomSheetDialogFragment() {
	/**
	 * requireActivity throws when the fragment is detached.
	 */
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
