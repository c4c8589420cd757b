/*
 * A bottom sheet for one favorited listing that lets the user pick its folders, add a folder, edit
 * or delete its note, or remove the listing from favorites. newInstance packs the listing id, note
 * and selected folder ids into arguments, and a saved-state factory turns them into the view
 * model. onContentViewCreated observes the view model's note, state, messageRes and events and
 * drives the views from them. Taps from the adapter, the confirmation dialogs and the child note
 * editor are passed on as view-model calls. When the sheet is dismissed, any pending changes go to
 * listener.
 */
package com.melrerex.ui.favorites

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import butterknife.BindView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melrerex.API.models.FavoriteFolder
import com.melrerex.Utils.AppUtils
import com.melrerex.androidapp.R
import com.melrerex.ui.base.BaseActivity
import com.melrerex.ui.base.BaseBottomSheetDialogFragment
import com.melrerex.ui.view.EmptyViewRecyclerView
import com.melrerex.ui.view.ErrorView
import com.instabug.apm.FavoriteFoldersEvent
import com.instabug.apm.ViewExtensions

class ManageFavoriteFoldersBottomSheetDialogFragment :
    BaseBottomSheetDialogFragment(),
    FoldersAdapter.FolderActionListener {

    companion object {
        private const val LISTING_ID_KEY = "LISTING_ID"
        private const val NOTE_KEY = "NOTE"
        private const val SELECTED_FOLDERS_KEY = "SELECTED_FOLDERS"
        private const val BOTTOM_SHEET_TAG = "BOTTOM_SHEET_FRAGMENT"

        @JvmStatic
        fun newInstance(
            listingId: Int,
            note: String,
            selectedFolders: List<FavoriteFolder>?,
        ): ManageFavoriteFoldersBottomSheetDialogFragment =
            ManageFavoriteFoldersBottomSheetDialogFragment().apply {
                // Only folder ids are stored, and a null selection becomes an empty list. The
                // factory reads this entry back with getIntegerArrayList.
                arguments = bundleOf(
                    LISTING_ID_KEY to listingId,
                    NOTE_KEY to note,
                    SELECTED_FOLDERS_KEY to selectedFolders.orEmpty().map { it.id },
                )
            }
    }

    interface Listener {
        fun onFavoritesUpdated(note: String, folders: List<FavoriteFolder>)
        fun onListingRemoved()
    }

    private val viewModel: FavoriteFoldersViewModel by viewModels {
        // The factory ignores modelClass and always builds FavoriteFoldersViewModel, giving it the
        // SavedStateHandle along with the arguments. The note is cast to a non-null String, so
        // arguments without NOTE_KEY would throw here. newInstance always puts a note in.
        object : AbstractSavedStateViewModelFactory(this, null) {
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                val listingId = requireArguments().getInt(LISTING_ID_KEY)
                val note = requireArguments().getString(NOTE_KEY) as String
                val folders = requireArguments().getIntegerArrayList(SELECTED_FOLDERS_KEY)
                @Suppress("UNCHECKED_CAST")
                return FavoriteFoldersViewModel(
                    savedStateHandle = handle,
                    listingId = listingId,
                    note = note,
                    selectedFolderIds = folders.orEmpty(),
                ) as T
            }
        }
    }

    /**
     * The bound views are nullable, and most uses go through ?. calls. The state observer's !!
     * calls assume the progress bar, empty view and error view are bound once the content view
     * exists.
     */
    @JvmField
    @BindView(R.id.toolbar)
    var toolbar: Toolbar? = null

    @JvmField
    @BindView(R.id.remove_button)
    var removeButton: TextView? = null

    @JvmField
    @BindView(R.id.favorite_note_text)
    var noteText: TextView? = null

    @JvmField
    @BindView(R.id.favorite_note_delete_icon)
    var noteDeleteIcon: ImageView? = null

    @JvmField
    @BindView(R.id.recycler_view)
    var recyclerView: EmptyViewRecyclerView? = null

    @JvmField
    @BindView(R.id.empty_view)
    var emptyView: TextView? = null

    @JvmField
    @BindView(R.id.progress_bar)
    var progressBar: ProgressBar? = null

    @JvmField
    @BindView(R.id.error_view)
    var errorView: ErrorView? = null

    private var adapter: FoldersAdapter? = null

    /**
     * The host sets this to get the final note and folders on dismiss, or to hear that the listing
     * was removed. When it is null, both results are dropped.
     */
    var listener: Listener? = null

    private fun showRemoveConfirmation() {
        // The listing is only removed on the positive button. The outcome comes back later as a
        // ListingRemoved or RemoveListingFailed event.
        AlertDialog.Builder(requireActivity())
            .setMessage("Are you sure you want to remove this listing from favorites?")
            .setPositiveButton("REMOVE") { d, _ ->
                viewModel.removeListing()
                d.dismiss()
            }
            .setNegativeButton("CANCEL", null)
            .show()
    }

    private fun showDeleteNoteConfirmation() {
        AlertDialog.Builder(requireActivity())
            .setMessage("Are you sure you want to delete this note?")
            .setPositiveButton("DELETE") { d, _ ->
                viewModel.deleteNote()
                d.dismiss()
            }
            .setNegativeButton("CANCEL", null)
            .show()
    }

    /**
     * The editor opens as a child fragment. It gets an empty string when the note LiveData holds
     * no value yet. Its result reaches the view model through the note listener attached in
     * onCreate, not through this call.
     */
    private fun showNoteEditor() {
        val listingId = viewModel.listingId
        val note = viewModel.note.value ?: ""
        FavoriteFolderFragment.newInstance(listingId, note).show(childFragmentManager, BOTTOM_SHEET_TAG)
    }

    /**
     * The toast text combines the prefix string with the message that AppUtils derives from the
     * throwable.
     */
    private fun showErrorToast(t: Throwable, @StringRes prefix: Int) {
        Toast.makeText(
            requireContext(),
            AppUtils.getErrorMessage(t, getString(prefix)),
            Toast.LENGTH_LONG,
        ).show()
    }

    override fun onAddFolderClicked() {
        viewModel.startAddFolder()
    }

    override fun onFolderToggled(folder: FavoriteFolder) {
        viewModel.toggleFolder(folder)
    }

    override fun onFolderNameEntered(name: String) {
        // Blank names are rejected before reaching the view model. For example, "  " shows the
        // validation toast, while " Trips " is passed on as entered.
        if (name.isBlank()) {
            Toast.makeText(
                requireContext(),
                R.string.favorites_manage_folders_validate_name_empty,
                Toast.LENGTH_SHORT,
            ).show()
            return
        }
        viewModel.addFolder(name)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // These callbacks are registered before super.onCreate, so a FavoriteFolderFragment
        // recreated from saved state during that call also gets its note listener. The listener is
        // a lambda and is not restored with the fragment. The false flag limits the callbacks to
        // direct children.
        childFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentCreated(fm: FragmentManager, fragment: Fragment, savedInstanceState: Bundle?) {
                    if (fragment is FavoriteFolderFragment) {
                        fragment.setNoteListener {
                            viewModel.updateNote(it)
                        }
                    }
                }
            },
            false,
        )
        super.onCreate(savedInstanceState)
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.favorite_manage_folders_bottom_sheet, container, false)

    override fun onContentViewCreated(view: View, savedInstanceState: Bundle?) {
        // The sheet can't be swiped away. Closing goes through the toolbar or the dialog's own
        // dismissal, and all of these end in onDismiss.
        val bottomSheetDialog = requireDialog() as BottomSheetDialog
        bottomSheetDialog.behavior.isHideable = false
        toolbar?.setNavigationOnClickListener { dismiss() }
        removeButton?.setOnClickListener { showRemoveConfirmation() }
        noteText?.setOnClickListener { showNoteEditor() }
        noteDeleteIcon?.setOnClickListener { showDeleteNoteConfirmation() }
        adapter = FoldersAdapter(requireContext(), this)
        recyclerView?.adapter = adapter

        // The delete icon is shown only for a note with non-blank text, so a note of only spaces
        // can't be deleted from here.
        viewModel.note.observe(viewLifecycleOwner) {
            noteText?.text = it
            noteDeleteIcon?.let { icon -> ViewExtensions.setVisible(icon, it.isNotBlank()) }
        }
        // While loading and on error, the list is emptied so that the recycler shows the view
        // swapped in as its empty view: the progress bar or the error view. On content it shows
        // the real empty view. The error is set before its view is swapped in.
        viewModel.state.observe(viewLifecycleOwner) {
            when (it) {
                FavoriteFoldersState.Loading -> {
                    recyclerView?.setEmptyView(progressBar!!)
                    adapter?.submitList(ArrayList())
                }

                is FavoriteFoldersState.Content -> {
                    recyclerView?.setEmptyView(emptyView!!)
                    adapter?.submitList(it.folders)
                }

                is FavoriteFoldersState.Error -> {
                    errorView?.setError(it.error)
                    recyclerView?.setEmptyView(errorView!!)
                    adapter?.submitList(ArrayList())
                }
            }
        }
        // A resource id of 0 means no message, so it only hides the loading indicator. Both
        // branches assume the host activity is a BaseActivity.
        viewModel.messageRes.observe(viewLifecycleOwner) {
            if (it != 0) {
                (lifecycleActivity as BaseActivity).showMessage(getString(it))
            } else {
                (lifecycleActivity as BaseActivity).hideLoading()
            }
        }
        // Events are one-shot. Each one except Idle is handled, then cleared, so that a new
        // observer, for example after the view is recreated, doesn't show the same toast again or
        // notify the listener twice.
        viewModel.events.observe(viewLifecycleOwner) {
            when (it) {
                // Nothing pending, so the event is not cleared either
                FavoriteFoldersEvent.Idle -> return@observe

                is FavoriteFoldersEvent.DeleteNoteFailed -> showErrorToast(
                    t = it.error,
                    prefix = R.string.favorites_manage_folders_delete_note_failed,
                )

                is FavoriteFoldersEvent.FolderAdded -> Toast.makeText(
                    requireContext(),
                    getString(R.string.favorites_manage_folders_add_folder_success),
                    Toast.LENGTH_LONG,
                ).show()

                is FavoriteFoldersEvent.AddFolderFailed -> showErrorToast(
                    t = it.error,
                    prefix = R.string.favorites_manage_folders_add_folder_failed,
                )

                is FavoriteFoldersEvent.SaveChangesFailed -> showErrorToast(
                    t = it.error,
                    prefix = R.string.favorites_manage_folders_save_changes_failed,
                )

                is FavoriteFoldersEvent.RemoveListingFailed -> showErrorToast(
                    t = it.error,
                    prefix = R.string.favorites_manage_folders_remove_failed,
                )

                is FavoriteFoldersEvent.ListingRemoved -> {
                    // The listener is told before dismiss. Dismissing then runs onDismiss, which
                    // still reports pendingChanges if any exist.
                    listener?.onListingRemoved()
                    dismiss()
                }
            }
            viewModel.clearEvent()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // pendingChanges is a pair of note and folders, and null means nothing to report. It is
        // checked on every dismissal, whatever the cause.
        viewModel.pendingChanges?.run {
            listener?.onFavoritesUpdated(first, second)
        }
        super.onDismiss(dialog)
    }
}
