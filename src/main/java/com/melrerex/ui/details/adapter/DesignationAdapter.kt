/*
 * Lists Designation logos as white rounded cards with a thin border and touch feedback. As a
 * ListAdapter it diffs submitted lists in the background with DIFF_CALLBACK. Holders are inner
 * classes, so bind can look items up with getItem. On a tap, onCreateViewHolder's lambda turns the
 * holder's adapter position back into its Designation and passes it to onItemClick.
 */
package com.melrerex.ui.details.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.LayerDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melrerex.androidapp.R
import coil.load
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.melrerex.API.models.Designation
import com.melrerex.adapterPositionOrNull
import com.melrerex.dpToPxFloat
import app.ui.binding.ImageOverlayBinding

internal class DesignationAdapter(
    private val onItemClick: (Designation) -> Unit,
): ListAdapter<Designation, DesignationAdapter.DesignationViewHolder>(DIFF_CALLBACK) {
    inner class DesignationViewHolder(
        private val binding: ImageOverlayBinding,
        onClick: (position: Int) -> Unit,
    ): RecyclerView.ViewHolder(binding.root) {
        private val context = binding.root.context

        // Theme's selectable background, drawn above the card shape
        private val rippleBackground = TypedValue().let { value ->
            context.theme.resolveAttribute(R.attr.selectableItemBackground, value, true)
            ContextCompat.getDrawable(context, value.resourceId)!!
        }

        /**
         * Uses 8dp corners, a white fill and a 0.5dp cardBorder stroke, with the selectable
         * background stacked on top in the LayerDrawable. It is built once per holder and reused
         * across binds.
         */
        private val background = MaterialShapeDrawable(
            ShapeAppearanceModel.builder()
                .setAllCornerSizes(dpToPxFloat(context, 8f))
                .build()
        ).apply {
            fillColor = ColorStateList.valueOf(Color.WHITE)
            strokeColor = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.cardBorder))
            strokeWidth = dpToPxFloat(context, 0.5f)
        }
            .let {
                LayerDrawable(arrayOf(it, rippleBackground))
            }

        init {
            binding.root.setOnClickListener {
                notifyClick(onClick, it)
            }
        }

        private fun notifyClick(
            onClick: (position: Int) -> Unit,
            view: View,
        ) {
            // Taps while adapterPositionOrNull() yields null are dropped, so getItem is never
            // reached without a position.
            val position = adapterPositionOrNull() ?: return
            onClick(position)
        }

        fun bind(position: Int) {
            val designation = getItem(position)

            // Reassigned on each bind, though it is the same drawable every time for this holder.
            binding.root.background = background

            with (binding.designationLogo) {
                val logo = designation.logo
                // Loading, errors and a null logo all show the designation placeholder.
                load(logo) {
                    placeholder(R.drawable.designationPlaceholder)
                    error(R.drawable.designationPlaceholder)
                    fallback(R.drawable.designationPlaceholder)
                }
            }
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Designation>() {
            // areContentsTheSame is consulted only for pairs that areItemsTheSame accepted, so it
            // compares shortName on items already judged equal.
            override fun areItemsTheSame(oldItem: Designation, newItem: Designation) = oldItem == newItem

            override fun areContentsTheSame(oldItem: Designation, newItem: Designation) =
                oldItem.shortName == newItem.shortName
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DesignationViewHolder {
        val binding = ImageOverlayBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The position is resolved at click time, so the callback gets the item currently in that
        // slot.
        return DesignationViewHolder(binding) { onItemClick(getItem(it)) }
    }

    override fun onBindViewHolder(holder: DesignationViewHolder, position: Int) {
        holder.bind(position)
    }
}
