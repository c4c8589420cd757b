/*
 * A clickable row that shows a title and a comma-joined list of chosen values, with a hint shown
 * while no values are set. The title and hint come from XML attributes at construction, and
 * setValues replaces the subtitle text afterwards.
 */
package com.melrerex.ui.findapro

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.melrerex.androidapp.R
import app.ui.binding.IconTextItemBinding2

class FindAProFormItemSelectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * This is declared above init so the binding exists when init sets its texts, because Kotlin
     * runs property initializers and init blocks in source order.
     */
    private val binding = IconTextItemBinding2.inflateInto(LayoutInflater.from(getContext()), this)

    init {
        val ta = TypedValue()
        // Resolves the theme's selectableItemBackground to a resource id, which gives the row the
        // theme's standard pressed feedback.
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, ta, true)
        setBackgroundResource(ta.resourceId)

        attrs?.let { attributeSet ->
            context.theme.obtainStyledAttributes(attributeSet, R.styleable.formItemSelectionView, 0, 0).apply {
                // The finally block recycles the TypedArray even if a read throws; getString
                // returns null for an unset attribute, which leaves that title or hint empty.
                try {
                    binding.titleText.text = getString(R.styleable.formItemSelectionView_formItemSelectionViewTitle)
                    binding.subtitleText.hint = getString(R.styleable.formItemSelectionView_formItemSelectionViewHint)
                } finally {
                    recycle()
                }
            }
        }
    }

    fun setValues(values: List<String>) {
        // joinToString separates values with ", " by default, so ["A", "B"] shows "A, B"; an empty
        // list gives empty text, so the hint shows again.
        binding.subtitleText.text = values.joinToString()
    }
}
