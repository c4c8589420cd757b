/*
 * Shows photo filter options as avatar rows through a ListAdapter, which diffs each submitted list
 * against the previous one. Each item's id serves both as its stable id and as its identity for
 * DiffUtil. Equality of content uses the data class equals, so flipping selected rebinds only that
 * row. A click passes the tapped item to the listener, and the caller decides what to do with it.
 */
package com.melrerex.ui.dashboard.search.filters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AvatarRowBinding
import com.melrerex.bindingPosition
import com.melrerex.setVisible

class PhotoOptionAdapter(
    private val listener: (FiltersPhotoOption) -> Unit,
) : ListAdapter<FiltersPhotoOption, PhotoOptionAdapter.PhotoOptionViewHolder>(DIFF_CALLBACK) {

    init {
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        return getItem(position).id
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): PhotoOptionViewHolder {
        val binding =
            AvatarRowBinding.inflateAttached(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        return PhotoOptionViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: PhotoOptionViewHolder,
        position: Int,
    ) {
        holder.bind(position)
    }

    inner class PhotoOptionViewHolder(
        private val binding: AvatarRowBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Set once per holder. When bindingPosition yields null, as for a holder with no
            // current position, the click is ignored.
            binding.root.setOnClickListener {
                bindingPosition?.let { getItem(it) }?.let(listener)
            }
        }

        fun bind(position: Int) {
            getItem(position).let { item ->
                with(binding) {
                    avatar.setImageResource(item.imageRes)
                    // The gradient (spacer) appears only when unselected; the check (divider
                    // background and icon) overlays only when selected.
                    spacer.setVisible(!item.selected)
                    divider.setVisible(item.selected)
                    icon.setVisible(item.selected)
                    name.text = item.label
                }
            }
        }
    }

    companion object {
        private val DIFF_CALLBACK =
            object : DiffUtil.ItemCallback<FiltersPhotoOption>() {
                override fun areItemsTheSame(
                    oldItem: FiltersPhotoOption,
                    newItem: FiltersPhotoOption,
                ): Boolean {
                    // Identity rests on id, which ignores selected. A selection flip is therefore
                    // treated as a change to the same row, not as a removal and an insertion.
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(
                    oldItem: FiltersPhotoOption,
                    newItem: FiltersPhotoOption,
                ): Boolean {
                    // The data class equals compares label, imageRes and selected, because id is
                    // declared in the body and is not part of equals.
                    return oldItem == newItem
                }
            }
    }
}
