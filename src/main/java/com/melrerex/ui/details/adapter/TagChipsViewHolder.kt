/*
 * Lays out membership names as outlined chips. A single template drawable sets the corner radius,
 * the transparent fill and the thin stroke. Each chip gets its own copy of that drawable. bind()
 * rebuilds the chips only when the memberships differ from the last bound value.
 */
package com.melrerex.ui.details.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.melrerex.androidapp.R
import app.ui.binding.FlowLayoutBinding
import app.ui.binding.LabelFrameBinding
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.melrerex.dpToPxFloat

class TagChipsViewHolder(
    private val binding: FlowLayoutBinding
) : RecyclerView.ViewHolder(binding.root) {

    private val context = binding.root.context
    /**
     * This drawable is the template that each chip's own background is copied from.
     */
    private val shapeDrawable =
        MaterialShapeDrawable(
            ShapeAppearanceModel.builder()
                .setAllCornerSizes(context.dpToPxFloat(8f))
                .build()
        ).apply {
            // The fill is transparent, so only the 0.5dp stroke and the 8dp rounded corners are
            // visible.
            fillColor = ColorStateList.valueOf(Color.TRANSPARENT)
            strokeColor = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.chipStroke))
            strokeWidth = context.dpToPxFloat(.5f)
        }

    fun bind(item: DetailItems.Memberships) {
        // The last bound memberships are kept in the root's tag. An equal value skips removing and
        // reinflating every chip.
        if (binding.root.tag == item.memberships) {
            return
        }
        binding.root.tag = item.memberships
        binding.root.removeAllViews()
        item.memberships.forEach { membership ->
            val tagChipBinding = LabelFrameBinding.inflate(LayoutInflater.from(binding.root.context))
            tagChipBinding.root.apply {
                // Each chip receives a fresh unique id, because every inflation produces the same
                // id from the layout.
                id = View.generateViewId()
                // Every chip gets a new drawable built from the template's values, because one
                // Drawable instance shared across several views would share its state and bounds.
                background = MaterialShapeDrawable(shapeDrawable.shapeAppearanceModel).apply {
                    fillColor = shapeDrawable.fillColor
                    strokeColor = shapeDrawable.strokeColor
                    strokeWidth = shapeDrawable.strokeWidth
                }
                tagChipBinding.label.text = membership
                // The chip is inflated without a parent and only gets its parent's layout params
                // here, when it is added to the flow layout.
                binding.root.addView(tagChipBinding.root)
            }
        }
    }
}
