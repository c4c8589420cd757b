package com.melrerex.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.melrerex.ViewUtils

/**
 * A RecyclerView that can display a view when the adapter is empty. The emptyView can be any
 * kind of view.
 *
 * Note: When emptyView is visible, this class will hide itself.
 * When emptyView is hidden, this class will make itself visible again.
 */
class EmptyViewRecyclerView : RecyclerView {
    private var currentEmptyView: View? = null

    /**
     * The view shown while the adapter is empty. Setting it works like setEmptyView.
     */
    var emptyView: View?
        get() = currentEmptyView
        @JvmName("assignEmptyView") set(view) = setEmptyView(view)

    @Suppress("unused")
    constructor(context: Context) : super(context)

    @Suppress("unused")
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    @Suppress("unused")
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(context, attrs, defStyle)

    /**
     * Refreshes the empty state on every kind of adapter change.
     */
    private val dataObserver: AdapterDataObserver = object : AdapterDataObserver() {
        override fun onChanged() {
            updateEmptyState()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            updateEmptyState()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            updateEmptyState()
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            updateEmptyState()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            updateEmptyState()
        }
    }

    /**
     * Updates empty state if the adapter is empty or not.
     */
    private fun updateEmptyState() {
        // Without an empty view the list always stays visible, even when the adapter has no items.
        if (currentEmptyView != null && adapter != null && adapter!!.itemCount == 0) {
            currentEmptyView?.let { ViewUtils.setVisible(it, true) }
            // INVISIBLE keeps the list's layout space, so swapping to the empty view does not
            // shift surrounding views.
            this@EmptyViewRecyclerView.visibility = INVISIBLE
        } else {
            currentEmptyView?.let { ViewUtils.setVisible(it, false) }
            this@EmptyViewRecyclerView.visibility = VISIBLE
        }
    }


    /**
     * The observer must be removed before super.setAdapter replaces this.adapter. Otherwise the
     * old adapter keeps refreshing this view's empty state.
     */
    override fun setAdapter(adapter: Adapter<*>?) {
        // Old adapter
        this.adapter?.unregisterAdapterDataObserver(dataObserver)

        // New adapter
        adapter?.registerAdapterDataObserver(dataObserver)

        super.setAdapter(adapter)

        // Refreshed directly because a new adapter's contents are not reported through
        // dataObserver. A null adapter shows the list and hides the empty view.
        updateEmptyState()
    }

    fun setEmptyView(view: View?) {
        // Only the current empty view may become visible, so the replaced one is hidden here.
        currentEmptyView?.let { ViewUtils.setVisible(it, false) } // hide previous view if one is set
        this.currentEmptyView = view
        updateEmptyState()
    }
}
