/*
 * Shows a label and a comma-joined value in a clickable row inflated into this ConstraintLayout.
 * The label and the value hint come from XML attributes at construction, and callers then fill the
 * value through setValues.
 */
package com.melrerex.ui.find_a_pro

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.melrerex.androidapp.R
import kotterknife.bindView

class FindAProFormItemSelectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val labelText: TextView by bindView(R.id.label)
    private val valueText: TextView by bindView(R.id.value)

    init {
        setupAttributes(context, attrs)
    }

    private fun setupAttributes(context: Context, attrs: AttributeSet?) {
        // Inflation must come before any use of labelText or valueText, because bindView finds
        // them among the inflated children.
        View.inflate(context, R.layout.find_a_pro_view_item_selection, this)
        val outValue = TypedValue()
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
        setBackgroundResource(outValue.resourceId)

        // With no XML attributes, for example when built in code, the label and hint stay as the
        // layout set them.
        if (attrs == null) return
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.formItemSelectionView,
            0, 0
        )
        try {
            // styleable indices: 1 is the label, 0 is the value hint
            labelText.text = typedArray.getString(1)
            valueText.hint = typedArray.getString(0)
        } finally {
            typedArray.recycle()
        }
    }

    fun setValues(values: List<String>) {
        // joinToString separates items with ", ", so listOf("A", "B") shows "A, B" and an empty
        // list clears the text.
        valueText.text = values.joinToString()
    }
}
