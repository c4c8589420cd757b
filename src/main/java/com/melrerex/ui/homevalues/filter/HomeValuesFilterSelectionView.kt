/*
 * Renders a single-line, 12sp text view as a rounded chip with two looks, chosen by whether its
 * text is blank: a filled look (primary background, white text) and an empty look (faint mid_grey
 * background, mid_grey text). The init block builds both LayerDrawables once, each stacking a
 * rounded 8dp shape under the same theme selectableItemBackground drawable. onTextChanged then
 * swaps between them. The ready flag, set by applyStyle at the end of init, keeps onTextChanged
 * from touching these fields before they exist.
 */
package com.melrerex.ui.homevalues.filter

import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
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
import com.google.android.material.textview.MaterialTextView
import com.melrerex.Utils.AppUtils
import com.melrerex.Utils.AppHelpers
import com.melrerex.androidapp.R

class HomeValuesFilterSelectionView(context: Context, attrs: AttributeSet?) : MaterialTextView(context, attrs, android.R.attr.textViewStyle) {
    /**
     * Resolved from the theme's selectableItemBackground and shared by both layered backgrounds as
     * the top layer, so touch feedback draws over either fill.
     */
    private val baseDrawable: Drawable
    private val filledBackground: LayerDrawable
    private val filledTextColor: Int
    private val filledHintColor: Int
    private val emptyBackground: LayerDrawable
    private val emptyTextColor: Int
    private val emptyHintColor: Int
    /**
     * Holds the JVM default false while the TextView superclass constructor runs, because that
     * constructor can call onTextChanged before this class's properties are assigned.
     */
    private var ready = false

    init {
        val value = TypedValue()
        val themeAttr = androidx.appcompat.R.attr.selectableItemBackground
        context.theme.resolveAttribute(themeAttr, value, true)
        baseDrawable = ContextCompat.getDrawable(context, value.resourceId)!!

        val filledBgDrawable = MaterialShapeDrawable(ShapeAppearanceModel.builder().setAllCornerSizes(AbsoluteCornerSize(AppHelpers.dpToPx(8).toFloat())).build())
        filledBgDrawable.setTint(AppUtils.getColor(context, R.color.primary))
        filledBackground = LayerDrawable(arrayOf(filledBgDrawable, baseDrawable))

        filledTextColor = AppUtils.getColor(context, R.color.white)
        // 0xC0 is 192 of 255, so the hint and the end indicator use white at about 75% opacity.
        filledHintColor = ColorUtils.setAlphaComponent(AppUtils.getColor(context, R.color.white), 0xC0)

        val emptyBgDrawable = MaterialShapeDrawable(ShapeAppearanceModel.builder().setAllCornerSizes(AbsoluteCornerSize(AppHelpers.dpToPx(8).toFloat())).build())
        emptyBgDrawable.alpha = 25 // 0.1 opacity
        emptyBgDrawable.setTint(AppUtils.getColor(context, R.color.mid_grey))
        emptyBackground = LayerDrawable(arrayOf(emptyBgDrawable, baseDrawable))

        emptyTextColor = AppUtils.getColor(context, R.color.mid_grey)
        emptyHintColor = ColorUtils.setAlphaComponent(AppUtils.getColor(context, R.color.mid_grey), 0xC0)

        // No background or colors are applied here; the first onTextChanged after construction
        // picks the filled or empty state.
        applyStyle(context)
    }

    private fun applyStyle(context: Context) {
        ready = true
        gravity = Gravity.CENTER_VERTICAL
        // The layout preview uses raw pixel padding instead of AppHelpers.dpToPx values.
        if (isInEditMode) {
            setPaddingRelative(12, 2, 12, 2)
        } else {
            setPaddingRelative(AppHelpers.dpToPx(12), AppHelpers.dpToPx(2), AppHelpers.dpToPx(12), AppHelpers.dpToPx(2))
        }
        setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.selectionIndicator, 0)
        isSingleLine = true
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        ellipsize = TextUtils.TruncateAt.END
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        if (!ready) return
        // Whitespace-only text counts as empty, so " " gets the empty style.
        if (text.isNullOrBlank()) {
            // Empty state
            background = emptyBackground
            // baseDrawable is a child of both LayerDrawables, so its callback is left on whichever
            // was built last. Pointing it at the shown layer lets ripple and state redraws
            // invalidate the visible background.
            baseDrawable.callback = emptyBackground
            setTextColor(emptyTextColor)
            setHintTextColor(emptyHintColor)
            // The end selectionIndicator takes the hint color so it matches each state.
            TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(emptyHintColor))
        } else {
            // Filled state
            background = filledBackground
            baseDrawable.callback = filledBackground
            setTextColor(filledTextColor)
            setHintTextColor(filledHintColor)
            TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(filledHintColor))
        }
    }
}
