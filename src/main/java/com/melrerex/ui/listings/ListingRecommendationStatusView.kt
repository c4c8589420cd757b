/*
 * Sets up a status chip in two steps: construction sets only gravity, padding, icon spacing and
 * font, and bindStatus later fills in icon, label and color from a ListingInterestState. Until
 * bindStatus runs, the view gets no icon or status text from this code, and calling it again
 * switches to another state.
 */
package com.melrerex.ui.listings

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import com.melrerex.Utils.AppHelpers
import com.melrerex.androidapp.R

/**
 * Text view showing a [ListingInterestState] with its icon, label and color.
 */
class ListingRecommendationStatusView : AppCompatTextView {
    private lateinit var interSemiboldTypeface: Typeface

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // attrs go only to the superclass, so the shown status comes solely from bindStatus.
        initView(context)
    }

    private fun initView(context: Context) {
        with(this) {
            setGravity(Gravity.CENTER_VERTICAL)
            setPaddingRelative(
                if (isInEditMode) 5 else AppHelpers.dpToPx(5),
                if (isInEditMode) 4 else AppHelpers.dpToPx(4),
                if (isInEditMode) 5 else AppHelpers.dpToPx(5),
                if (isInEditMode) 4 else AppHelpers.dpToPx(4),
            )
            // In the layout editor the bare numbers are used as pixels, for example 4 instead of
            // dpToPx(4).
            compoundDrawablePadding = if (isInEditMode) 4 else AppHelpers.dpToPx(4)
            interSemiboldTypeface =
                if (isInEditMode) Typeface.DEFAULT_BOLD else ResourcesCompat.getFont(context, R.font.interSemibold)!!
            typeface = interSemiboldTypeface
            textSize = 12f
        }
    }

    fun bindStatus(status: ListingInterestState) {
        // Passing 0 for the other sides clears any drawable left there by an earlier call.
        setCompoundDrawablesRelativeWithIntrinsicBounds(status.iconRes, 0, 0, 0)
        // The same colorRes tints the icon here and the text below, so the two match for every
        // status.
        TextViewCompat.setCompoundDrawableTintList(
            this,
            ColorStateList.valueOf(ContextCompat.getColor(context, status.colorRes)),
        )
        setText(status.labelRes)
        setTextColor(ContextCompat.getColor(context, status.colorRes))
    }
}
