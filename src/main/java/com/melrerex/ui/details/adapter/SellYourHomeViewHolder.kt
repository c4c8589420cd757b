/*
 * A card for selling a home, with only its action button sending taps to the callback by position.
 */
package com.melrerex.ui.details.adapter

import androidx.recyclerview.widget.RecyclerView
import com.melrerex.clickPosition
import app.ui.binding.CardViewBinding2

class SellYourHomeViewHolder(
    private val binding: CardViewBinding2,
    onClick: (position: Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.actionButton.setOnClickListener {
            clickPosition?.let { onClick(it) }
        }
    }

    fun bind(item: DetailItems.ListingSellYourHome) {
        val homeItem = item.sellYourHome
        binding.subtitleText.text = homeItem.title
        // The item's title goes to subtitleText and its text goes to titleText.
        binding.titleText.text = homeItem.text
    }
}
