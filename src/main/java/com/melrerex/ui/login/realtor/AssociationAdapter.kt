/*
 * Shows associations in a RecyclerView; each card loads its logo with Coil and shows the
 * association's name. ListAdapter diffs each submitted list against the previous one using
 * DIFF_CALLBACK. A holder's click looks up its current adapter position, maps it back to an item
 * and passes that item to the listener given at construction.
 */
package com.melrerex.ui.login.realtor

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.melrerex.ViewUtils
import app.ui.binding.CardImageBinding3

class AssociationAdapter(val listener: OnAssociationClickListener) :
    ListAdapter<Association, AssociationAdapter.AssociationViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: AssociationViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AssociationViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = CardImageBinding3.inflate(inflater, parent, false)
        return AssociationViewHolder(binding)
    }

    inner class AssociationViewHolder(
        private val binding: CardImageBinding3
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The listener is set once per holder, not on each bind, so the position is looked up
            // at click time; if no position comes back, the click is dropped.
            binding.root.setOnClickListener {
                val position = ViewUtils.adapterPositionOrNull(this) ?: return@setOnClickListener
                val association = getItem(position) ?: return@setOnClickListener
                listener.onAssociationClick(association)
            }
        }

        fun bind(position: Int) {
            getItem(position).run {
                val target = binding.thumbnailImage
                // The same transparent drawable is shown while loading, on failure and when logo
                // is null, so a recycled card does not keep showing an earlier logo.
                val trans = ColorDrawable(Color.TRANSPARENT)
                ImageRequest.Builder(target.context)
                    .data(logo)
                    .target(target)
                    .placeholder(trans)
                    .error(trans)
                    .fallback(trans)
                    .build()
                    .also { Coil.imageLoader(target.context).enqueue(it) }
                binding.titleView.text = name
            }
        }
    }

    interface OnAssociationClickListener {
        fun onAssociationClick(association: Association)
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Association>() {
            override fun areItemsTheSame(
                oldItem: Association,
                newItem: Association
            ): Boolean {
                // Rows are matched by id, so an association that keeps id 7 but gets a new name
                // counts as the same row and is rebound rather than removed and inserted.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: Association,
                newItem: Association
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
