/*
 * Shows a listing detail as a key and value pair, turning web addresses, emails and phone numbers
 * in the value into links, and reports long presses by position.
 */
package com.melrerex.ui.details.adapter

import android.text.util.Linkify
import androidx.core.text.util.LinkifyCompat
import androidx.recyclerview.widget.RecyclerView
import com.melrerex.clickPosition
import app.ui.binding.BarrierTextBinding

class DetailViewHolder(
    private val binding: BarrierTextBinding,
    onLongClick: (position: Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnLongClickListener {
            clickPosition?.let { onLongClick(it) }
            // Returning true marks the long press as consumed, even when clickPosition was null
            // and no callback ran.
            true
        }
    }

    fun bind(item: DetailItems.ListingDetailsItem) {
        val detailsItem = item.detailsItem
        binding.titleText.text = detailsItem.key
        binding.subtitleText.text = detailsItem.value
        LinkifyCompat.addLinks(
            binding.subtitleText,
            Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES or Linkify.PHONE_NUMBERS
        )
    }
}
