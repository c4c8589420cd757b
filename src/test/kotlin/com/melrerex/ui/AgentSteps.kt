package com.melrerex.ui

import android.app.Dialog
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.melrerex.androidapp.R
import com.melrerex.ui.dashboard.DashboardActivity
import com.melrerex.ui.dashboard.FromTheStart
import com.melrerex.ui.dashboard.FromTheStart.idle
import com.melrerex.ui.dashboard.FromTheStart.shown
import com.melrerex.ui.dashboard.account.AccountFragment

/** The agent tools' jobs' user-like steps (on FromTheStart's tap): the Account tab's rows, a toolbar's actions, a dialog's buttons. */
object AgentSteps {

    /** The Account tab from the bottom bar, then the row of its list with this label. */
    fun openAccountRow(activity: DashboardActivity, label: String) {
        FromTheStart.tap(activity.findViewById<View>(R.id.homeButton))
        idle { activity.shown<AccountFragment>()?.isVisible == true }
        FromTheStart.scrollTo(activity, label)
        // as a user does: on until the row itself shows (a section's title may hold its words), then past its first
        // showing at the list's foot (where the bottom bar lies) up to the list's upper part
        val list = FromTheStart.views(activity.shown<AccountFragment>()!!.requireView()).filterIsInstance<RecyclerView>().first { it.isShown }
        while (FromTheStart.labelled(label) == null && list.canScrollVertically(1)) {
            list.scrollBy(0, list.height / 2)
            idle()
        }
        val row = FromTheStart.labelled(label)!!
        fun top(view: View) = IntArray(2).also { view.getLocationInWindow(it) }[1]
        list.scrollBy(0, top(row) - top(list) - list.height / 3)
        idle()
        FromTheStart.tap(label)
    }

    /**
     * A listing of a list, by its address, as a user taps it: the middle of its card (the nearest part of the row
     * that takes taps), not the address itself, which a card's buttons may lie over.
     */
    fun tapListing(address: String) {
        idle { FromTheStart.labelled(address) != null }
        var card: View = FromTheStart.labelled(address)!!
        while (!card.isClickable) card = card.parent as View
        FromTheStart.tap(card)
    }

    /** A user's swipes to the left across [pager] (to its next pages) until [view] lies within the window, three at most. */
    fun swipeUntilShown(pager: View, view: View) {
        fun shows() = Rect().let { view.getGlobalVisibleRect(it) && it.intersect(0, 0, view.rootView.width, view.rootView.height) }
        repeat(3) {
            if (shows()) return
            val area = Rect().also { pager.getGlobalVisibleRect(it) }
            val y = area.exactCenterY()
            val from = area.left + area.width() * 0.9f
            val to = area.left + area.width() * 0.1f
            val start = SystemClock.uptimeMillis()
            val root = pager.rootView
            root.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, from, y, 0))
            for (step in 1..10) {
                root.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 10L, MotionEvent.ACTION_MOVE, from + (to - from) * step / 10, y, 0))
            }
            root.dispatchTouchEvent(MotionEvent.obtain(start, start + 110L, MotionEvent.ACTION_UP, to, y, 0))
            idle { shows() }
        }
    }

    /** The toolbar's action with this id: its button on the toolbar, or its row in the toolbar's overflow menu. */
    fun tapMenuItem(toolbar: Toolbar, itemId: Int) {
        idle { toolbar.isShown && toolbar.width > 0 }
        val action = toolbar.findViewById<View>(itemId)
        if (action != null && action.isShown) return FromTheStart.tap(action)
        FromTheStart.tap(FromTheStart.views(toolbar).first { it.javaClass.simpleName == "OverflowMenuButton" })
        FromTheStart.tap(toolbar.menu.findItem(itemId).title.toString())
    }

    /** The button of the dialog now shown (DialogInterface.BUTTON_POSITIVE, ...) of an AlertDialog or a DatePickerDialog. */
    fun tapDialogButton(dialog: Dialog, which: Int) {
        val button = when (dialog) {
            is androidx.appcompat.app.AlertDialog -> dialog.getButton(which)
            is android.app.AlertDialog -> dialog.getButton(which)
            else -> error("no buttons: $dialog")
        }
        FromTheStart.tap(button)
    }
}
