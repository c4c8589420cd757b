/*
 * A ListView for a bottom sheet that takes every touch itself. While it handles a gesture, it lets
 * its parent intercept only when the list sits at its top.
 */
package com.melrerex.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;

public class BottomSheetListView extends ListView {
    public BottomSheetListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public boolean isScrolledToEdge(AbsListView listView) {
        if (listView == null || listView.getChildCount() <= 0) {
            return false;
        }
        // The list is at the top when adapter item 0 is visible and its view starts at y 0, so a
        // scroll of even a few pixels makes this false.
        boolean atTop = listView.getFirstVisiblePosition() == 0 && listView.getChildAt(0).getTop() == 0;
        // If atTop is true this yields true, and otherwise it yields false, so the method returns
        // atTop.
        boolean atBottom = (atTop || getLastVisiblePosition() != listView.getChildCount()) ? atTop : false;
        if (atTop || atBottom) {
            return true;
        }
        return false;
    }

    @Override // android.widget.ListView, android.view.View
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Returning true routes every gesture to this list's onTouchEvent instead of to its item
        // views.
        return true;
    }

    @Override // android.widget.ListView, android.view.View
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Away from the top, the parent is asked not to intercept this gesture, so the list keeps
        // handling it.
        getParent().requestDisallowInterceptTouchEvent(getChildCount() > 0 && !isScrolledToEdge(this));
        return super.onTouchEvent(motionEvent);
    }
}
