/*
 * Sets a given typeface on the paint for both drawing and measuring, so that measured and drawn
 * text match, and fakes any bold or italic the new typeface lacks.
 */
package com.melrerex.ui.view

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class CustomTypefaceSpan(
    private val typeface: Typeface,
) : MetricAffectingSpan() {

    private fun applyStyle(paint: Paint) {
        var oldStyle = 0
        val old = paint.typeface
        if (old != null) {
            oldStyle = old.style
        }

        // Keeps the style bits that only the old typeface had: old bold italic (3) with a bold
        // typeface (1) gives 2, so only italic is faked.
        var newStyle = oldStyle and (typeface.style.inv())
        if (newStyle and Typeface.BOLD != 0) {
            paint.isFakeBoldText = true
        }

        if (newStyle and Typeface.ITALIC != 0) {
            paint.textSkewX = -0.25f
        }

        paint.typeface = typeface
    }

    override fun updateDrawState(textPaint: TextPaint) {
        applyStyle(textPaint)
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        applyStyle(textPaint)
    }

}
