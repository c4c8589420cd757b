package com.melrerex.ui.base

import androidx.recyclerview.widget.RecyclerView

/**
 * Installs a listener that locks scrolling in the direction it's initiated from. In other words
 * it prevents vertical scroll when started from a horizontal drag action and the reverse.
 */
fun RecyclerView.installScrollDirectionLock() {
    val listener = ScrollDirectionLockListener()
    // One instance fills both roles. Touch events record the drag offset, and scroll-state changes
    // act on it.
    addOnItemTouchListener(listener)
    addOnScrollListener(listener)
}
