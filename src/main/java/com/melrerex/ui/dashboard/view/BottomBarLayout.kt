package com.melrerex.ui.dashboard.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

/**
 * This layout is used as a way to block main bottom bar interactions: while disabled it consumes
 * all touch events.
 */
class BottomBarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * While disabled, every touch is intercepted so children never receive it.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return when (isEnabled) {
            true -> super.onInterceptTouchEvent(ev)
            false -> true
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // While disabled, the touch is consumed so it doesn't pass to views behind the bar.
        return when (isEnabled) {
            true -> super.onTouchEvent(event)
            false -> true
        }
    }
}
