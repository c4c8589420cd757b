/*
 * Shows FindAProFormItem entries as icon cards with a logo and a label, and passes card taps to a
 * callback that can be replaced. The adapter diffs items and gives them stable ids through the
 * getItemId extension, so list identity and diff identity come from the same hash. Each holder
 * sets its click listener once, when it is created. At tap time the listener looks up the item
 * from the holder's current adapter position, so rebinding never has to touch listeners.
 */
package com.melrerex.ui.findapro

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.melrerex.adapterPositionOrNull
import com.melrerex.imageUrl
import app.ui.binding.CardIconBinding
import com.melrerex.androidapp.R

class FindAProFormAdapter(
    listener: (FindAProFormItem) -> Unit
) : ListAdapter<FindAProFormItem, FindAProFormAdapter.ViewHolder>(DIFF_CALLBACK) {

    init {
        // Stable ids let RecyclerView keep rows matched across updates; the id for each position
        // comes from getItemId below.
        setHasStableIds(true)
        // Scroll position is restored only once the list is non-empty, so a saved position is not
        // used up before the first submitList arrives.
        stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    /**
     * Holders read this at tap time, so replacing it also changes the behaviour of rows already on
     * screen.
     */
    var onItemClick: (FindAProFormItem) -> Unit = listener

    override fun getItemId(position: Int): Long {
        return getItem(position).getItemId()
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<FindAProFormItem>() {
            override fun areItemsTheSame(oldItem: FindAProFormItem, newItem: FindAProFormItem) =
                oldItem.getItemId() == newItem.getItemId()
            override fun areContentsTheSame(oldItem: FindAProFormItem, newItem: FindAProFormItem) = oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = CardIconBinding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class ViewHolder(val binding: CardIconBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // A position of null means the holder is detached or being removed, and the tap is
            // then ignored.
            binding.card.setOnClickListener {
                (adapterPositionOrNull()?.let { getItem(it.toInt()) } ?: return@setOnClickListener).let { item ->
                    onItemClick.invoke(item)
                }
            }
        }
        fun bind(position: Int) {
            val item = getItem(position)
            binding.photo.load(item.logoUrl.imageUrl()) {
                placeholder(R.drawable.photo_placeholder)
                error(R.drawable.photo_placeholder)
                fallback(R.drawable.photo_placeholder)
            }

            // For agentsCount 12 and fullName "Acme", the label reads "12 Acme".
            binding.label.text = "${item.agentsCount} ${item.fullName}"
        }
    }
}
