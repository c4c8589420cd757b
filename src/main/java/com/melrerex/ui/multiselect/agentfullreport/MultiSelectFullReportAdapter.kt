/*
 * Shows multi-select listings in a photo grid and forwards clicks to a MultiSelectListingListener.
 * ListAdapter holds the submitted list and diffs it with diffCallback. onCreateViewHolder inflates
 * a PhotoGridItemBinding for each holder, and onBindViewHolder fills it from getItem. Each holder
 * wires its click views once, when it is created, and looks up the listing on every click instead
 * of caching it.
 */
package com.melrerex.ui.multiselect.agentfullreport

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.melrerex.bindingAdapterPositionOrNull
import com.melrerex.ui.multiselect.MultiSelectListing
import com.melrerex.androidapp.R
import app.ui.binding.PhotoGridItemBinding

class MultiSelectFullReportAdapter(
    val context: Context,
    val listener: MultiSelectListingListener,
) : ListAdapter<MultiSelectListing, MultiSelectFullReportAdapter.ViewHolder>(diffCallback) {
    private var inflater = LayoutInflater.from(context)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = PhotoGridItemBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    /**
     * Inner so that holders can reach the adapter's getItem, context and listener.
     */
    inner class ViewHolder(private val binding: PhotoGridItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Listeners are set once per holder. Because holders are recycled, the listing is resolved
         * at click time from the current bindingAdapterPositionOrNull, and nothing is sent when
         * that is null.
         */
        init {
            binding.leftGuide.setOnClickListener {
                onToggleClicked()
            }
            binding.bottomDivider.setOnClickListener {
                onReportClicked()
            }
        }

        private fun onToggleClicked() {
            bindingAdapterPositionOrNull?.let { getItem(it) }?.let { listener.onListingToggled(it) }
        }

        private fun onReportClicked() {
            bindingAdapterPositionOrNull?.let { getItem(it) }?.let { listener.onReportRequested(it) }
        }

        fun bind(position: Int) {
            val listing = getItem(position)
            // The same placeholder covers loading, a failed load and a null photo.
            binding.photo.load(listing.photo) {
                placeholder(R.drawable.listing_photo_placeholder)
                error(R.drawable.listing_photo_placeholder)
                fallback(R.drawable.listing_photo_placeholder)
            }
            binding.titleView.text = listing.address
            // listing_details_format is filled with the formatted price first, then the square
            // feet.
            binding.captionView.text = context.getString(R.string.listing_details_format, listing.formattedPrice, listing.sqFt)
        }
    }

    companion object {
        /**
         * ListAdapter uses this callback to decide which rows to rebind when a new list is
         * submitted.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<MultiSelectListing>() {
            override fun areItemsTheSame(
                oldItem: MultiSelectListing,
                newItem: MultiSelectListing,
            ): Boolean = oldItem == newItem

            override fun areContentsTheSame(
                oldItem: MultiSelectListing,
                newItem: MultiSelectListing,
            ): Boolean = oldItem.id == newItem.id
        }
    }
}
