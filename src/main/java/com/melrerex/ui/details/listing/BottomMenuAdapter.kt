/*
 * Shows a bottom menu as a list of three kinds of rows (headers, rows of outlined icon buttons,
 * and single text buttons) and reports taps to an ActionListener. getItemViewType maps each sealed
 * BottomMenuAdapterItem subtype to a view type constant. onCreateViewHolder inflates the matching
 * binding, and onBindViewHolder dispatches to that holder's bind, which fetches the item again by
 * position. stableId serves both as RecyclerView's stable id and as DiffUtil's identity, so it
 * must be unique across the submitted list.
 */
package com.melrerex.ui.details.listing

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CountBadgeBinding
import app.ui.binding.LinearRootBinding
import app.ui.binding.SingleTextBinding
import com.google.android.material.R
import com.google.android.material.button.MaterialButton
import com.melrerex.adapterPositionOrNull
import com.melrerex.dpToPx
import com.melrerex.resolveColor

class BottomMenuAdapter(
    private val listener: ActionListener
) : ListAdapter<BottomMenuAdapterItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    init {
        // Stable ids come from each item's stableId, and RecyclerView expects them to stay unique
        // and unchanged for a given item.
        setHasStableIds(true)
        // Saved scroll state is held back until the list has items, so it is not applied to the
        // still-empty adapter and lost.
        stateRestorationPolicy = StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    override fun getItemId(position: Int): Long {
        return getItem(position).stableId
    }

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is BottomMenuAdapterItem.Header -> TYPE_HEADER
            is BottomMenuAdapterItem.IconsRow -> TYPE_ICONS_ROW
            is BottomMenuAdapterItem.Button -> TYPE_BUTTON
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> holder.bind(position)

            is IconsRowViewHolder -> holder.bind(position)

            is ButtonViewHolder -> holder.bind(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Only the three TYPE_ constants returned by getItemViewType reach here; any other value
        // throws.
        return when (viewType) {
            TYPE_HEADER -> HeaderViewHolder(
                SingleTextBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            TYPE_ICONS_ROW -> IconsRowViewHolder(
                LinearRootBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            TYPE_BUTTON -> ButtonViewHolder(CountBadgeBinding.inflate(inflater, parent, false))

            else -> throw RuntimeException("Item type unsupported.")
        }
    }

    inner class HeaderViewHolder(private val binding: SingleTextBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            // The cast holds because this holder is only created for TYPE_HEADER, which
            // getItemViewType returns only for Header items.
            val headerItem = getItem(position) as BottomMenuAdapterItem.Header
            binding.message.setText(headerItem.resId)
        }

    }

    inner class IconsRowViewHolder(
        private val binding: LinearRootBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            val row = getItem(position) as BottomMenuAdapterItem.IconsRow

            // A recycled holder still carries the buttons of the row it showed before, so they are
            // cleared before new ones are added.
            binding.root.removeAllViews()
            row.buttons.forEach { button ->
                val btn = MaterialButton(
                    ContextThemeWrapper(binding.root.context, com.melrerex.androidapp.R.style.outlinedIconButtonTheme),
                    null,
                    R.attr.materialButtonOutlinedStyle
                )
                // Width 0 with weight 1 splits the row evenly: with three buttons, each gets a
                // third of the width left after their 8 dp start and end margins, 48 dp in all.
                val layoutParams = LinearLayout.LayoutParams(
                    0,
                    WRAP_CONTENT,
                    1F
                )
                val margin = btn.dpToPx(8)
                layoutParams.marginStart = margin
                layoutParams.marginEnd = margin
                layoutParams.topMargin = 0
                layoutParams.bottomMargin = 0
                btn.layoutParams = layoutParams
                btn.setText(button.label)
                btn.setIconResource(button.iconResId)
                // The lambda captures this bind's button, and removeAllViews drops it on the next
                // bind.
                btn.setOnClickListener {
                    listener.onIconButtonClick(button)
                }
                binding.root.addView(btn)
            }
        }

    }

    inner class ButtonViewHolder(
        private val binding: CountBadgeBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Set once per holder, and the position is looked up at click time so a moved holder
            // reports its current item. A holder no longer in the adapter, or now holding another
            // item type, ignores the tap.
            binding.countText.setOnClickListener {
                val position = adapterPositionOrNull() ?: return@setOnClickListener
                val button = getItem(position) as? BottomMenuAdapterItem.Button ?: return@setOnClickListener
                listener.onButtonClick(button)
            }
        }

        fun bind(position: Int) {
            val button = getItem(position) as BottomMenuAdapterItem.Button
            binding.countText.setText(button.label)

            val iconResId = button.iconResId
            // The icon, if any, goes at the end of the text; 0 clears an end drawable left over
            // from a previous bind.
            binding.countText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, iconResId ?: 0, 0)
            // Rows without an icon use the theme's primary text color; rows with one use
            // iconTextColor.
            val textColor = if (iconResId == null) {
                binding.countText.context.resolveColor(android.R.attr.textColorPrimary)
            } else {
                binding.countText.context.resolveColor(com.melrerex.androidapp.R.attr.iconTextColor)
            }
            val tint = ColorStateList.valueOf(textColor)
            binding.countText.setTextColor(tint)
            // The same tint colors both the label and its drawable, so the two always match.
            TextViewCompat.setCompoundDrawableTintList(binding.countText, tint)
        }

    }

    /**
     * Implemented by the host to receive taps: icon buttons pass their BottomMenuIconButton, text
     * buttons their whole item.
     */
    interface ActionListener {

        fun onIconButtonClick(button: BottomMenuIconButton)

        fun onButtonClick(button: BottomMenuAdapterItem.Button)

    }

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_ICONS_ROW = 1
        private const val TYPE_BUTTON = 2

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<BottomMenuAdapterItem>() {
            override fun areItemsTheSame(
                oldItem: BottomMenuAdapterItem,
                newItem: BottomMenuAdapterItem
            ): Boolean {
                return oldItem.stableId == newItem.stableId
            }

            override fun areContentsTheSame(
                oldItem: BottomMenuAdapterItem,
                newItem: BottomMenuAdapterItem
            ): Boolean {
                // Equality decides whether a row with the same stableId has to be rebound.
                return oldItem == newItem
            }
        }
    }

}
