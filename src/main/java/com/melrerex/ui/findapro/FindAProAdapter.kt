/*
 * Shows a list of selectable rows, each bound from a FindAProFormItemAdapterItem with a checkbox,
 * optional i1 image, short name and details text. Both a click on the row and a change of the
 * checkbox pass the row's FindAProFormItem to the ItemClickListener. The checked state comes from
 * isSelected on each bind, so a new selection appears only after an updated list is submitted.
 * DiffUtil matches rows by key, which also serves as the stable id.
 */
package com.melrerex.ui.findapro

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.melrerex.adapterPositionOrNull
import com.melrerex.androidapp.R
import app.ui.binding.CheckBoxRowBinding
import com.melrerex.setVisible
import com.melrerex.toAbsoluteUrl

class FindAProAdapter(
    private val context: Context,
    private val listener: ItemClickListener,
    private val showLogo: Boolean,
    private val showSubtitle: Boolean,
    private val readOnly: Boolean,
) :
    ListAdapter<FindAProFormItemAdapterItem, FindAProAdapter.ItemViewHolder>(DIFF_CALLBACK) {
    init {
        // Stable ids come from key through getItemId, so keys must be unique within a submitted
        // list. PREVENT_WHEN_EMPTY holds back scroll-state restoration until the list has items.
        setHasStableIds(true)
        setStateRestorationPolicy(StateRestorationPolicy.PREVENT_WHEN_EMPTY)
    }

    override fun getItemId(position: Int) = getItem(position).key

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflater = LayoutInflater.from(context)
        val binding = CheckBoxRowBinding.inflate(inflater, parent, false)
        return ItemViewHolder(binding)
    }

    inner class ItemViewHolder(private val binding: CheckBoxRowBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // A null position means the holder has no current item, so the click is dropped
                // rather than reading a wrong row.
                val position = adapterPositionOrNull() ?: return@setOnClickListener
                listener.onItemClick(getItem(position).item)
            }

            with(binding) {
                // readOnly is fixed for the adapter's lifetime, so visibility is set once per
                // holder instead of on every bind.
                cb.setVisible(!readOnly)
            }
        }

        fun bind(position: Int) {
            val adapterItem = getItem(position)
            val item = adapterItem.item
            with(binding) {
                // The old listener is cleared first so setting isChecked on a recycled row does
                // not fire onItemClick.
                cb.setOnCheckedChangeListener(null)
                cb.isChecked = adapterItem.isSelected
                cb.setOnCheckedChangeListener { _, _ ->
                    listener.onItemClick(item)
                }
                if (showLogo) {
                    // Coil shows the placeholder while loading, and the same drawable on failure
                    // or when the URL is null.
                    i1.load(item.logoUrl.toAbsoluteUrl()) {
                        placeholder(R.drawable.find_a_pro_logo_placeholder)
                        error(R.drawable.find_a_pro_logo_placeholder)
                        fallback(R.drawable.find_a_pro_logo_placeholder)
                    }
                } else {
                    // Since showLogo never changes, a hidden i1 never needs to be shown again on
                    // rebind.
                    i1.setVisible(false)
                }
                r1.setText(item.shortName)
                // Both format strings receive fullName and agentsCount. Only the resource changes
                // with showSubtitle.
                r2.text = root.context.getString(
                    if (showSubtitle) R.string.find_a_pro_form_item_details_full else R.string.find_a_pro_form_item_details,
                    item.fullName, item.agentsCount
                )
            }
        }
    }

    /**
     * Called with the row's item for both row clicks and checkbox changes.
     */
    interface ItemClickListener {
        fun onItemClick(item: FindAProFormItem)
    }

    companion object {
        private val DIFF_CALLBACK = ItemDiffCallback()
    }

    private class ItemDiffCallback : DiffUtil.ItemCallback<FindAProFormItemAdapterItem>() {
        override fun areItemsTheSame(
            oldItem: FindAProFormItemAdapterItem,
            newItem: FindAProFormItemAdapterItem
        ): Boolean = oldItem.key == newItem.key

        override fun areContentsTheSame(
            oldItem: FindAProFormItemAdapterItem,
            newItem: FindAProFormItemAdapterItem
        ): Boolean {
            // Uses equals of FindAProFormItemAdapterItem, so any compared field that differs
            // causes a rebind.
            return oldItem == newItem
        }
    }
}
