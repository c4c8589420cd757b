/*
 * Centered horizontal row of dots, one per page, rebuilt from scratch on each showPages call. The
 * dot at selectedPagePosition gets the selected drawable, and every other dot gets the unselected
 * one.
 */
package com.melrerex.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.melrerex.ViewUtils
import com.melrerex.androidapp.R

class PageIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    init {
        initLayout()
    }

    private fun initLayout() {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        gravity = Gravity.CENTER
        orientation = HORIZONTAL
    }

    fun showPages(pages: Int, selectedPagePosition: Int) {
        // Clears the old dots so repeated calls don't pile up; zero pages leaves the row empty.
        removeAllViews()
        repeat(pages) { index ->
            View(context).also { view ->
                val params = LayoutParams(
                    ViewUtils.dpToPx(view, 8),
                    ViewUtils.dpToPx(view, 8)
                )

                // Each dot is 8dp square with 4dp on both sides, so neighbouring dots sit 8dp
                // apart.
                params.leftMargin = ViewUtils.dpToPx(view, 4)
                params.rightMargin = ViewUtils.dpToPx(view, 4)
                view.layoutParams = params

                // A position outside 0 until pages highlights no dot.
                if (index == selectedPagePosition)
                    view.setBackgroundResource(R.drawable.page_indicator_selected)
                else
                    view.setBackgroundResource(R.drawable.page_indicator_unselected)

                addView(view)
            }
        }
    }
}
