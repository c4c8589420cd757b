/*
 * Builds a tab-style toggle that shows an icon beside a text label and switches its look through
 * the active property. The icon comes from the icon styleable attribute, or later from
 * setImageResource, and setText sets the label. Setting active swaps the tint mode on the shape
 * background and recolors both the icon and the label, using colorPrimary when active and
 * textColorSecondary when not.
 */
package com.melrerex.ui.details.listing.gallery

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import android.view.Gravity
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.google.android.material.shape.MaterialShapeDrawable
import com.melrerex.androidapp.R
import com.melrerex.ViewUtils
import app.ui.binding.IconTextItemBinding

class GalleryTabButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Declared before the init block so the binding already exists when initAttributes uses it.
     */
    private val binding: IconTextItemBinding =
        IconTextItemBinding.inflate(LayoutInflater.from(context), this)

    init {
        // the icon beside its label (the layout is merged into this view)
        gravity = Gravity.CENTER_VERTICAL
        initAttributes(context, attrs, defStyleAttr)
    }

    private fun initAttributes(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.GalleryTabButton, defStyleAttr, 0
        )

        // The finally block recycles the typed array even if reading the drawable throws.
        try {
            binding.icon.setImageDrawable(
                typedArray.getDrawable(R.styleable.GalleryTabButton_icon)
            )
        } finally {
            typedArray.recycle()
        }
        // SRC_IN makes the tint replace the icon's own colors while keeping its shape.
        ImageViewCompat.setImageTintMode(binding.icon, PorterDuff.Mode.SRC_IN)

        // The active setter casts background to MaterialShapeDrawable, so any other background set
        // later would make that cast throw.
        background = MaterialShapeDrawable().apply {
            setTint(ContextCompat.getColor(context, R.color.gallery_tab_button_background))
        }

        // Runs the setter to apply the inactive look; this must come after the background is set,
        // since the setter reads it.
        active = false
    }

    fun setImageResource(@DrawableRes res: Int) {
        binding.icon.setImageResource(res)
    }

    fun setText(text: String) {
        binding.label.text = text
    }

    var active = false
        set(value) {
            field = value

            // An inactive tab hides its background by clearing the tint
            if (value) {
                val shapeDrawable = (background as MaterialShapeDrawable)
                shapeDrawable.setTintMode(PorterDuff.Mode.SRC_IN)
            } else {
                val shapeDrawable = (background as MaterialShapeDrawable)
                shapeDrawable.setTintMode(PorterDuff.Mode.CLEAR)
            }

            val tint = if (value) {
                ColorStateList.valueOf(
                    ViewUtils.getColorFromAttr(context, androidx.appcompat.R.attr.colorPrimary)
                )
            } else {
                ColorStateList.valueOf(
                    ViewUtils.getColorFromAttr(context, android.R.attr.textColorSecondary)
                )
            }
            binding.icon.imageTintList = tint
            binding.label.setTextColor(tint)
        }
}
