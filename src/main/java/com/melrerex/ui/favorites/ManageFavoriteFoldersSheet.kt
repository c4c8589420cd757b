/*
 * Presents a bottom sheet in which one favorited listing's folders, note and alert are edited,
 * while a view model holds the data and runs each change. newInstance packs the MLS number,
 * listing id, note, selected folder ids and alert into arguments under the view model's keys.
 * Clicks from the folder adapter, the alert popup, the confirm dialogs and the note editor's
 * fragment result are passed to the view model. The sheet redraws from the view model's note,
 * alert, list state, progress and one-shot event LiveData. Results go back under REQUEST_KEY,
 * either on dismiss when a save request exists or at once when the save-success event arrives.
 */
package com.melrerex.ui.favorites

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.Toast
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.os.bundleOf
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.melrerex.API.models.FavoriteAlert
import com.melrerex.API.models.FavoriteFolder
import com.melrerex.Utils.AppHelpers
import com.melrerex.ViewUtils
import com.melrerex.showDialog
import com.melrerex.ui.favorites.FavoriteFoldersState.Content
import com.melrerex.ui.favorites.FavoriteFoldersState.Error
import com.melrerex.ui.favorites.FavoriteFoldersState.Loading
import com.melrerex.ui.favorites.FavoriteToastEvent.ShowAddFolderFailedToast
import com.melrerex.ui.favorites.FavoriteToastEvent.ShowDeleteNoteFailedToast
import com.melrerex.ui.favorites.FavoriteToastEvent.ShowDeleteSuccessToast
import com.melrerex.ui.favorites.FavoriteToastEvent.ShowNoteSavedToast
import com.melrerex.ui.favorites.FavoriteToastEvent.ShowRemoveFailedToast
import com.melrerex.ui.favorites.FavoriteToastEvent.ShowSaveSuccessToast
import com.melrerex.ui.favorites.FavoriteToastEvent.ShowSavingChangesFailedToast
import com.melrerex.ui.favorites.FavoriteToastEvent.ShowUpdateAlertFailedToast
import app.ui.binding.LinearErrorListBinding
import com.melrerex.androidapp.R
import timber.log.Timber

/**
 * Implements the adapter's listener, so row taps and the new-folder and save actions reach the
 * view model through this sheet.
 */
class ManageFavoriteFoldersSheet :
    ManageFavoriteFoldersFragmentBase(),
    ManageFavoriteFoldersAdapter.ManageFavoriteFoldersListener {
    companion object {
        /**
         * REQUEST_KEY and the PARAM_ keys below are what a listener on the parent fragment manager
         * reads. PARAM_UPDATED arrives with the note, folders and alert on dismiss, while
         * PARAM_DELETED arrives with only the MLS number.
         */
        const val REQUEST_KEY = "MANAGE_FAVORITE_FOLDERS_REQUEST_KEY"
        const val PARAM_MLS_NUMBER = "MANAGE_FAVORITE_FOLDERS_PARAM_MLS_NUMBER"
        const val PARAM_UPDATED = "MANAGE_FAVORITE_FOLDERS_PARAM_UPDATED"
        const val PARAM_NOTE = "MANAGE_FAVORITE_FOLDERS_PARAM_NOTE"
        const val PARAM_FOLDERS = "MANAGE_FAVORITE_FOLDERS_PARAM_FOLDERS"
        const val PARAM_ALERT = "MANAGE_FAVORITE_FOLDERS_PARAM_ALERT"
        const val PARAM_DELETED = "MANAGE_FAVORITE_FOLDERS_PARAM_DELETED"

        /**
         * Tag for the note editor, which is shown in childFragmentManager so its result reaches
         * the listener set in onCreate.
         */
        private const val SHEET_TAG = "BOTTOM_SHEET_FRAGMENT"

        @JvmStatic
        fun newInstance(
            mlsNumber: String,
            listingId: Int,
            note: String,
            folders: List<FavoriteFolder>?,
            alert: FavoriteAlert?,
        ) = ManageFavoriteFoldersSheet().apply {
            arguments = bundleOf(
                ManageFavoriteFoldersViewModel.MLS_NUMBER_ARG to mlsNumber,
                ManageFavoriteFoldersViewModel.LISTING_ID_ARG to listingId,
                ManageFavoriteFoldersViewModel.NOTE_ARG to note,
                ManageFavoriteFoldersViewModel.SELECTED_FOLDERS_ARG to folders.orEmpty().map { it.id },
                ManageFavoriteFoldersViewModel.ALERT_ARG to alert,
            )
        }
    }

    private val viewModel by viewModels<ManageFavoriteFoldersViewModel>()
    private var binding: LinearErrorListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, and any access outside that window throws
     * a NullPointerException.
     */
    private val requireBinding: LinearErrorListBinding get() = binding!!

    private var adapter: ManageFavoriteFoldersAdapter? = null

    private fun showNoteEditor() {
        // Seeds the editor with the current note, or an empty string when the LiveData has no
        // value yet. The edited text comes back through the child fragment result listener.
        val dialog = FavoriteNoteBottomSheet.newInstance(viewModel.listingIdValue, viewModel.noteLiveData.value.orEmpty())
        showDialog(dialog, childFragmentManager, SHEET_TAG)
    }

    private fun confirmDeleteNote() {
        // The positive button runs the view model action and then closes the dialog, while cancel
        // only closes it.
        MaterialAlertDialogBuilder(requireActivity())
            .setMessage("Are you sure you want to delete this note?")
            .setPositiveButton("DELETE") { dialog, _ ->
                viewModel.removeBookmark()
                dialog.dismiss()
            }
            .setNegativeButton("CANCEL", null)
            .show()
    }

    private fun confirmRemoveFavorite() {
        MaterialAlertDialogBuilder(requireActivity())
            .setMessage("Are you sure you want to remove this listing from favorites?")
            .setPositiveButton("REMOVE") { dialog, _ ->
                viewModel.deleteNote()
                dialog.dismiss()
            }
            .setNegativeButton("CANCEL", null)
            .show()
    }

    private fun showAlertPopup() {
        val anchor = requireBinding.alertSelection
        // Labels follow the enum's declaration order, so a clicked position maps straight back
        // through FavoriteAlert.entries[position].
        val content = FavoriteAlert.entries.map { getString(it.labelResId) }
        val popup = ListPopupWindow(anchor.context).apply {
            anchorView = anchor
            isModal = true
            setDropDownGravity(Gravity.NO_GRAVITY)
            inputMethodMode = PopupWindow.INPUT_METHOD_NOT_NEEDED
            // The width is read on click, after layout has sized the alert field, so the popup
            // matches that field's width.
            width = anchor.width
            setAdapter(ArrayAdapter(anchor.context, R.layout.support_simple_spinner_dropdown_item, content))
            setOnItemClickListener { _, _, position, _ ->
                viewModel.updateAlert(FavoriteAlert.entries[position])
                dismiss()
            }
        }
        // The popup's list view exists only after show(), which is why its choice mode and text
        // settings are applied afterwards and why the non-null assertion holds there.
        popup.show()
        popup.listView!!.apply {
            choiceMode = ListView.CHOICE_MODE_SINGLE // allows ListPopupWindow to implicitly check clicked item
            textDirection = anchor.textDirection
            textAlignment = anchor.textAlignment
        }
    }

    /**
     * The resolved resource string is given to AppHelpers.getErrorMessage together with the
     * throwable, and the result is shown as a long toast.
     */
    private fun showError(throwable: Throwable, toastMsgResId: Int) =
        Toast.makeText(
            requireContext(),
            AppHelpers.getErrorMessage(throwable, getString(toastMsgResId)),
            Toast.LENGTH_LONG
        ).show()

    /**
     * Each listener callback only forwards to the view model, and the list redraws when
     * stateLiveData emits.
     */
    override fun onFolderClicked(folder: FavoriteFolder) = viewModel.toggleFolder(folder)
    override fun onNewFolder() = viewModel.hideNewFolderRow()
    override fun onSaveFolders() = viewModel.showNewFolderRow()

    override fun onFolderNameEntered(name: String) {
        // Empty or all-whitespace names get a short toast and never reach createFolder.
        if (name.isBlank()) {
            Toast.makeText(requireContext(), R.string.snackbar_folder_name_hint, Toast.LENGTH_SHORT)
                .show()
            return
        }

        viewModel.createFolder(name)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The listener uses the fragment itself as lifecycle owner, so it survives view
        // recreation. A result bundle without the note key becomes an empty note.
        childFragmentManager.setFragmentResultListener(
            FavoriteNoteBottomSheet.REQUEST_KEY,
            this
        ) { _, bundle ->
            viewModel.updateNote(bundle.getString(FavoriteNoteBottomSheet.PARAM_NOTE_KEY).orEmpty())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = LinearErrorListBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        // Cleared so the adapter and binding do not outlive the view. The observers are bound to
        // viewLifecycleOwner and stop at the same point.
        adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // getSaveRequest yields a triple of note, folders and alert, which maps onto the three
        // PARAM_ values. When it returns null, no result is sent on dismiss.
        viewModel.getSaveRequest()?.let {
            setFragmentResult(REQUEST_KEY, bundleOf(
                PARAM_MLS_NUMBER to viewModel.mlsNumberValue,
                PARAM_UPDATED to true,
                PARAM_NOTE to it.first,
                PARAM_FOLDERS to it.second,
                PARAM_ALERT to it.third,
            ))
        }
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // disable swipe to dismiss; the sheet opens in full, so its folders, remove and note rows show
        (requireDialog() as BottomSheetDialog).behavior.apply {
            isHideable = false
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true
        }
        // Uses the state-loss variant, so a tap after state is saved still closes the sheet, and
        // onDismiss still runs its save check.
        requireBinding.toolbar.setNavigationOnClickListener { dismissAllowingStateLoss() }

        requireBinding.contentBinding.noteView.apply {
            // All corners are rounded 4 dp, except the bottom-right corner, which is cut 16 dp.
            val cornerSize = AppHelpers.dpToPx(4).toFloat()
            background = MaterialShapeDrawable(
                ShapeAppearanceModel.builder()
                    .setAllCornerSizes(cornerSize)
                    .setBottomRightCorner(CornerFamily.CUT, AppHelpers.dpToPx(16).toFloat())
                    .build()
            ).apply {
                setTint(Color.parseColor("#F2EFCF"))
            }
        }
        requireBinding.textFour.setOnClickListener { confirmRemoveFavorite() }
        requireBinding.contentBinding.noteView.setOnClickListener { showNoteEditor() }
        requireBinding.contentBinding.favoriteNoteDeleteIcon.setOnClickListener { confirmDeleteNote() }

        val twoStateContainerBackground = run {
            // Resolves the theme's selectableItemBackground attribute to a resource id and loads
            // that drawable. The non-null assertion throws if no drawable is found.
            val icDropdown: Drawable = TypedValue().apply {
                requireContext().theme.resolveAttribute(
                    androidx.appcompat.R.attr.selectableItemBackground,
                    this,
                    true
                )
            }
                .let { value -> ContextCompat.getDrawable(requireContext(), value.resourceId)!! }
            val baseShape = MaterialShapeDrawable(
                ShapeAppearanceModel.Builder()
                    .setAllCornerSizes(AbsoluteCornerSize(AppHelpers.dpToPx(8).toFloat()))
                    .build()
            ).apply {
                alpha = 25 // ~10% opacity

                setTint(ViewUtils.getColorFromAttr(requireContext(), com.google.android.material.R.attr.colorOnSurface))
            }
            // The tinted shape is the lower layer, and the theme's selectable-item ripple is drawn on
            // top of it.
            LayerDrawable(arrayOf(baseShape, icDropdown))
        }
        val twoStateContainerTextColor = ViewUtils.getColorFromAttr(requireContext(), com.google.android.material.R.attr.colorOnSurface)
        val datingStatusTintColor = ColorUtils.setAlphaComponent(ViewUtils.getColorFromAttr(requireContext(), com.google.android.material.R.attr.colorOnSurface), 192) // 75% opacity
        requireBinding.alertSelection.apply {
            background = twoStateContainerBackground
            setTextColor(twoStateContainerTextColor)
            // The compound drawables use the 75% tint, while the text uses the full colour.
            TextViewCompat.setCompoundDrawableTintList(
                /* textView = */ this,
                /* tint = */ ColorStateList.valueOf(datingStatusTintColor)
            )
            setOnClickListener { showAlertPopup() }
        }

        // Created once the binding exists. The adapter starts empty and gets lists only from the
        // stateLiveData observer.
        adapter = ManageFavoriteFoldersAdapter(
            context = requireContext(),
            listener = this@ManageFavoriteFoldersSheet,
        ).also { requireBinding.recyclerView.adapter = it }

        viewModel.noteLiveData.observe(viewLifecycleOwner) {
            requireBinding.contentBinding.noteView.text = it
            // The delete icon shows only for a non-blank note, and a null note value would throw
            // here.
            ViewUtils.setVisible(requireBinding.contentBinding.favoriteNoteDeleteIcon, it!!.isNotBlank())
        }
        // A null alert leaves the field empty.
        viewModel.alertLiveData.observe(viewLifecycleOwner) { requireBinding.alertSelection.text = it?.let { getString(it.labelResId) }.orEmpty() }

        viewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                // Each state picks the list's empty view: the progress bar while loading,
                // textThree for content and the error view on error. Loading and Error also submit
                // an empty list, so no earlier rows remain.
                Loading -> {
                    requireBinding.recyclerView.setEmptyView(requireBinding.progressBar)
                    adapter?.submitList(mutableListOf())
                }

                is Content -> {
                    requireBinding.recyclerView.setEmptyView(requireBinding.textThree)
                    adapter?.submitList(state.items)
                }

                is Error -> {
                    // The error is set before the view becomes the empty view, so it never shows
                    // stale text.
                    requireBinding.errorView.setError(state.error)
                    requireBinding.recyclerView.setEmptyView(requireBinding.errorView)
                    adapter?.submitList(mutableListOf())
                }
            }
        }

        viewModel.progressLiveData.observe(viewLifecycleOwner) {
            when (it) {
                // 0 means no work is in progress. Any other value is used as a string resource id
                // for the loader text, and a null value would throw.
                0 -> dismissLoader()
                else -> showLoader(getString(it!!))
            }
        }

        viewModel.eventsLiveData.observe(viewLifecycleOwner) {
            when (it) {
                // Nothing to handle: the cleared event (null) ends here, as clearing it again would
                // re-trigger this observer.
                null -> return@observe
                // Returns before onEventHandled, so this event is left in place rather than
                // cleared.
                ShowDeleteSuccessToast -> return@observe
                is ShowSavingChangesFailedToast -> showError(it.throwable, R.string.snackbar_failed_save_folders)
                is ShowAddFolderFailedToast -> showError(it.throwable, R.string.snackbar_failed_save_folder)
                is ShowUpdateAlertFailedToast -> showError(it.throwable, R.string.snackbar_failed_save_alert)
                is ShowRemoveFailedToast -> showError(it.throwable, R.string.snackbar_failed_remove_folder)
                is ShowDeleteNoteFailedToast -> showError(it.throwable, R.string.snackbar_failed_delete_note)
                is ShowNoteSavedToast -> Toast.makeText(requireContext(), getString(R.string.snackbar_note_saved), Toast.LENGTH_LONG).show()
                is ShowSaveSuccessToast -> {
                    // Once the parent fragment manager has saved its state, dismiss() would throw.
                    // The event is dropped here without calling onEventHandled.
                    if (parentFragmentManager.isStateSaved) {
                        Timber.d("Ignoring FinishAfterRemoval: FragmentManager has already saved its state")
                        return@observe
                    }

                    // Sends the deletion result with the MLS number and then dismisses. onDismiss
                    // runs afterwards and may set its own result under the same key if
                    // getSaveRequest is non-null.
                    setFragmentResult(REQUEST_KEY, bundleOf(
                        PARAM_MLS_NUMBER to viewModel.mlsNumberValue,
                        PARAM_DELETED to true,
                    ))
                    dismiss()
                }
            }

            // Reached for every event except those that returned early above. It clears the event,
            // so the observer does not handle it again when the view is recreated.
            viewModel.onEventHandled()
        }
    }
}
