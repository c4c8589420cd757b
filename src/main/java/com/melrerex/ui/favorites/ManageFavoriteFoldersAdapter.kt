/*
 * Renders manage-folder rows in a RecyclerView: one expandable row for entering a new folder name,
 * and one row per folder showing whether it is selected. Rows arrive as
 * ManageFavoriteFoldersAdapterItem values in the ListAdapter's list. They are diffed by stableId
 * and by equality. Taps and the keyboard Done action on each row go to the
 * ManageFavoriteFoldersListener passed in. The adapter never changes items itself, so a row
 * changes only when the host submits a new list.
 */
package com.melrerex.ui.favorites

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.InputRowBinding
import app.ui.binding.ItemLabelBinding
import com.melrerex.API.models.FavoriteFolder
import com.melrerex.ViewUtils
import com.melrerex.androidapp.R

class ManageFavoriteFoldersAdapter(
    val context: Context,
    val listener: ManageFavoriteFoldersListener
) : ListAdapter<ManageFavoriteFoldersAdapterItem, RecyclerView.ViewHolder>(diffCallback) {

    companion object {
        private const val ADD_FOLDER_VIEW_TYPE = 1
        private const val FOLDER_VIEW_TYPE = 2
        private val diffCallback = FavoriteFolderDiffCallback()
    }

    private class FavoriteFolderDiffCallback :
        DiffUtil.ItemCallback<ManageFavoriteFoldersAdapterItem>() {
        /**
         * Items match by stableId, so a changed item is updated in place rather than removed and
         * re-inserted.
         */
        override fun areItemsTheSame(
            oldItem: ManageFavoriteFoldersAdapterItem,
            newItem: ManageFavoriteFoldersAdapterItem
        ): Boolean = oldItem.stableId == newItem.stableId

        /**
         * Uses ==, so whether a matched row is rebound depends on how the item type defines
         * equality.
         */
        override fun areContentsTheSame(
            oldItem: ManageFavoriteFoldersAdapterItem,
            newItem: ManageFavoriteFoldersAdapterItem
        ): Boolean = oldItem == newItem
    }

    /**
     * Stable ids keep views and animations tied to items across updates, which requires every
     * stableId in the list to be unique.
     */
    init {
        setHasStableIds(true)
    }

    private val inflater = LayoutInflater.from(context)

    /**
     * Returns the same key the diff callback matches on, so item identity and view ids stay
     * consistent.
     */
    override fun getItemId(position: Int) = getItem(position).stableId

    /**
     * The when has no else branch, so it must cover every item subtype; a new subtype will not
     * compile until it is mapped here and given a holder in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ManageFavoriteFoldersAdapterItem.AddFolder -> ADD_FOLDER_VIEW_TYPE
            is ManageFavoriteFoldersAdapterItem.Folder -> FOLDER_VIEW_TYPE
        }
    }

    /**
     * Any other holder type is left unbound; each bind reads the item again at the given position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AddFolderViewHolder -> holder.bind(position)
            is FolderViewHolder -> holder.bind(position)
        }
    }

    /**
     * View types come only from getItemViewType, so the else branch is reached only if the two
     * fall out of step.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            ADD_FOLDER_VIEW_TYPE -> AddFolderViewHolder(
                InputRowBinding.inflateAndAttach(inflater, parent, false)
            )

            FOLDER_VIEW_TYPE -> FolderViewHolder(
                ItemLabelBinding.inflate(inflater, parent, false)
            )

            else -> throw RuntimeException("Item type not supported.")
        }

    /**
     * Click and editor listeners are set once per holder in init rather than on every bind, so
     * they carry no position-specific data and only call the listener.
     */
    inner class AddFolderViewHolder(
        private val binding: InputRowBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.apply {
                addFolderButton.setOnClickListener { listener.onSaveFolders() }
                addFolderCancelButton.setOnClickListener { listener.onNewFolder() }
                // Only the Done action is consumed: the keyboard is hidden, the trimmed text is
                // passed on (e.g. "  Open houses " becomes "Open houses", blank input becomes ""),
                // and true stops default handling; other actions return false.
                folderNameText.setOnEditorActionListener { _, actionId, _ ->
                    return@setOnEditorActionListener when (actionId) {
                        EditorInfo.IME_ACTION_DONE -> {
                            ViewUtils.hideKeyboard(binding.folderNameText)
                            listener.onFolderNameEntered(folderNameText.text.toString().trim())
                            true
                        }

                        else -> false
                    }
                }
            }
        }

        fun bind(position: Int) {
            // The cast holds because the holder type was chosen from this position's item; a
            // mismatch would throw ClassCastException.
            val item = getItem(position) as ManageFavoriteFoldersAdapterItem.AddFolder
            binding.apply {
                // Collapsed shows only the add button; expanded hides it and shows the cancel
                // button, the label and the name field.
                ViewUtils.setVisible(addFolderButton, !item.isExpanded)
                ViewUtils.setVisible(addFolderCancelButton, item.isExpanded)
                ViewUtils.setVisible(folderNameLabel, item.isExpanded)
                ViewUtils.setVisible(folderNameText, item.isExpanded)
            }
        }
    }

    inner class FolderViewHolder(
        private val binding: ItemLabelBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // The position is read at click time, not captured in bind, so a click hits the
            // current item after list changes; with no position, or an item that is not a folder,
            // the click is ignored.
            binding.root.setOnClickListener {
                val folder = (getItem(ViewUtils.adapterPositionOrNull(this) ?: return@setOnClickListener)
                        as? ManageFavoriteFoldersAdapterItem.Folder)
                    ?: return@setOnClickListener
                listener.onFolderClicked(folder.folder)
            }
        }

        fun bind(position: Int) {
            val item = getItem(position) as ManageFavoriteFoldersAdapterItem.Folder
            binding.apply {
                // Selection changes only the icon drawable.
                iconImage.setImageResource(
                    if (item.isSelected) R.drawable.ic_folder_selected else R.drawable.ic_folder_unselected
                )
                labelText.text = item.folder.name
            }
        }
    }

    /**
     * The host implements these and must submit a new list to show any resulting change.
     */
    interface ManageFavoriteFoldersListener {
        fun onFolderClicked(folder: FavoriteFolder)

        fun onNewFolder()

        fun onSaveFolders()

        fun onFolderNameEntered(name: String)
    }

}
