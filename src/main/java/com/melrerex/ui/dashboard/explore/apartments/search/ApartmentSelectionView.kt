/*
 * Renders a single-line text field styled as a selection box that switches between an empty and a
 * filled look depending on whether its text is blank. The init block builds both backgrounds and
 * both colour sets from theme attributes. The constructor bodies then call init(context) to set
 * padding, the end icon and text style. onTextChanged then applies one of the two sets on every
 * text change. Both backgrounds layer a rounded 8dp shape under the same overlay drawable resolved
 * from the theme's selectionOverlay attribute.
 */
package com.melrerex.ui.dashboard.explore.apartments.search

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.widget.TextViewCompat
import com.google.android.material.R
import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.textview.MaterialTextView
import com.melrerex.Utils.dpPx
import com.melrerex.getColorFromAttr

class ApartmentSelectionView : MaterialTextView {

    constructor(context: Context) : super(context, null) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, android.R.attr.textViewStyle) {
        init(context)
    }

    /**
     * Stays false until init(context) runs from a constructor body, which is after the init block
     * below has set every field; the superclass constructor runs before both.
     */
    private var initialized = false
    private val emptyBackground: Drawable
    private val filledBackground: LayerDrawable
    private val filledTextColor: Int
    private val filledHintColor: Int
    private val emptyBackgroundLayer: LayerDrawable
    private val emptyTextColor: Int
    private val emptyHintColor: Int

    init {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(com.melrerex.androidapp.R.attr.selectionOverlay, typedValue, true)
        // The non-null assertion throws if the theme does not resolve selectionOverlay to a
        // drawable.
        emptyBackground = ContextCompat.getDrawable(context, typedValue.resourceId)!!
        // The filled look is a rounded shape tinted with colorPrimaryVariant, with the overlay
        // drawn on top.
        filledBackground = LayerDrawable(
            arrayOf(
                MaterialShapeDrawable(
                    ShapeAppearanceModel.Builder()
                        .setAllCornerSizes(AbsoluteCornerSize(8.dpPx.toFloat()))
                        .build()
                ).apply {
                    setTint(context.getColorFromAttr(R.attr.colorPrimaryVariant))
                },
                emptyBackground,
            )
        )
        filledTextColor = context.getColorFromAttr(R.attr.colorOnPrimary)
        // Alpha 192 of 255 is about 75% opacity, used for the hint and the end icon.
        filledHintColor = ColorUtils.setAlphaComponent(context.getColorFromAttr(R.attr.colorOnPrimary), 192)
        emptyBackgroundLayer = LayerDrawable(
            arrayOf(
                MaterialShapeDrawable(
                    ShapeAppearanceModel.Builder()
                        .setAllCornerSizes(AbsoluteCornerSize(8.dpPx.toFloat()))
                        .build()
                ).apply {
                    // In integer math 10 * 255 / 100 is 25, so the empty shape shows
                    // colorOnSurface at about 10% opacity.
                    alpha = 10 * 255 / 100
                    setTint(context.getColorFromAttr(R.attr.colorOnSurface))
                },
                emptyBackground,
            )
        )
        emptyTextColor = context.getColorFromAttr(R.attr.colorOnSurface)
        emptyHintColor = ColorUtils.setAlphaComponent(context.getColorFromAttr(R.attr.colorOnSurface), 192)
    }

    private fun init(context: Context) {
        initialized = true

        gravity = Gravity.CENTER_VERTICAL

        if (isInEditMode) {
            // In the layout editor the padding is raw pixels; at runtime it is 8dp on every side.
            setPaddingRelative(12, 2, 12, 2)
        } else {
            val horizontal = 8.dpPx
            val vertical = 8.dpPx
            setPaddingRelative(horizontal, vertical, horizontal, vertical)
        }

        // Zero ids leave the start, top and bottom drawable slots empty, so only the end icon is
        // shown.
        setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, com.melrerex.androidapp.R.drawable.selectionEndIcon, 0)

        // Single-line text ellipsized at the end keeps long selections to one row ending in "…".
        isSingleLine = true
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        ellipsize = TextUtils.TruncateAt.END
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)

        if (!initialized) {
            // Called from the superclass constructor before this view's fields are set
            return
        }

        if (text.isNullOrBlank()) {
            background = emptyBackgroundLayer
            // A drawable reports redraws to a single callback, so the shared overlay is pointed at
            // whichever layer is now the background.
            emptyBackground.callback = emptyBackgroundLayer
            setTextColor(emptyTextColor)
            setHintTextColor(emptyHintColor)
            // The end icon takes the hint colour, so it fades with the hint in each state.
            TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(emptyHintColor))
        } else {
            background = filledBackground
            emptyBackground.callback = filledBackground
            setTextColor(filledTextColor)
            setHintTextColor(filledHintColor)
            TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(filledHintColor))
        }
    }
}
