/*
 * Shows MultiSelectOption values as icon-and-label cells and reports the option in a tapped cell
 * to the listener. It inflates with the parent's context instead of a stored one. Because every
 * holder it creates is an OptionViewHolder, onBindViewHolder casts without checking. Options are
 * matched by ordinal when diffing and redrawn when they are unequal.
 */
package com.melrerex.ui.multiselect

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melrerex.adapterPositionOrNull
import app.ui.binding.IconTextBinding2

class OptionsAdapter(
    private val listener: MultiSelectListener,
) : ListAdapter<MultiSelectOption, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as OptionViewHolder).bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = IconTextBinding2.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return OptionViewHolder(binding)
    }

    inner class OptionViewHolder(
        private val binding: IconTextBinding2,
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // The option is looked up when the tap happens; a tap with no position is ignored.
                val option = adapterPositionOrNull()?.let { getItem(it) } ?: return@setOnClickListener
                listener.onOptionSelected(option)
            }
        }

        fun bind(position: Int) {
            val option = getItem(position)
            binding.icon.setImageResource(option.iconResId)
            binding.label.text = option.label
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<MultiSelectOption>() {
            override fun areContentsTheSame(
                oldItem: MultiSelectOption,
                newItem: MultiSelectOption,
            ) = oldItem == newItem

            // Two options with the same ordinal count as the same cell, so ordinals need to be
            // distinct within one list.
            override fun areItemsTheSame(
                oldItem: MultiSelectOption,
                newItem: MultiSelectOption,
            ) = oldItem.ordinal == newItem.ordinal
        }
    }
}
