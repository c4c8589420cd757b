/*
 * Styles a single-line filter field that switches between two prebuilt looks depending on whether
 * its text is blank. Each constructor resolves the selectionOverlay theme drawable and stacks it
 * over a rounded shape, once for an active background and once for an inactive one. It also
 * captures the matching text and hint colours, then calls applyDefaults. After that call, every
 * onTextChanged applies the active set to non-blank text and the inactive set otherwise, and this
 * includes the end icon tint.
 */
package com.melrerex.ui.dashboard.search.filters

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
import com.melrerex.Utils.AppHelpers
import com.melrerex.ViewUtils

/**
 * Text view for a filter selection.
 * Uses a different background and label colors depending on whether it has text.
 */
class FilterSelectionView : MaterialTextView {

    /**
     * Set only in applyDefaults, after all style fields are assigned, and checked by onTextChanged
     * before it touches them.
     */
    private var initialized: Boolean = false

    /**
     * The theme-supplied overlay is the top layer of both backgrounds, and a single instance is
     * shared between them.
     */
    private val baseDrawable: Drawable

    /**
     * A rounded 8dp shape tinted colorPrimaryVariant sits under the overlay and is shown when the
     * field has text.
     */
    private val activeBackground: LayerDrawable
    private val activeTextColor: Int
    private val activeHintColor: Int

    /**
     * The same 8dp shape, tinted colorOnSurface at alpha 25 of 255 (about 10% opacity), sits under
     * the overlay and is shown for null or blank text.
     */
    private val inactiveBackground: LayerDrawable
    private val inactiveTextColor: Int
    private val inactiveHintColor: Int

    /**
     * This programmatic constructor builds the same styles as the attribute constructor, so a
     * change to one must be repeated in the other.
     */
    constructor(context: Context) : super(context, null) {
        val attr = com.melrerex.androidapp.R.attr.selectionOverlay
        val typedValue = TypedValue()
        getContext().theme.resolveAttribute(attr, typedValue, true)
        // Construction fails if the theme does not supply a drawable for selectionOverlay, because
        // the result is force-unwrapped.
        baseDrawable = ContextCompat.getDrawable(getContext(), typedValue.resourceId)!!

        activeBackground = LayerDrawable(
            arrayOf(
                MaterialShapeDrawable(
                    ShapeAppearanceModel.Builder().setAllCornerSizes(
                        AbsoluteCornerSize(AppHelpers.dpToPx(8).toFloat())
                    ).build()
                ).apply {
                    setTint(ViewUtils.getColorFromAttr(getContext(), R.attr.colorPrimaryVariant))
                },
                baseDrawable
            )
        )
        activeTextColor = ViewUtils.getColorFromAttr(getContext(), R.attr.colorOnPrimary)
        // The hint and the end icon use the text colour at alpha 192 of 255, about 75% opacity, so
        // they look secondary to typed text.
        activeHintColor = ColorUtils.setAlphaComponent(ViewUtils.getColorFromAttr(getContext(), R.attr.colorOnPrimary), 192)

        inactiveBackground = LayerDrawable(
            arrayOf(
                MaterialShapeDrawable(
                    ShapeAppearanceModel.Builder().setAllCornerSizes(
                        AbsoluteCornerSize(AppHelpers.dpToPx(8).toFloat())
                    ).build()
                ).apply {
                    // Alpha 25 turns the inactive shape into a faint wash instead of a solid fill,
                    // with the tint applied on top.
                    alpha = 25
                    setTint(ViewUtils.getColorFromAttr(getContext(), R.attr.colorOnSurface))
                },
                baseDrawable
            )
        )
        inactiveTextColor = ViewUtils.getColorFromAttr(getContext(), R.attr.colorOnSurface)
        inactiveHintColor = ColorUtils.setAlphaComponent(ViewUtils.getColorFromAttr(getContext(), R.attr.colorOnSurface), 192)

        // This call must come last, because it sets initialized and onTextChanged reads the
        // background and colour fields assigned above.
        applyDefaults(context)
    }

    /**
     * This inflation constructor passes the platform textViewStyle as the default style attribute.
     */
    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs, android.R.attr.textViewStyle) {
        val attr = com.melrerex.androidapp.R.attr.selectionOverlay
        val typedValue = TypedValue()
        getContext().theme.resolveAttribute(attr, typedValue, true)
        baseDrawable = ContextCompat.getDrawable(getContext(), typedValue.resourceId)!!

        activeBackground = LayerDrawable(
            arrayOf(
                MaterialShapeDrawable(
                    ShapeAppearanceModel.Builder().setAllCornerSizes(
                        AbsoluteCornerSize(AppHelpers.dpToPx(8).toFloat())
                    ).build()
                ).apply {
                    setTint(ViewUtils.getColorFromAttr(getContext(), R.attr.colorPrimaryVariant))
                },
                baseDrawable
            )
        )
        activeTextColor = ViewUtils.getColorFromAttr(getContext(), R.attr.colorOnPrimary)
        activeHintColor = ColorUtils.setAlphaComponent(ViewUtils.getColorFromAttr(getContext(), R.attr.colorOnPrimary), 192)

        inactiveBackground = LayerDrawable(
            arrayOf(
                MaterialShapeDrawable(
                    ShapeAppearanceModel.Builder().setAllCornerSizes(
                        AbsoluteCornerSize(AppHelpers.dpToPx(8).toFloat())
                    ).build()
                ).apply {
                    alpha = 25
                    setTint(ViewUtils.getColorFromAttr(getContext(), R.attr.colorOnSurface))
                },
                baseDrawable
            )
        )
        inactiveTextColor = ViewUtils.getColorFromAttr(getContext(), R.attr.colorOnSurface)
        inactiveHintColor = ColorUtils.setAlphaComponent(ViewUtils.getColorFromAttr(getContext(), R.attr.colorOnSurface), 192)

        applyDefaults(context)
    }

    private fun applyDefaults(context: Context) {
        initialized = true

        gravity = Gravity.CENTER_VERTICAL
        // In the layout editor the padding uses raw pixel values instead of dpToPx conversions.
        if (isInEditMode) {
            setPaddingRelative(12, 2, 12, 2)
        } else {
            setPaddingRelative(AppHelpers.dpToPx(12), AppHelpers.dpToPx(2), AppHelpers.dpToPx(12), AppHelpers.dpToPx(2))
        }
        // Only the end slot gets an icon, and onTextChanged sets its tint to the current hint
        // colour.
        setCompoundDrawablesRelativeWithIntrinsicBounds(
            0,
            0,
            com.melrerex.androidapp.R.drawable.filterEndIcon,
            0
        )
        // Single-line mode with an end ellipsis keeps a long selection to one 12sp row that ends
        // in an ellipsis.
        isSingleLine = true
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        ellipsize = TextUtils.TruncateAt.END
    }

    override fun onTextChanged(
        text: CharSequence?,
        start: Int,
        lengthBefore: Int,
        lengthAfter: Int
    ) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // Called from the super constructor before the styles exist
        if (!initialized) return

        // Null, empty and whitespace-only text all count as no selection, so "  " shows the
        // inactive look.
        if (text.isNullOrBlank()) {
            background = inactiveBackground
            // A Drawable holds only one callback, so the shared overlay is pointed at the
            // background being shown. This lets its redraw requests reach the visible layer stack.
            baseDrawable.callback = inactiveBackground
            setTextColor(inactiveTextColor)
            setHintTextColor(inactiveHintColor)
            TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(inactiveHintColor))
        } else {
            background = activeBackground
            baseDrawable.callback = activeBackground
            setTextColor(activeTextColor)
            setHintTextColor(activeHintColor)
            TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(activeHintColor))
        }
    }
}
