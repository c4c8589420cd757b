/*
 * Shows LinkMopItem entries as cards in a RecyclerView and reports a tapped card's item through
 * the listener lambda. Lists are diffed by id, and the same id serves as the stable RecyclerView
 * item id, so ids must be unique within a list. Each card's divider background depends on its
 * position, and its title text comes from the item.
 */
package com.melrerex.ui.dashboard.account

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melrerex.ViewUtils
import app.ui.binding.CardItemBinding
import com.melrerex.androidapp.R

class LinkMopAdapter(private val listener: (LinkMopItem) -> Unit) :
    ListAdapter<LinkMopItem, LinkMopAdapter.LinkMopViewHolder>(
        DIFF_CALLBACK
    ) {

    init {
        setHasStableIds(true)
    }

    /**
     * Returns the item's own id, so ids must not repeat within a list.
     */
    override fun getItemId(position: Int): Long {
        return getItem(position).id
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LinkMopViewHolder {
        val binding = CardItemBinding.inflateAttached(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return LinkMopViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LinkMopViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class LinkMopViewHolder(private val binding: CardItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // The click listener is set once per holder. It looks up the holder's current adapter
            // position when tapped instead of keeping the bind position, so a card that has moved
            // still reports its current item. When the helper returns null, the tap is ignored.
            binding.card.setOnClickListener {
                val item = ViewUtils.adapterPositionOrNull(this)
                    ?.let { getItem(it) }
                    ?: return@setOnClickListener
                listener(item)
            }
        }

        fun bind(position: Int) {
            val item = getItem(position)

            // Cycle through four accent backgrounds by position
            when (position % 4) {
                // Example: position 5 gives 5 % 4 = 1, which uses savedSearchesBackground.
                0 -> binding.divider.setBackgroundResource(R.drawable.recommendationsBackground)
                1 -> binding.divider.setBackgroundResource(R.drawable.savedSearchesBackground)
                2 -> binding.divider.setBackgroundResource(R.drawable.favoritesBackground)
                3 -> binding.divider.setBackgroundResource(R.drawable.recentlyVisitedBackground)
            }

            binding.titleText.text = item.title
        }

    }

    companion object {
        /**
         * Items count as the same when their ids match, and as unchanged when they are equal.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<LinkMopItem>() {
            override fun areItemsTheSame(
                oldItem: LinkMopItem,
                newItem: LinkMopItem
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: LinkMopItem,
                newItem: LinkMopItem
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

}
