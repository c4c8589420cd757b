/*
 * Renders overflow menu items in a RecyclerView in two layouts: a horizontal row of icon buttons
 * and a single text button. getItemViewType maps each sealed subtype to a view type,
 * onCreateViewHolder inflates the matching binding, and each holder's bind casts the item back to
 * its subtype. stableId drives both the diffing and the RecyclerView item ids. Clicks reach the
 * Listener as the clicked OverflowImageButton or Button, not as a position.
 */
package com.melrerex.ui.overflowmenu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melrerex.bindingAdapterPositionOrNull
import app.ui.binding.ActionButtonBinding
import app.ui.binding.ButtonFrameBinding3
import app.ui.binding.RootLayoutBinding2

class OverflowMenuAdapter(private val listener: Listener) :
    ListAdapter<OverflowMenuItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        private const val VIEW_TYPE_IMAGE_BUTTONS_ROW = 0
        private const val VIEW_TYPE_BUTTON = 1

        /**
         * Identity is stableId, so an item keeps its view when only its position changes; contents
         * compare by data-class equality, which for ImageButtonsRow covers the whole buttons list.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<OverflowMenuItem>() {
            override fun areItemsTheSame(
                oldItem: OverflowMenuItem,
                newItem: OverflowMenuItem
            ): Boolean {
                return oldItem.stableId == newItem.stableId
            }

            override fun areContentsTheSame(
                oldItem: OverflowMenuItem,
                newItem: OverflowMenuItem
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    init {
        // With stable ids, RecyclerView matches views across changes by getItemId, so ids need to
        // be unique within a submitted list.
        setHasStableIds(true)
        // Scroll state is restored only once the adapter holds items, so a restore that comes
        // before submitList waits.
        stateRestorationPolicy = StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    override fun getItemId(position: Int): Long {
        return getItem(position).stableId
    }

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is OverflowMenuItem.ImageButtonsRow -> VIEW_TYPE_IMAGE_BUTTONS_ROW
            is OverflowMenuItem.Button -> VIEW_TYPE_BUTTON
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ImageButtonsRowViewHolder -> holder.bind(position)
            is ButtonViewHolder -> holder.bind(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_IMAGE_BUTTONS_ROW -> {
                val binding = RootLayoutBinding2.inflate(layoutInflater, parent, false)
                ImageButtonsRowViewHolder(binding)
            }

            VIEW_TYPE_BUTTON -> {
                val binding = ActionButtonBinding.inflate(layoutInflater, parent, false)
                ButtonViewHolder(binding)
            }

            else -> throw RuntimeException("Item type unsupported.")
        }
    }

    inner class ImageButtonsRowViewHolder(private val binding: RootLayoutBinding2) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            val item = getItem(position) as OverflowMenuItem.ImageButtonsRow
            // Holders are recycled, so buttons from an earlier bind are cleared before one is
            // inflated per OverflowImageButton; otherwise a rebound row would keep piling up
            // buttons.
            binding.root.removeAllViews()
            for (iconButton in item.buttons) {
                val buttonBinding = ButtonFrameBinding3.inflate(
                    LayoutInflater.from(binding.root.context),
                    binding.root,
                    false
                )
                val button = buttonBinding.button
                // Zero width with weight 1 splits the row evenly, so three buttons each take a
                // third of the width.
                buttonBinding.root.layoutParams =
                    LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f)
                button.setIconResource(iconButton.iconResId)
                button.setText(iconButton.titleResId)
                // The closure captures this iconButton, so the click reports the button it was
                // built for without looking up a position.
                button.setOnClickListener { view -> handleIconClick(this@OverflowMenuAdapter, iconButton, view) }
                binding.root.addView(buttonBinding.root)
            }
        }

        private fun handleIconClick(adapter: OverflowMenuAdapter, iconButton: OverflowImageButton, view: View) {
            adapter.listener.onIconButtonClick(iconButton)
        }
    }

    inner class ButtonViewHolder(private val binding: ActionButtonBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // The listener is set once per holder, so the item is resolved from the current
            // adapter position at click time instead of being captured at bind.
            binding.actionButton.setOnClickListener { view -> handleClick(this, this@OverflowMenuAdapter, view) }
        }

        private fun handleClick(holder: ButtonViewHolder, adapter: OverflowMenuAdapter, view: View) {
            val item =
                holder.bindingAdapterPositionOrNull()?.let { position -> adapter.getItem(position) }
            if (item is OverflowMenuItem.Button) {
                adapter.listener.onButtonClick(item)
            }
        }

        fun bind(position: Int) {
            val item = getItem(position) as OverflowMenuItem.Button
            binding.actionButton.setText(item.titleResId)
        }
    }

    interface Listener {
        fun onIconButtonClick(iconButton: OverflowImageButton)
        fun onButtonClick(button: OverflowMenuItem.Button)
    }
}
