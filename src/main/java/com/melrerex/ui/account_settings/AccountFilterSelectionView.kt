/*
 * A single-line text view styled as a tappable selector: a faint rounded grey shape under the
 * theme's selectable background, with an indicator icon at the end. The constructor builds the
 * drawables and colours and sets the layout properties. The background, text and hint colours and
 * the icon tint are applied only from onTextChanged, and only once initialized is true.
 */
package com.melrerex.ui.account_settings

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

@Suppress("unused")
class AccountFilterSelectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : MaterialTextView(context, attrs, android.R.attr.textViewStyle) {
    private val baseDrawable: Drawable
    private val layeredDrawable: LayerDrawable
    private val textColor: Int
    private val hintColor: Int
    /**
     * Stays false while the superclass constructor runs, which can call onTextChanged before this
     * class's fields are assigned.
     */
    private var initialized = false

    init {
        // Resolve the drawable referenced by the theme attribute
        val typedValue = TypedValue()
        // With resolveRefs set to true, the attribute is followed to its final resource, so
        // resourceId names the drawable.
        getContext().theme.resolveAttribute(androidx.appcompat.R.attr.selectableItemBackground, typedValue, true)
        baseDrawable = ContextCompat.getDrawable(
            getContext(),
            typedValue.resourceId
        )!!
        // Shape part of the layered drawable
        val shapeDrawable = MaterialShapeDrawable(
            ShapeAppearanceModel.builder()
                .setAllCornerSizes(com.google.android.material.shape.AbsoluteCornerSize(AppHelpers.dpToPx(8).toFloat()))
                .build()
        ).apply {
            // Out of 255, so the grey shape is drawn at roughly 10% opacity.
            alpha = 25
            setTint(AppUtils.getColor(getContext(), R.color.mid_grey))
        }
        // The first layer is drawn at the bottom, so the selectable background's feedback paints
        // over the tinted shape.
        layeredDrawable = LayerDrawable(arrayOf(shapeDrawable, baseDrawable))
        textColor = AppUtils.getColor(getContext(), R.color.mid_grey)
        // Alpha 192 of 255 gives the hint and icon tint about 75% opacity of the same grey.
        hintColor = ColorUtils.setAlphaComponent(AppUtils.getColor(getContext(), R.color.mid_grey), 192)

        // Init the view
        initView(context)
    }

    private fun initView(context: Context) {
        initialized = true

        gravity = Gravity.CENTER_VERTICAL

        // Layout previews get fixed pixel padding instead of going through AppHelpers.dpToPx.
        if (isInEditMode) {
            setPaddingRelative(
                /* start = */ 12,
                /* top = */ 2,
                /* end = */ 12,
                /* bottom = */
                2
            )
        } else {
            setPaddingRelative(
                /* start = */ AppHelpers.dpToPx(8),
                /* top = */ AppHelpers.dpToPx(8),
                /* end = */ AppHelpers.dpToPx(8),
                /* bottom = */
                AppHelpers.dpToPx(8)
            )
        }

        // Only the end slot gets a drawable; the zeros leave start, top and bottom empty.
        setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.selectionIndicator, 0)
        isSingleLine = true
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        ellipsize = TextUtils.TruncateAt.END
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // Return early if the view hasn't been initialized yet. Sometimes can happen
        // when view is being inflated
        if (!initialized) return

        // Reapplied on every text change, so these styles appear once text is first set after
        // construction.
        background = layeredDrawable
        setTextColor(textColor)
        setHintTextColor(hintColor)
        // end drawable tint
        TextViewCompat.setCompoundDrawableTintList(
            /* textView = */ this,
            /* tint = */
            ColorStateList.valueOf(hintColor)
        )
    }
}
