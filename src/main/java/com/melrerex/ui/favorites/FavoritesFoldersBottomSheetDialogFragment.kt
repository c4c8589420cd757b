/*
 * Shows a bottom sheet for picking, creating, deleting and sharing favorite folders. A view model
 * built from the fragment arguments owns the folder list and the current selection, and it pushes
 * three live streams to the fragment: the screen state, message resources and one-off operation
 * results. The fragment renders these, turns list callbacks from the adapter into view model
 * calls, and hands the chosen folder back to a parent FavoritesFragment when the user taps done.
 * Sharing builds a link from the folder and user ids, shortens it through DataRepository and opens
 * the system chooser.
 */
package com.melrerex.ui.favorites

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import butterknife.BindView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melrerex.Utils.AppUtils
import com.melrerex.API.models.FavoriteFolder
import com.melrerex.androidapp.R
import com.melrerex.data.DataRepository
import com.melrerex.ui.base.BaseActivity
import com.melrerex.ui.base.BaseBottomSheetDialogFragment
import com.melrerex.ui.view.EmptyViewRecyclerView
import com.melrerex.ui.view.ErrorView
import com.melrerex.Utils.RxSchedulers
import com.instabug.apm.n80
import com.melrerex.Utils.UserSession

class FavoritesFoldersBottomSheetDialogFragment : BaseBottomSheetDialogFragment(),
    FavoritesFoldersAdapter.Listener {

    /**
     * Builds the folders view model whatever class is requested, reading both ids from the
     * arguments that newInstance sets; requireArguments throws if the fragment was created without
     * them.
     */
    private class ViewModelFactory(private val fragment: FavoritesFoldersBottomSheetDialogFragment) :
        ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            FavoriteFoldersViewModel(
                fragment.requireArguments().getInt(SELECTED_FOLDER_ID_KEY),
                fragment.requireArguments().getInt(CLIENT_ID_KEY),
            ) as T
    }

    /**
     * Created lazily, so the first access in onContentViewCreated is when the factory reads the
     * arguments.
     */
    private val viewModel by viewModels<FavoriteFoldersViewModel> { ViewModelFactory(this) }

    @BindView(R.id.toolbar)
    @JvmField
    var toolbar: Toolbar? = null

    @BindView(R.id.recycler_view)
    @JvmField
    var recyclerView: EmptyViewRecyclerView? = null

    @BindView(R.id.progress_bar)
    @JvmField
    var progressBar: ProgressBar? = null

    @BindView(R.id.error_view)
    @JvmField
    var errorView: ErrorView? = null

    @BindView(R.id.empty_view)
    @JvmField
    var emptyView: TextView? = null

    private var adapter: FavoritesFoldersAdapter? = null

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.favorites_fragment_folders, container, false)

    override fun onContentViewCreated(view: View, savedInstanceState: Bundle?) {
        toolbar?.setNavigationOnClickListener { onNavigationClick(it) }
        toolbar?.inflateMenu(R.menu.favorites_fragment_folders)
        toolbar?.setOnMenuItemClickListener { onMenuItemClick(it) }

        // The adapter is given the view model's selection mode when it is built, so a later change
        // to that mode does not reach an adapter that already exists.
        adapter = FavoritesFoldersAdapter(requireContext(), this, viewModel.isSelectionMode).apply {
            recyclerView?.setAdapter(this)
        }

        // All three streams are tied to the view lifecycle, so they stop when the view is
        // destroyed and attach again when it is recreated.
        viewModel.state().observe(viewLifecycleOwner) { renderState(it) }
        viewModel.messages().observe(viewLifecycleOwner) { showMessage(it) }
        viewModel.results().observe(viewLifecycleOwner) { handleFolderResult(it) }

        val dialog = requireDialog() as BottomSheetDialog
        val behavior = dialog.behavior
        // Opening fully and skipping the collapsed step means a downward drag hides the sheet
        // instead of leaving it half open.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.skipCollapsed = true
    }

    override fun onAddFolderClick() {
        viewModel.addFolder()
    }

    override fun onFolderSelected(folder: FavoriteFolder) {
        viewModel.selectFolder(folder)
    }

    override fun onFolderNameEntered(name: String) {
        // Whitespace counts as blank, so a name such as "  " gets the toast and is never sent to
        // the view model.
        if (name.isBlank()) {
            Toast.makeText(
                requireContext(),
                R.string.favorites_folders_validate_name_empty,
                Toast.LENGTH_SHORT
            ).show()
        } else {
            viewModel.createFolder(name)
        }
    }

    override fun onDeleteFolder(folder: FavoriteFolder) {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.favorites_folders_delete_dialog_title)
            .setMessage(getString(R.string.favorites_folders_delete_dialog_message, folder.name))
            .setPositiveButton(R.string.favorites_folders_delete_dialog_delete_button) { _, _ ->
                viewModel.deleteFolder(folder)
            }
            .setNegativeButton(R.string.favorites_folders_delete_dialog_cancel_button, null)
            .show()
    }

    override fun onShareFolder(folder: FavoriteFolder) {
        // The share id is the folder id and the current user id joined by underscores with a fixed
        // suffix; it is encoded before it goes into the query string.
        val shareIdUnencoded = String.format(
            "%s_%s_HarFold$",
            folder.id,
            UserSession.getUserId()
        )
        val shareLinkUnshortened = String.format(
            "https://www.homes.example/share/?shareid=%s",
            AppUtils.encode(shareIdUnencoded)
        )

        DataRepository.getInstance()
            .createShortLink(shareLinkUnshortened)
            .singleOrError()
            .compose(RxSchedulers.applySchedulers())
            .compose(
                (getLifecycleActivity() as BaseActivity)
                    .withLoading(getString(R.string.favorites_folders_share_loading_message))
            )
            .compose(getUiTransformer())
            .subscribe(
                { shareLink(it) },
                { showShareError(it) }
            )
    }

    private fun onNavigationClick(v: View) {
        dismiss()
    }

    private fun onMenuItemClick(item: MenuItem) = when (item.itemId) {
        R.id.menu_done -> {
            submitSelection()
            true
        }

        else -> false
    }

    private fun submitSelection() {
        // Nothing is passed on when no folder is selected or when the parent is not a
        // FavoritesFragment, but the sheet is dismissed in every case.
        viewModel.selectedFolder()?.let {
            (parentFragment as? FavoritesFragment)?.onFolderSelected(it)
        }
        dismiss()
    }

    private fun shareLink(link: String) {
        val title = getString(R.string.favorites_folders_share_title)
        val body = getString(
            R.string.favorites_folders_share_message,
            UserSession.getDisplayName(),
            link
        )
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, title)
        shareIntent.putExtra(Intent.EXTRA_TEXT, body)
        shareIntent.type = "text/plain"
        // Needed if the chooser is launched from a context that is not an activity.
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(Intent.createChooser(shareIntent, title))
    }

    private fun showShareError(e: Throwable) {
        Toast.makeText(
            requireContext(),
            AppUtils.getErrorMessage(
                e,
                getString(R.string.favorites_folders_share_error)
            ),
            Toast.LENGTH_SHORT
        ).show()
    }

    private fun renderState(state: FavoritesFoldersState) {
        // Each state pairs a placeholder view with a list. Loading and Error submit an empty list
        // together with the progress bar or error view, and Content uses the empty text view as
        // its placeholder.
        when (state) {
            FavoritesFoldersState.Loading -> {
                recyclerView?.setEmptyView(progressBar!!)
                adapter?.submitList(mutableListOf())
            }

            is FavoritesFoldersState.Content -> {
                recyclerView?.setEmptyView(emptyView!!)
                adapter?.submitList(state.items)
            }

            is FavoritesFoldersState.Error -> {
                errorView?.setError(state.error)
                recyclerView?.setEmptyView(errorView!!)
                adapter?.submitList(mutableListOf())
            }
        }
    }

    private fun showMessage(@StringRes messageRes: Int?) {
        when (messageRes) {
            // The view model sends zero to end loading. Any other value is treated as a string
            // resource and shown as an error on the host activity.
            0 -> (lifecycleActivity as BaseActivity).hideLoading()
            else -> (lifecycleActivity as BaseActivity).showError(getString(messageRes!!))
        }
    }

    private fun handleFolderResult(result: n80) {
        when (result) {
            // This case returns before clearResult runs, so the stored result is left as it is.
            n80.a -> return
            is n80.b -> {
                Toast.makeText(
                    requireContext(),
                    AppUtils.getErrorMessage(
                        result.d(),
                        getString(R.string.favorites_folders_add_folder_failed)
                    ),
                    Toast.LENGTH_LONG
                ).show()
            }

            is n80.c -> {
                Toast.makeText(
                    requireContext(),
                    AppUtils.getErrorMessage(
                        result.d(),
                        getString(R.string.favorites_folders_delete_failed)
                    ),
                    Toast.LENGTH_LONG
                ).show()
            }

            else -> Unit
        }
        // Clearing the result once it has been handled stops a re-observed stream from delivering
        // it again and repeating the toast.
        viewModel.clearResult()
    }

    companion object {

        @JvmStatic
        fun newInstance(selectedFolderId: Int, clientId: Int? = null) =
            FavoritesFoldersBottomSheetDialogFragment().apply {
                // A null clientId is stored as null, and getInt reads it back as 0. For example,
                // newInstance(5) gives the view model 5 and 0.
                arguments = bundleOf(
                    SELECTED_FOLDER_ID_KEY to selectedFolderId,
                    CLIENT_ID_KEY to clientId
                )
            }

        private const val SELECTED_FOLDER_ID_KEY = "SELECTED_FOLDER_ID"
        private const val CLIENT_ID_KEY = "CLIENT_ID"
    }
}
