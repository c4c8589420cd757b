/*
 * Watches the touch stream and, when a drag begins, stops the scroll if the finger moved mostly
 * across the one axis the layout manager can scroll. onInterceptTouchEvent records where the
 * active pointer went down and updates the movement on each move until dragging starts.
 * onScrollStateChanged reads that movement when the state changes from IDLE to DRAGGING. The same
 * instance must be added as both touch and scroll listener, as installScrollDirectionLock does.
 */
package com.melrerex.ui.base

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_DRAGGING
import androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_IDLE
import kotlin.math.abs

internal class ScrollDirectionLockListener : RecyclerView.OnScrollListener(),
    RecyclerView.OnItemTouchListener {
    private var scrollState = SCROLL_STATE_IDLE

    /**
     * When a second finger goes down, tracking switches to that newest pointer. If the tracked
     * pointer is lifted, findPointerIndex returns -1 and the deltas stop changing.
     */
    private var activePointerId = MotionEvent.INVALID_POINTER_ID

    private var downX = 0
    private var downY = 0

    private var deltaX = 0
    private var deltaY = 0

    override fun onInterceptTouchEvent(recyclerView: RecyclerView, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                activePointerId = event.getPointerId(0)
                // Adding 0.5 before toInt rounds coordinates that are not negative, for example
                // 10.6 becomes 11.1 and then 11.
                downX = event.x.plus(.5f).toInt()
                downY = event.y.plus(.5f).toInt()
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                with(event.actionIndex) {
                    activePointerId = event.getPointerId(this)
                    downX = event.getX(this).plus(.5f).toInt()
                    downY = event.getY(this).plus(.5f).toInt()
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // Deltas are updated only before dragging starts, so they hold the movement that
                // started the drag.
                event.findPointerIndex(activePointerId)
                    .takeIf { it >= 0 && scrollState != SCROLL_STATE_DRAGGING }
                    ?.let { index ->
                        val x = event.getX(index).plus(.5f).toInt()
                        val y = event.getY(index).plus(.5f).toInt()

                        deltaX = x - downX
                        deltaY = y - downY
                    }
            }
        }
        // Never takes the gesture; the listener only watches.
        return false
    }

    override fun onTouchEvent(recyclerView: RecyclerView, event: MotionEvent) {
        // Not needed, but required by the contract.
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        // Not used, but required by the contract.
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val previousState = this.scrollState
        this.scrollState = newState

        // Only a drag that starts from rest is checked. A drag that starts while the list is
        // settling is left alone.
        if (previousState == SCROLL_STATE_IDLE && newState == SCROLL_STATE_DRAGGING) {
            with(recyclerView.layoutManager ?: return ) {
                val canScrollHorizontally = canScrollHorizontally()
                val canScrollVertically = canScrollVertically()

                /* Check if we can actually lock the direction or not */
                if (canScrollHorizontally == canScrollVertically) return

                // For example, in a horizontal list with deltaX = 3 and deltaY = 12, 12 > 3 holds,
                // so the drag is stopped.
                if ((canScrollHorizontally && abs(deltaY) > abs(deltaX)) ||
                    (canScrollVertically && abs(deltaX) > abs(deltaY))
                ) {
                    recyclerView.stopScroll()
                }
            }
        }
    }
}
