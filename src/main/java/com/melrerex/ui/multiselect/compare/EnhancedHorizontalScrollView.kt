/*
 * A horizontal scroll view that reports each scroll-position change the framework delivers to one
 * optional listener. The listener gets the view itself along with the new and old offsets.
 */
package com.melrerex.ui.multiselect.compare

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView

class EnhancedHorizontalScrollView : HorizontalScrollView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    interface OnScrollChangeListener {
        fun onScrollChange(view: EnhancedHorizontalScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int)
    }

    var onScrollChangeListener: OnScrollChangeListener? = null

    /**
     * The superclass handles the change first and the listener is called afterwards. If no
     * listener is set, the view behaves like a plain HorizontalScrollView.
     */
    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        onScrollChangeListener?.onScrollChange(this, l, t, oldl, oldt)
    }
}
