package com.melrerex.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import butterknife.ButterKnife
import butterknife.Unbinder
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet whose content view is bound with ButterKnife before onContentViewCreated runs.
 * The sheets name the content hooks in three ways (createContentView, onCreateContentView,
 * createSheetView; onContentViewCreated, onSheetViewCreated): each name leads to the next, so a
 * sheet overrides whichever it uses.
 */
abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

	private var unbinder: Unbinder? = null

	val lifecycleActivity: FragmentActivity?
		get() = activity

	open fun createContentView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View = onCreateContentView(inflater, container, savedInstanceState)

	open fun onCreateContentView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View = createSheetView(inflater, container, savedInstanceState)

	open fun createSheetView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View = throw IllegalStateException("${javaClass.name} builds no content view")

	open fun onContentViewCreated(view: View, savedInstanceState: Bundle?) =
		onSheetViewCreated(view, savedInstanceState)

	open fun onSheetViewCreated(view: View, savedInstanceState: Bundle?) {}

	final override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View = createContentView(inflater, container, savedInstanceState).also {
		unbinder = ButterKnife.bind(this, it)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		onContentViewCreated(view, savedInstanceState)
	}

	override fun onDestroyView() {
		unbinder?.unbind()
		unbinder = null
		super.onDestroyView()
	}
}
