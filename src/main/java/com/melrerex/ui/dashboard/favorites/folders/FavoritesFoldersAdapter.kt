/*
 * Shows favorite folders as RecyclerView rows, one per FavoritesFoldersAdapterItem.Folder.
 * Submitted lists are diffed by itemId and by equality. Each row shows the folder name and a
 * pluralized listings count. Clicks on the row, the share button and the delete button go to the
 * FolderActionListener given at construction. Each click handler looks up the item at the holder's
 * adapter position when the click happens, so a click on a row that no longer has a position is
 * dropped.
 */
package com.melrerex.ui.dashboard.favorites.folders

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ConstraintTextBinding
import com.melrerex.API.models.FavoriteFolder
import com.melrerex.ViewUtils
import com.melrerex.androidapp.R

class FavoritesFoldersAdapter(
    val context: Context,
    val listener: FolderActionListener
) :
    ListAdapter<FavoritesFoldersAdapterItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Each callback receives the folder of the row that was tapped, and fires only when that row's
     * current position resolves to a Folder item.
     */
    interface FolderActionListener {
        fun onFolderClick(folder: FavoriteFolder)
        fun onShareClick(folder: FavoriteFolder)
        fun onDeleteClick(folder: FavoriteFolder)
    }

    private var inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * The id comes from itemId, the same key DIFF_CALLBACK uses for areItemsTheSame, so it must be
     * unique within a list for stable ids to track rows across updates.
     */
    override fun getItemId(position: Int): Long = getItem(position).itemId

    init {
        // RecyclerView throws if stable ids are changed once observers are registered, so this is
        // set in init, before the adapter can be attached.
        setHasStableIds(true)
    }

    override fun getItemViewType(position: Int): Int {
        // This when has no else branch, so adding a new item subtype stops it compiling until that
        // subtype gets a view type.
        return when (getItem(position)) {
            is FavoritesFoldersAdapterItem.Folder -> VIEW_TYPE_FOLDER
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any holder other than FolderViewHolder is left unbound.
        when (holder) {
            is FolderViewHolder -> holder.bind(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            // View type 1 is the only one handled; any other value throws.
            VIEW_TYPE_FOLDER -> FolderViewHolder(
                ConstraintTextBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            else -> throw RuntimeException("Item type not supported.")
        }

    private object DIFF_CALLBACK : DiffUtil.ItemCallback<FavoritesFoldersAdapterItem>() {
        override fun areItemsTheSame(
            oldItem: FavoritesFoldersAdapterItem,
            newItem: FavoritesFoldersAdapterItem
        ): Boolean = oldItem.itemId == newItem.itemId

        override fun areContentsTheSame(
            oldItem: FavoritesFoldersAdapterItem,
            newItem: FavoritesFoldersAdapterItem
        ): Boolean = oldItem == newItem
    }

    inner class FolderViewHolder(
        private val binding: ConstraintTextBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // The position is resolved at click time rather than captured in bind, so clicks that
            // happen during an update still map to the current item.
            binding.root.setOnClickListener {
                val item =
                    (ViewUtils.adapterPositionOrNull(this)?.let { getItem(it) } as? FavoritesFoldersAdapterItem.Folder)
                        ?: return@setOnClickListener
                listener.onFolderClick(item.folder)
            }

            binding.shareButton.setOnClickListener {
                val item = ViewUtils.adapterPositionOrNull(this)?.let {
                    getItem(it)
                } as? FavoritesFoldersAdapterItem.Folder ?: return@setOnClickListener
                listener.onShareClick(item.folder)
            }

            binding.deleteButton.setOnClickListener {
                val item =
                    (ViewUtils.adapterPositionOrNull(this)?.let { getItem(it) } as? FavoritesFoldersAdapterItem.Folder)
                        ?: return@setOnClickListener
                listener.onDeleteClick(item.folder)
            }
        }

        fun bind(position: Int) {
            // The cast holds because getItemViewType maps every item to VIEW_TYPE_FOLDER.
            val item = getItem(position) as FavoritesFoldersAdapterItem.Folder
            binding.secondaryText.text = item.folder.name
            // listingsCount both picks the plural form and fills the format argument, so a count
            // of 3 picks the plural form and shows 3.
            binding.folderCountText.text = context.resources.getQuantityString(
                R.plurals.favorites_folder_listings,
                item.folder.listingsCount,
                item.folder.listingsCount,
            )
            // A negative listingsCount hides the count, share and delete views; for example, -1
            // hides all three, while 0 shows the count and share. Delete also needs
            // deletingEnabled.
            ViewUtils.setVisible(binding.folderCountText, item.folder.listingsCount >= 0)
            ViewUtils.setVisible(binding.shareButton, item.folder.listingsCount >= 0)
            ViewUtils.setVisible(
                binding.deleteButton,
                item.deletingEnabled && item.folder.listingsCount >= 0
            )
        }
    }

    companion object {
        private const val VIEW_TYPE_FOLDER = 1
    }
}
