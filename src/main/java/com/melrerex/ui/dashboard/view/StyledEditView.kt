/*
 * EditText that styles itself with a rounded, faintly tinted background and theme-based text and
 * hint colors, whichever constructor builds it. Kotlin runs property initializers before any
 * secondary constructor body, so applyStyle can use them.
 */
package com.melrerex.ui.dashboard.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.graphics.ColorUtils
import com.google.android.material.R
import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.melrerex.Utils.dpToPx
import com.melrerex.resolveColor

class StyledEditView : AppCompatEditText {

    private val shapeBackground = MaterialShapeDrawable(
        ShapeAppearanceModel.Builder()
            .setAllCornerSizes(AbsoluteCornerSize(8.dpToPx().toFloat()))
            .build()
    ).apply {
        // 255 * 0.1 truncates to 25, so the fill shows only about a tenth of the colorOnSurface
        // tint.
        alpha = (255 * 0.1f).toInt()
        setTint(context.resolveColor(R.attr.colorOnSurface))
    }
    private val textColor = context.resolveColor(R.attr.colorOnSurface)
    private val hintColor = context.resolveColor(R.attr.colorOnSurface).let {
        // Alpha 128 out of 255 gives the hint about half the opacity of the text.
        ColorUtils.setAlphaComponent(it, 128)
    }

    constructor(context: Context) : super(context) {
        applyStyle(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyStyle(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        applyStyle(context)
    }

    private fun applyStyle(context: Context) {
        // In the layout editor, the padding is 8 raw pixels and is not converted from dp.
        val paddingPx = if (isInEditMode) 8 else 8.dpToPx()
        setPadding(paddingPx, paddingPx, paddingPx, paddingPx)
        background = shapeBackground
        setTextColor(textColor)
        setHintTextColor(hintColor)
    }
}
