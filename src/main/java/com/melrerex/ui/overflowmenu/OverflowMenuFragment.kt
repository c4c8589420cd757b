/*
 * Shows a bottom sheet with a title and overflow menu items, and returns the choice through the
 * Fragment Result API. newInstance stores the title id and items in arguments, onCreate reads them
 * back, and onViewCreated wires the close icon and an adapter whose listener posts one result
 * under REQUEST_KEY and dismisses. Each result carries either RESULT_ITEM_KEY or
 * RESULT_ICON_ITEM_KEY.
 */
package com.melrerex.ui.overflowmenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import com.melrerex.ui.base.BaseBottomSheetFragment
import app.ui.binding.ListItemBinding
import timber.log.Timber

class OverflowMenuFragment : BaseBottomSheetFragment() {
    companion object {
        const val REQUEST_KEY = "OVERFLOW_MENU_REQUEST_KEY"
        const val RESULT_ITEM_KEY = "OVERFLOW_MENU_PARAM_ITEM"
        const val RESULT_ICON_ITEM_KEY = "OVERFLOW_MENU_PARAM_ICON_ITEM"
        private const val TITLE_RES_ID_ARG = "TITLE_RES_ID"
        private const val ITEMS_ARG = "ITEMS"

        fun newInstance(@StringRes titleResId: Int, items: List<OverflowMenuItem>) =
            OverflowMenuFragment().apply {
                // Items are copied into an ArrayList, the list type that getParcelableArrayList
                // reads back in onCreate.
                arguments = bundleOf(TITLE_RES_ID_ARG to titleResId, ITEMS_ARG to ArrayList(items))
            }
    }

    private var binding: ListItemBinding? = null
    /**
     * Throws when used outside the span from onCreateView to onDestroyView, where binding is null.
     */
    private val requireBinding get() = binding!!

    @StringRes
    private var titleResId: Int = 0
    private lateinit var items: List<OverflowMenuItem>
    private var adapter: OverflowMenuAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleResId = requireArguments().getInt(TITLE_RES_ID_ARG)
        // A missing list gives an empty menu instead of a crash; a missing title id reads as 0.
        items = requireArguments().getParcelableArrayList<OverflowMenuItem>(ITEMS_ARG).orEmpty()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ListItemBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        // Both are cleared before the view goes away, so the adapter and its listener, which refer
        // to this fragment, do not hold on past the view.
        adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding.titleView.setText(titleResId)
        // Closing uses dismissAllowingStateLoss, so it still works after state is saved, unlike
        // the item callbacks below, which return early in that case.
        requireBinding.iconView.setOnClickListener { view -> handleCloseClick(this, view) }
        requireBinding.recyclerView.setHasFixedSize(true)

        adapter = OverflowMenuAdapter(object : OverflowMenuAdapter.Listener {
            override fun onIconButtonClick(iconButton: OverflowImageButton) {
                // The view null check comes first because viewLifecycleOwner throws when there is
                // no view; clicks that arrive after teardown are ignored.
                if (this@OverflowMenuFragment.view == null || !viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                    Timber.i("Ignoring dismiss() call: Fragment views are destroyed")
                    return
                }

                if (parentFragmentManager.isStateSaved) {
                    // To prevent IllegalStateException below:
                    // java.lang.IllegalStateException: Can not perform this action after onSaveInstanceState
                    Timber.i("Ignoring dismiss(): FragmentManager has already saved its state")
                    return
                }
                // The result goes to whoever registered for REQUEST_KEY, and is set before the
                // sheet is dismissed.
                setFragmentResult(
                    REQUEST_KEY,
                    bundleOf(RESULT_ICON_ITEM_KEY to iconButton)
                )
                dismiss()
            }

            override fun onButtonClick(button: OverflowMenuItem.Button) {
                if (this@OverflowMenuFragment.view == null || !viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                    Timber.i("Ignoring dismiss() call: Fragment views are destroyed")
                    return
                }

                if (parentFragmentManager.isStateSaved) {
                    // To prevent IllegalStateException below:
                    // java.lang.IllegalStateException: Can not perform this action after onSaveInstanceState
                    Timber.i("Ignoring dismiss(): FragmentManager has already saved its state")
                    return
                }
                setFragmentResult(
                    REQUEST_KEY,
                    bundleOf(RESULT_ITEM_KEY to button)
                )
                dismiss()
            }
        })
        // The list is submitted before the adapter is attached, so the first layout already has
        // items and deferred state restoration can proceed.
        adapter!!.submitList(items)
        requireBinding.recyclerView.adapter = adapter
    }

    private fun handleCloseClick(fragment: OverflowMenuFragment, view: View) {
        fragment.dismissAllowingStateLoss()
    }
}
