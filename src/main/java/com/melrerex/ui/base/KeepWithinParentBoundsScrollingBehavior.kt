package com.melrerex.ui.base

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

/**
 * A [AppBarLayout.ScrollingViewBehavior] which sizes the scrolling view to the space left in the
 * parent below the [AppBarLayout], so that it stays within the parent's bounds.
 */
class KeepWithinParentBoundsScrollingBehavior : AppBarLayout.ScrollingViewBehavior {

    constructor() : super()
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Example: a 1000 px parent with the app bar bottom at 200 gives the child a height of 800, so
     * it ends at the parent's bottom edge.
     */
    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean = when (dependency) {
        is AppBarLayout -> {
            (child.layoutParams as CoordinatorLayout.LayoutParams).let { layoutParams ->
                layoutParams.height = parent.height - dependency.bottom
                // Assigning layoutParams back requests a layout. Mutating the object alone would
                // not apply the new height.
                child.layoutParams = layoutParams
            }
            // Super still positions the child below the app bar.
            super.onDependentViewChanged(parent, child, dependency)
        }
        else -> super.onDependentViewChanged(parent, child, dependency)
    }
}
