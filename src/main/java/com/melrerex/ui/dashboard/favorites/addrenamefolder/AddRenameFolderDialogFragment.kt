/*
 * Shows a bottom sheet with one text field that either creates a new favorites folder or renames
 * an existing one, depending on whether a folder was passed to newInstance. The trimmed text goes
 * to the view model's saveFolder from both the keyboard Done action and the submit button. The
 * view model answers through two LiveData streams: state drives the toasts and the final result,
 * and savedFolderId shows or hides the activity loader. On success the folder is handed back as a
 * fragment result under REQUEST_KEY and the sheet closes.
 */
package com.melrerex.ui.dashboard.favorites.addrenamefolder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.melrerex.androidapp.R
import app.ui.binding.FormInputBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melrerex.API.models.FavoriteFolder
import com.melrerex.Utils.AppHelpers
import com.melrerex.hideKeyboard
import com.melrerex.ui.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class AddRenameFolderDialogFragment : AddRenameFolderFragmentBase() {
    private val viewModel: AddRenameFolderViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FormInputBinding.inflateWithParent(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(viewItem: View, savedInstanceState: Bundle?) {
        super.onViewCreated(viewItem, savedInstanceState)

        // Opens fully expanded and skips the collapsed state, so dragging down hides the sheet
        // instead of leaving it half open.
        val bottomSheetDialog = requireDialog() as BottomSheetDialog
        val bottomSheetBehavior = bottomSheetDialog.behavior
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetBehavior.skipCollapsed = true

        binding.helperText.setText(
            if (viewModel.folder == null) R.string.addFolderTitle
            else R.string.renameFolderTitle
        )

        binding.leadingIcon.setOnClickListener { dismissAllowingStateLoss() }
        // Prefills the current name only on first creation, so a recreated view does not overwrite
        // text the user had already typed.
        if (savedInstanceState == null) {
            viewModel.folder?.let {
                binding.inputField.setText(it.name)
            }
        }
        // Returning true consumes the Done action; other editor actions fall through to default
        // handling.
        binding.inputField.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                viewModel.saveFolder((binding.inputField.text ?: "").trim().toString())
                binding.inputField.hideKeyboard()
                true
            } else {
                false
            }
        }

        binding.submitButton.setOnClickListener {
            viewModel.saveFolder((binding.inputField.text ?: "").trim().toString())
        }

        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                // The early return matters: resetState publishes Idle, so resetting again here
                // would keep re-triggering this observer.
                AddRenameFolderState.Idle -> return@observe
                AddRenameFolderState.InvalidName -> {
                    Toast.makeText(requireContext(), R.string.invalidFolderName, Toast.LENGTH_SHORT).show()
                }

                is AddRenameFolderState.ShowErrorToast -> {
                    val message = AppHelpers.getErrorMessage(
                        state.error,
                        getString(state.defaultMessageResId)
                    )
                    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                }

                is AddRenameFolderState.OnFinish -> if (parentFragmentManager.isStateSaved) {
                    Timber.w("Ignoring onFinish: FragmentManager has already saved its state")
                    return@observe
                } else {
                    setFragmentResult(
                        REQUEST_KEY,
                        bundleOf(PARAM_FOLDER_KEY to state.folder)
                    )
                    dismiss()
                }
            }
            // Each handled state is replaced by Idle so it is not shown a second time when an
            // observer re-attaches, for example after rotation.
            viewModel.resetState()
        }
        viewModel.savedFolderId.observe(viewLifecycleOwner) {
            // A non-zero value is a string resource for the loader text, and 0 hides the loader.
            if (it != 0) {
                (activity as BaseActivity).showLoader(getString(it))
            } else {
                (activity as BaseActivity).dismissLoader()
            }
        }
    }

    private var _binding: FormInputBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!


    override fun onDestroyView() {
        // Cleared so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
        super.onDestroyView()
    }


    companion object {
        const val REQUEST_KEY = "ADD_RENAME_FOLDER_REQUEST_KEY"
        const val PARAM_FOLDER_KEY = "ADD_RENAME_FOLDER_PARAM_FOLDER"

        /**
         * Pass null to add a folder, or an existing folder to rename it.
         */
        @JvmStatic
        fun newInstance(
            folder: FavoriteFolder?
        ) = AddRenameFolderDialogFragment().apply {
            arguments = bundleOf(AddRenameFolderViewModel.FOLDER_KEY to folder)
        }
    }
}
