/*
 * Shows listings as rows pairing a photo, loaded by Coil, with the listing's address as its name.
 * ListAdapter holds the current list and diffs each new one with DIFF_CALLBACK, matching rows by
 * id and redrawing a row when its listing is unequal. A tap on a row's avatar is resolved to the
 * listing at that holder's current position and passed to the optional listener.
 */
package com.melrerex.ui.multiselect

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.melrerex.adapterPositionOrNull
import app.ui.binding.AvatarItemBinding2
import com.melrerex.androidapp.R

class ListingAdapter(
    val context: Context,
    val listener: OnListingClickListener?,
) : ListAdapter<MultiSelectListing, ListingAdapter.ListingViewHolder>(DIFF_CALLBACK) {
    /**
     * Created once from the constructor context and reused for every holder inflation.
     */
    private var inflater: LayoutInflater = LayoutInflater.from(context)

    interface OnListingClickListener {
        fun onListingClick(listing: MultiSelectListing)
    }

    inner class ListingViewHolder(private val binding: AvatarItemBinding2) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.avatarView.setOnClickListener {
                // The position is read when the tap happens, not when the row was bound, so a row
                // that has moved still reports its current listing; if there is no position the
                // tap is dropped.
                val listing = adapterPositionOrNull()?.let { getItem(it) } ?: return@setOnClickListener
                listener?.onListingClick(listing)
            }
        }

        fun bind(position: Int) {
            val item = getItem(position)

            // The same placeholder covers loading, a failed load and a null photo.
            binding.photoView.load(item.photo) {
                placeholder(R.drawable.listingPhotoPlaceholder)
                error(R.drawable.listingPhotoPlaceholder)
                fallback(R.drawable.listingPhotoPlaceholder)
            }
            binding.nameView.text = item.address
        }
    }

    override fun onBindViewHolder(holder: ListingViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListingViewHolder {
        val binding = AvatarItemBinding2.inflate(inflater, parent, false)
        return ListingViewHolder(binding)
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<MultiSelectListing>() {
            override fun areContentsTheSame(oldItem: MultiSelectListing, newItem: MultiSelectListing) =
                oldItem == newItem

            override fun areItemsTheSame(oldItem: MultiSelectListing, newItem: MultiSelectListing) =
                oldItem.id == newItem.id
        }
    }
}
