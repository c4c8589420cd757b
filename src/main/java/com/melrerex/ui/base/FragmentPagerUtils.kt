package com.melrerex.ui.base

import android.annotation.SuppressLint
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * The RecyclerView that ViewPager2 holds as its only child and scrolls its pages with. The
 * screens reach it under several names; they all return this view.
 */
fun recyclerViewOf(viewPager: ViewPager2): RecyclerView = viewPager.getChildAt(0) as RecyclerView

@JvmName("pagerRecyclerViewOf")
fun ViewPager2.recyclerViewOf(): RecyclerView = recyclerViewOf(this)

fun ViewPager2.getRecyclerView(): RecyclerView = recyclerViewOf(this)

fun ViewPager2.innerRecyclerView(): RecyclerView = recyclerViewOf(this)

fun ViewPager2.fragmentPager(): RecyclerView = recyclerViewOf(this)

fun ViewPager2.pagesOf(): RecyclerView = recyclerViewOf(this)

val ViewPager2.pagerRecyclerView: RecyclerView
    get() = recyclerViewOf(this)

fun pagerRecyclerView(viewPager: ViewPager2): RecyclerView = recyclerViewOf(viewPager)

fun installScrollDirectionLock(recyclerView: RecyclerView) = recyclerView.installScrollDirectionLock()

/**
 * A pager of tabs scrolls in one direction at a time, as the other tab pagers do.
 */
fun RecyclerView.applyPagerDefaults() = installScrollDirectionLock()

/**
 * Pages then change only through code (the screen's tab buttons), not by dragging.
 */
@SuppressLint("ClickableViewAccessibility")
fun disableViewPagerSwipes(recyclerView: RecyclerView) {
    recyclerView.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean =
            e.actionMasked == MotionEvent.ACTION_MOVE
    })
}

object FragmentPagerUtils {
    /**
     * Attaches the scroll direction lock to a pager's RecyclerView.
     */
    @JvmStatic
    fun attach(recyclerView: RecyclerView) = recyclerView.installScrollDirectionLock()
}
