/*
 * Shows a flat list that mixes listing rows, document rows and empty rows. getItemViewType maps
 * each item's class to a view-type constant, and onCreateViewHolder inflates the matching binding.
 * onBindViewHolder passes only the position to the holder, and the holder reads the item itself.
 * Click handlers look the item up again at click time and pass it to the listener. The diff
 * callback uses keys for row identity and equality for row content.
 */
package com.melrerex.ui.multiselect.documents

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melrerex.androidapp.R
import app.ui.binding.HeaderTextBinding
import app.ui.binding.ImageLabelBinding
import app.ui.binding.ThumbnailRowBinding
import coil.load
import com.melrerex.bindingAdapterPositionOrNull
import com.melrerex.setVisible
import com.melrerex.ui.multiselect.documents.MultiSelectDocumentsItem.DocumentItem
import com.melrerex.ui.multiselect.documents.MultiSelectDocumentsItem.Empty
import com.melrerex.ui.multiselect.documents.MultiSelectDocumentsItem.Listing

class MultiSelectDocumentsAdapter(
    val context: Context,
    val listener: DocumentsItemListener,
) : ListAdapter<MultiSelectDocumentsItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    /**
     * Row for one listing. Only its share icon, not the whole row, forwards clicks.
     */
    inner class ListingViewHolder(private val binding: ThumbnailRowBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.shareIcon.setOnClickListener(::onClick)
        }

        private fun onClick(view: View) {
            // The position is read when the click happens rather than kept from bind, because the
            // holder can be rebound or moved. With no position, or with an item of another type,
            // the click is dropped.
            val listing = bindingAdapterPositionOrNull()
                ?.let { getItem(it) } as? Listing
                ?: return

            listener.onListingClick(listing)
        }

        fun bind(position: Int) {
            // The cast works because getItemViewType sends only Listing items to this holder; any
            // other item would throw ClassCastException.
            val item = getItem(position) as Listing

            // Coil shows the same placeholder drawable while loading, when loading fails and when
            // the photo data is null.
            binding.photo.load(item.listing.photo) {
                placeholder(R.drawable.listing_photo_placeholder)
                error(R.drawable.listing_photo_placeholder)
                fallback(R.drawable.listing_photo_placeholder)
            }
            binding.titleText.text = item.listing.address
            // The format string gets the formatted price and then the square footage, in that
            // order.
            binding.subtitleText.text = context.getString(
                R.string.price_per_square_foot,
                item.listing.formattedPrice,
                item.listing.sqFt,
            )
            // The icon's visibility follows hasDocuments, which the view model sets when the
            // listing has at least one document.
            binding.shareIcon.setVisible(item.hasDocuments)
        }
    }

    inner class DocumentViewHolder(private val binding: ImageLabelBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Unlike the listing row, the whole document row takes clicks.
            binding.root.setOnClickListener(::onClick)
        }

        private fun onClick(view: View) {
            val document = bindingAdapterPositionOrNull()
                ?.let { getItem(it) } as? DocumentItem
                ?: return

            listener.onDocumentClick(document)
        }

        fun bind(position: Int) {
            val item = getItem(position) as DocumentItem
            val document = item.document

            binding.label.text = document.name
        }
    }

    /**
     * Holds a static row; onBindViewHolder does nothing for it.
     */
    inner class EmptyViewHolder(binding: HeaderTextBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Created once from the constructor's context and reused for every inflation.
     */
    private var inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getItemViewType(position: Int): Int {
        /**
         * This when has no else branch, so a new item subtype will not compile until it gets a
         * view type here and a holder in onCreateViewHolder.
         */
        return when (getItem(position)) {
            is Listing -> VIEW_TYPE_LISTING
            is DocumentItem -> VIEW_TYPE_DOCUMENT
            is Empty -> VIEW_TYPE_EMPTY
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ListingViewHolder -> holder.bind(position)
            is DocumentViewHolder -> holder.bind(position)
            is EmptyViewHolder -> Unit // no-op
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only the three view types returned by getItemViewType arrive here; any other value
        // throws.
        return when (viewType) {
            VIEW_TYPE_LISTING -> ListingViewHolder(ThumbnailRowBinding.inflate(inflater, parent, false))
            VIEW_TYPE_DOCUMENT -> DocumentViewHolder(ImageLabelBinding.inflate(inflater, parent, false))
            VIEW_TYPE_EMPTY -> EmptyViewHolder(HeaderTextBinding.inflate(inflater, parent, false))
            else -> throw RuntimeException("Item type not supported.")
        }
    }

    /**
     * areItemsTheSame compares keys to match old and new entries as the same row, so a row can be
     * moved instead of recreated. areContentsTheSame then uses equality to decide whether that row
     * must be rebound.
     */
    private class DocumentItemDiffCallback : DiffUtil.ItemCallback<MultiSelectDocumentsItem>() {
        override fun areContentsTheSame(
            oldItem: MultiSelectDocumentsItem,
            newItem: MultiSelectDocumentsItem
        ): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(
            oldItem: MultiSelectDocumentsItem,
            newItem: MultiSelectDocumentsItem
        ): Boolean {
            return oldItem.key == newItem.key
        }
    }

    companion object {
        private const val VIEW_TYPE_LISTING = 1
        private const val VIEW_TYPE_DOCUMENT = 2
        private const val VIEW_TYPE_EMPTY = 3
        /**
         * One stateless callback instance is shared by every adapter instance.
         */
        private val DIFF_CALLBACK = DocumentItemDiffCallback()
    }
}
