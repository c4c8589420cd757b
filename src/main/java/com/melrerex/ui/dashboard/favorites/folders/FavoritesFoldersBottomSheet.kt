/*
 * Bottom-sheet dialog that lists favorite folders from FavoritesFoldersViewModel. It observes
 * three LiveData streams: screen state, which picks the list's empty view and submits items;
 * one-shot sharing actions, which are cleared after handling; and progress, which shows or hides a
 * loader. Picking a folder posts it as a fragment result under REQUEST_KEY and PARAM_FOLDER, then
 * dismisses the sheet. Deleting asks for confirmation first. The binding and the adapter exist
 * only between onCreateView and onDestroyView.
 */
package com.melrerex.ui.dashboard.favorites.folders

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melrerex.API.models.FavoriteFolder
import com.melrerex.Utils.AppHelpers
import com.melrerex.androidapp.databinding.ErrorListBinding
import com.melrerex.androidapp.R
import timber.log.Timber

class FavoritesFoldersBottomSheet : FavoritesFoldersFragmentBase(), FavoritesFoldersAdapter.FolderActionListener {
    /**
     * Throws IllegalStateException if read before onCreateView or after onDestroyView.
     */
    private val binding
        get() = checkNotNull(_binding)

    private val viewModel by viewModels<FavoritesFoldersViewModel>()

    private var _binding: ErrorListBinding? = null

    private var adapter: FavoritesFoldersAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ErrorListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Both are nulled before super so the destroyed view is not retained, and later adapter?.
        // calls do nothing.
        adapter = null
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireDialog() as BottomSheetDialog).behavior.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true
        }

        binding.toolbar.setNavigationOnClickListener { onCloseClick(it) }

        adapter = FavoritesFoldersAdapter(requireContext(), this)

        binding.listView.adapter = adapter

        // Observers are tied to viewLifecycleOwner, so they stop with the view, before binding is
        // cleared.
        viewModel.getState().observe(viewLifecycleOwner) {
            when (it) {
                is FavoritesFoldersState.Content -> {
                    // Each state sets the view shown while the list is empty and submits a list:
                    // items for Content, an empty list for Error and Loading, so their empty views
                    // appear.
                    binding.listView.setEmptyView(binding.titleText)
                    adapter?.submitList(it.items)
                }
                is FavoritesFoldersState.Error -> {
                    binding.errorView.setError(it.error)
                    binding.listView.setEmptyView(binding.errorView)
                    adapter?.submitList(arrayListOf())
                }
                FavoritesFoldersState.Loading -> {
                    binding.listView.setEmptyView(binding.loadingBar)
                    adapter?.submitList(arrayListOf())
                }
            }
        }
        viewModel.getActionEvents().observe(viewLifecycleOwner) {
            when (it) {
                // HideProgress posts FavoriteFolder.DEFAULT under the same key and parameter as a
                // picked folder, so the result listener receives it the same way as a selection.
                ShareEvent.HideProgress -> {
                    setFragmentResult(
                        REQUEST_KEY,
                        bundleOf(PARAM_FOLDER to FavoriteFolder.DEFAULT),
                    )
                }

                is ShareEvent.OnSharingSucceeded -> {
                    val title = getString(R.string.favorites_share_folder_title)
                    // A plain-text ACTION_SEND carrying the share URL, offered through a chooser
                    // titled with the same string as the subject.
                    val intent = Intent(Intent.ACTION_SEND)
                        .putExtra(Intent.EXTRA_SUBJECT, title)
                        .putExtra(
                            Intent.EXTRA_TEXT,
                            it.urlString
                        )
                        .setType("text/plain")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                    startActivity(
                        Intent.createChooser(
                            intent, title
                        )
                    )
                }

                is ShareEvent.ShowErrorToast -> {
                    // AppHelpers.getErrorMessage receives the event's error and, as fallback, the
                    // string for defaultMessageResId.
                    Toast.makeText(
                        requireContext(),
                        AppHelpers.getErrorMessage(
                            it.error,
                            getString(it.defaultMessageResId)
                        ),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                ShareEvent.ShowProgress -> {
                    // nothing to handle, and the action is not cleared
                    return@observe
                }

                else -> Unit
            }
            // Runs after every event except ShowProgress, including unmatched ones in the else
            // branch, so each handled action is consumed once.
            viewModel.clearAction()
        }
        viewModel.getProgress().observe(viewLifecycleOwner) {
            // The value is a string resource id: 0 closes the loader, and any other id is shown as
            // the loader's text.
            if (it == 0) {
                dismissLoader()
            } else {
                showLoader(getString(it!!))
            }
        }
    }

    private fun onCloseClick(ignore: View) {
        // The state-loss-allowing dismiss lets the close button work even after the fragment
        // manager has saved its state.
        dismissAllowingStateLoss()
    }

    override fun onFolderClick(folder: FavoriteFolder) {
        // dismiss() throws once state is saved, so the click is logged and ignored rather than
        // posting a result that could not be followed by dismissal.
        if (parentFragmentManager.isStateSaved) {
            Timber.i("Ignoring onFolderClick(): FragmentManager has already saved its state")
            return
        }
        setFragmentResult(
            REQUEST_KEY,
            bundleOf(PARAM_FOLDER to folder),
        )
        dismiss()
    }

    override fun onShareClick(folder: FavoriteFolder) {
        // The outcome comes back through getActionEvents and getProgress, not as a return value.
        viewModel.shareFolder(folder)
    }

    override fun onDeleteClick(folder: FavoriteFolder) {
        // The folder is deleted only from the positive button; the negative button has no
        // listener, so it only closes the dialog.
        MaterialAlertDialogBuilder(requireActivity())
            .setTitle(R.string.favorites_delete_folder_title)
            .setMessage(getString(R.string.favorites_delete_folder_message, folder.name))
            .setPositiveButton(R.string.favorites_delete_folder_action_delete) { _, _ ->
                viewModel.deleteFolder(folder)
            }
            .setNegativeButton(R.string.favorites_delete_folder_action_cancel, null)
            .show()
    }

    companion object {
        const val REQUEST_KEY = "FAVORITES_FOLDERS_REQUEST_KEY"

        const val PARAM_FOLDER = "FAVORITES_FOLDERS_PARAM_FOLDER"

        @JvmStatic
        fun newInstance(clientId: Int? = null): FavoritesFoldersBottomSheet {
            return FavoritesFoldersBottomSheet().apply {
                arguments = bundleOf(
                    "CLIENT_ID" to clientId
                )
            }
        }
    }
}
