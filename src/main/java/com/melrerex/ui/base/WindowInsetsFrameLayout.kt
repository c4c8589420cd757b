/*
 * A FrameLayout that stores the last window insets it received and requests a new layout only when
 * new insets differ from them. On attach it asks for insets if none have arrived yet.
 */
package com.melrerex.ui.base

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets
import android.widget.FrameLayout
import androidx.core.util.ObjectsCompat

class WindowInsetsFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var lastWindowInsets: WindowInsets? = null
    private val insetsListener = object : OnApplyWindowInsetsListener {
        override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
            return applyInsets(insets)
        }
    }

    init {
        setOnApplyWindowInsetsListener(insetsListener)
    }

    private fun applyInsets(insets: WindowInsets): WindowInsets {
        // ObjectsCompat.equals accepts null, so the first insets always count as a change. Equal
        // insets skip the layout pass.
        if (!ObjectsCompat.equals(lastWindowInsets, insets)) {
            lastWindowInsets = insets
            requestLayout()
        }
        // The insets are returned as they came in.
        return insets
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Request the insets now if none have been received yet, so that lastWindowInsets
        // doesn't end up being null.
        if (lastWindowInsets == null) {
            requestApplyInsets()
        }
    }
}
