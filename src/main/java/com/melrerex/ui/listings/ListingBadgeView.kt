/*
 * Builds a bordered badge label from XML: each constructor leads to the three-argument one, which
 * reads a badge ordinal from styled attributes and then sets shape, padding, icon, font and text
 * from the chosen ListingBadge entry. The badge is fixed at construction, since no other code here
 * changes it. In the layout editor the sizes are raw numbers without toPxFloat or toPxInt, and the
 * font falls back to the default bold face.
 */
package com.melrerex.ui.listings

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.content.res.getIntOrThrow
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.melrerex.viewDpToPx as toPxFloat
import com.melrerex.viewDpToPxInt as toPxInt
import com.melrerex.androidapp.R

/**
 * Text view showing a [ListingBadge] picked through a styled attribute.
 */
class ListingBadgeView : AppCompatTextView {
    private lateinit var interSemiboldTypeface: Typeface

    constructor(context: Context) : this(context, null)

    constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) : super(context, attrs, defStyleAttr) {
        applyStyle(context, attrs, defStyleAttr)
    }

    private fun applyStyle(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) {
        // Values come from the XML attrs first, then from the theme attribute defStyleAttr; the
        // default style resource is 0, so no style resource supplies a fallback.
        val a =
            context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.badgeStyleable,
                defStyleAttr,
                0,
            )
        // The attribute value is the ordinal of the badge type
        val badgeTypeIndex = a.getIntOrThrow(R.styleable.badgeStyleable_badgeTypeIndex)
        // A missing attribute has already thrown in getIntOrThrow; a value outside 0 until
        // entries.size throws here, for example 3 when there are three entries.
        val badgeType = ListingBadge.entries[badgeTypeIndex]
        a.recycle()

        with(this) {
            setGravity(Gravity.CENTER)
            background =
                MaterialShapeDrawable(ShapeAppearanceModel()).apply {
                    // In the layout editor the bare numbers are used, so the corner radius there
                    // is 4 pixels instead of the toPxFloat result.
                    setCornerSize(if (isInEditMode) 4f else toPxFloat(4f))
                    setStroke(
                        if (isInEditMode) 0.5f else toPxFloat(0.5f),
                        Color.parseColor("#B8B8B8"),
                    )
                    setTint(
                        ContextCompat.getColor(context, R.color.badgeBackground)
                    )
                }
            setPaddingRelative(
                if (isInEditMode) 5 else toPxInt(5),
                if (isInEditMode) 4 else toPxInt(4),
                if (isInEditMode) 5 else toPxInt(5),
                if (isInEditMode) 4 else toPxInt(4),
            )
            compoundDrawablePadding =
                if (isInEditMode) {
                    4
                } else {
                    toPxInt(4)
                }

            // The icon goes on the start side from the badge entry; the zeros leave top, end and
            // bottom without drawables.
            setCompoundDrawablesRelativeWithIntrinsicBounds(badgeType.iconRes, 0, 0, 0)
            interSemiboldTypeface =
                if (isInEditMode) {
                    Typeface.DEFAULT_BOLD
                } else {
                    // A null font throws here, so outside the layout editor the font resource must
                    // load.
                    ResourcesCompat.getFont(context, R.font.interSemibold)!!
                }
            typeface = interSemiboldTypeface
            // A plain float passed to a TextView text size is read as sp, so this is 12sp.
            textSize = 12f
            setText(badgeType.labelRes)
            setTextColor(badgeType.labelTextColor)
        }
    }
}
