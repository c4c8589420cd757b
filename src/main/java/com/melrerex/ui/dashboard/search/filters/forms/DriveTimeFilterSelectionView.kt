/*
 * Shows a single-line text view that swaps between two rounded, tinted backgrounds and matching
 * text, hint and arrow colours, depending on whether its text is blank. Drawables and colours are
 * resolved from the theme once, as fields. initView then sets padding, gravity, a trailing
 * dropdown arrow and end ellipsizing. Every later text change picks the empty or filled set in
 * onTextChanged.
 */
package com.melrerex.ui.dashboard.search.filters.forms

import android.content.Context
import android.content.res.ColorStateList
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
import com.melrerex.Utils.AppHelpers
import com.melrerex.ViewUtils

/**
 * This is a very simple text view which is aware of the text change attribute. When text is
 * changed it will update its styling to match a selected/unselected state accordingly.
 */
class DriveTimeFilterSelectionView : MaterialTextView {

    /**
     * Stays false while the superclass constructor runs and may already fire onTextChanged before
     * the fields below exist; only initView sets it.
     */
    private var initialized = false

    /**
     * Resolves the theme attribute to a drawable resource and loads it once; this one instance is
     * the top layer of both the filled and the empty LayerDrawable.
     */
    private val baseBackground = com.melrerex.androidapp.R.attr.baseBackground
        .let { attrRes ->
            TypedValue().also { value ->
                context.theme.resolveAttribute(attrRes, value, true)
            }
        }.resourceId.let { drawableId ->
            ContextCompat.getDrawable(context, drawableId)!!
        }
    /**
     * Filled state layers a mask with 8 dp corners, tinted colorPrimaryVariant, under the shared
     * base drawable.
     */
    private val filledBackground = MaterialShapeDrawable(
        ShapeAppearanceModel.Builder()
            .setAllCornerSizes(AbsoluteCornerSize(AppHelpers.dpToPx(8).toFloat()))
            .build()
    ).also { background ->
        background.setTint(ViewUtils.getColorFromAttr(context, R.attr.colorPrimaryVariant))
    }.let { backgroundMask ->
        LayerDrawable(arrayOf(backgroundMask, baseBackground))
    }
    private val filledTextColor =
        ViewUtils.getColorFromAttr(context, R.attr.colorOnPrimary)
    /**
     * Alpha 192 of 255 leaves the hint and arrow at about 75% opacity.
     */
    private val filledHintColor =
        ColorUtils.setAlphaComponent(ViewUtils.getColorFromAttr(context, R.attr.colorOnPrimary), 192)
    /**
     * Empty state uses the same 8 dp shape tinted colorOnSurface at alpha 25 of 255, roughly 10%
     * opacity.
     */
    private val emptyBackground = MaterialShapeDrawable(
        ShapeAppearanceModel.Builder()
            .setAllCornerSizes(AbsoluteCornerSize(AppHelpers.dpToPx(8).toFloat()))
            .build()
    ).also { background ->
        background.alpha = 25
        background.setTint(ViewUtils.getColorFromAttr(context, R.attr.colorOnSurface))
    }.let { backgroundMask ->
        LayerDrawable(arrayOf(backgroundMask, baseBackground))
    }
    private val emptyTextColor =
        ViewUtils.getColorFromAttr(context, R.attr.colorOnSurface)
    private val emptyHintColor =
        ColorUtils.setAlphaComponent(ViewUtils.getColorFromAttr(context, R.attr.colorOnSurface), 192)

    constructor(context: Context) : super(context, null) {
        initView(context)
    }

    /**
     * Uses the platform textViewStyle as the default style attribute.
     */
    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs, android.R.attr.textViewStyle) {
        initView(context)
    }

    private fun initView(context: Context) {
        initialized = true
        gravity = Gravity.CENTER_VERTICAL
        // Layout previews get a fixed 8 px padding, while at runtime 8 dp is converted to pixels.
        if (isInEditMode) {
            setPadding(8, 8, 8, 8)
        } else {
            val padding = AppHelpers.dpToPx(8)
            setPadding(padding, padding, padding, padding)
        }
        setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, com.melrerex.androidapp.R.drawable.dropdownArrow, 0)
        setSingleLine(true)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        ellipsize = TextUtils.TruncateAt.END
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)

        if (!initialized) {
            return
        }

        // Null, empty or whitespace-only text, such as "  ", all count as empty.
        if (text.isNullOrBlank()) {
            background = emptyBackground
            // Both LayerDrawables share baseBackground, so its callback is pointed back at the
            // layer now shown, letting its invalidations reach the displayed background.
            baseBackground.callback = emptyBackground
            setTextColor(emptyTextColor)
            setHintTextColor(emptyHintColor)
            TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(emptyHintColor))
        } else {
            background = filledBackground
            baseBackground.callback = filledBackground
            setTextColor(filledTextColor)
            setHintTextColor(filledHintColor)
            TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(filledHintColor))
        }
    }
}
