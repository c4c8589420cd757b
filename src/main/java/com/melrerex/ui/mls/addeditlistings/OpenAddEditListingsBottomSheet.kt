/*
 * Shows a bottom sheet with a loading layout while its view model decides where the user goes
 * next, then carries out that choice. The view model's state LiveData drives every step. On each
 * non-Idle action the sheet shows an error toast, opens the quick-edit options screen, opens a web
 * page or dismisses. It then calls resetState so the action is not replayed when the view is
 * recreated. Tapping the layout's image closes the sheet.
 */
package com.melrerex.ui.mls.addeditlistings

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import app.ui.binding.LoadingBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melrerex.Utils.getErrorMessage
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.mls.edit.EditListingsOptionsFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OpenAddEditListingsBottomSheet : AddEditListingsHiltFragmentBase() {
    private var _binding: LoadingBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding: LoadingBinding get() = _binding!!
    private val viewModel: OpenAddEditListingsBottomSheetViewModel by viewModels()

    /**
     * Opens the sheet fully expanded and, with skipCollapsed, lets a downward drag hide it without
     * stopping at the collapsed height.
     */
    private fun expandBottomSheet(di: DialogInterface) {
        val dialog: BottomSheetDialog = di as BottomSheetDialog
        val container: FrameLayout =
            dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet)!!
        val behavior = BottomSheetBehavior.from(container)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.skipCollapsed = true
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)
        dialog as BottomSheetDialog
        // Expansion is applied in the show listener, once the dialog's content has been set up.
        dialog.setOnShowListener {
            expandBottomSheet(it)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LoadingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Drops the binding so the destroyed view hierarchy is not kept alive by the fragment.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.image.setOnClickListener {
            dismissAllowingStateLoss()
        }
        val state: LiveData<OpenAddEditListingsAction> = viewModel.state
        state.observe(viewLifecycleOwner) {
            // LiveData hands its current value to a new observer, so the initial Idle arrives here
            // and is ignored.
            if (it == OpenAddEditListingsAction.Idle) {
                return@observe
            }

            when (it) {
                is OpenAddEditListingsAction.ShowErrorToast -> {
                    Toast.makeText(
                        requireContext(),
                        it.error.getErrorMessage(getString(it.defaultMessageResId)),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                is OpenAddEditListingsAction.OpenQuickEdit -> {
                    requireTabContainer().navigateTo(EditListingsOptionsFragment())
                    // dismissAllowingStateLoss avoids an exception if the fragment's state has
                    // already been saved.
                    dismissAllowingStateLoss()
                }

                is OpenAddEditListingsAction.OpenWebPage -> {
                    startActivity(Intent(Intent.ACTION_VIEW, it.url))
                    dismissAllowingStateLoss()
                }

                OpenAddEditListingsAction.Dismiss -> dismissAllowingStateLoss()
                else -> Unit
            }

            viewModel.resetState()
        }
    }
}
