/*
 * Text view styled as a dropdown field whose rounded background, text color, hint color and
 * end-side arrow tint switch between an empty look and a filled look whenever its text changes.
 * Both backgrounds are prebuilt layer drawables sharing one placeholder drawable from the theme,
 * and onTextChanged picks one of them. The constructors run setupView after the fields exist, and
 * setupView sets the flag that lets onTextChanged start applying styles.
 */
package com.melrerex.ui.dashboard.explore.apartments.filter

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
import com.melrerex.Utils.dp
import com.melrerex.getThemeColor

/** Displays an apartment selection field, styled differently when empty or filled. */
class ApartmentSelectionView : MaterialTextView {
    /**
     * Resolved from the theme's placeholder attribute, and the non-null assertion throws during
     * construction if no drawable is found. This one instance is the top layer of both
     * backgrounds.
     */
    private val placeholderDrawable = TypedValue().let {
        context.theme.resolveAttribute(com.melrerex.androidapp.R.attr.placeholder, it, true)
        ContextCompat.getDrawable(context, it.resourceId)!!
    }
    /**
     * Filled look: an opaque rectangle with 8dp corners in colorPrimaryVariant, with the
     * placeholder drawn over it.
     */
    private val filledBackground = LayerDrawable(
        arrayOf(
            MaterialShapeDrawable(
                ShapeAppearanceModel.Builder()
                    .setAllCornerSizes(AbsoluteCornerSize(8.dp.toFloat()))
                    .build()
            ).apply { setTint(context.getThemeColor(R.attr.colorPrimaryVariant)) },
            placeholderDrawable
        )
    )
    private val filledTextColor = context.getThemeColor(R.attr.colorOnPrimary)
    /**
     * Alpha 192 of 255 is about 75% opacity, so hints and the arrow read dimmer than the text.
     */
    private val filledHintColor =
        ColorUtils.setAlphaComponent(context.getThemeColor(R.attr.colorOnPrimary), 192)
    private val emptyBackground = LayerDrawable(
        arrayOf(
            MaterialShapeDrawable(
                ShapeAppearanceModel.Builder()
                    .setAllCornerSizes(AbsoluteCornerSize(8.dp.toFloat()))
                    .build()
            ).apply {
                // Alpha 25 of 255 is about 10%, so the empty background is only a faint
                // colorOnSurface wash.
                alpha = 25
                setTint(context.getThemeColor(R.attr.colorOnSurface))
            },
            placeholderDrawable
        )
    )
    private val emptyTextColor = context.getThemeColor(R.attr.colorOnSurface)
    private val emptyHintColor =
        ColorUtils.setAlphaComponent(context.getThemeColor(R.attr.colorOnSurface), 192)

    /**
     * The superclass constructor can call onTextChanged before this class's fields are
     * initialized. This flag stays false until setupView runs, so the styling code never reaches
     * those unset fields.
     */
    private var initialized = false

    constructor(context: Context) : super(context, null) { setupView(context) }
    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs,
        android.R.attr.textViewStyle
    ) { setupView(context) }

    private fun setupView(context: Context) {
        initialized = true

        gravity = Gravity.CENTER_VERTICAL

        if (isInEditMode) {
            setPaddingRelative(12, 2, 12, 2)
        } else {
            setPaddingRelative(8.dp, 8.dp, 8.dp, 8.dp)
        }

        // The arrow sits at the end edge, and onTextChanged tints it to match the current hint
        // color.
        setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, com.melrerex.androidapp.R.drawable.dropdown_arrow, 0)
        isSingleLine = true
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        ellipsize = TextUtils.TruncateAt.END
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)

        // Ignore callbacks coming before initialization.
        if (!initialized) return

        // Null, empty and whitespace-only text all count as empty.
        if (text.isNullOrBlank()) {
            background = emptyBackground
            // A drawable holds only one callback, so the shared placeholder is pointed at the
            // layer drawable now shown, letting its invalidations redraw the active background.
            placeholderDrawable.callback = emptyBackground
            setTextColor(emptyTextColor)
            setHintTextColor(emptyHintColor)
            TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(emptyHintColor))
        } else {
            background = filledBackground
            placeholderDrawable.callback = filledBackground
            setTextColor(filledTextColor)
            setHintTextColor(filledHintColor)
            TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(filledHintColor))
        }
    }
}
