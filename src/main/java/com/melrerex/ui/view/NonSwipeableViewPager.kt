/*
 * Turns off both of ViewPager's touch paths, so no gesture reaches its paging logic.
 */
package com.melrerex.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/** A ViewPager whose pages change only through setCurrentItem, never by swiping. */
class NonSwipeableViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    /**
     * Never stealing a gesture leaves every touch to the views inside the page.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean = false

    /**
     * Consuming nothing, a touch that reaches the pager itself goes unhandled.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?): Boolean = false
}
