/*
 * Keeps the agent screen's collapsing bar in step with the list: the bar expands when the list
 * rests with item 0 first visible, and it collapses when the list rests further down.
 */
package com.melrerex.ui.details.agent

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class RecyclerScrollListener internal constructor(
    private val fragment: AgentDetailsFragment
) : RecyclerView.OnScrollListener() {

    private fun findFirstVisiblePosition(): Int {
        return (fragment.binding.recyclerView.layoutManager as LinearLayoutManager)
            .findFirstVisibleItemPosition()
    }

    private fun collapseBar() {
        fragment.binding.collapsingBar.collapse()
    }

    private fun expandBar() {
        fragment.binding.collapsingBar.expand()
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // For example, first visible position 3 collapses the bar and position 0 expands it. An
        // empty list gives -1, so neither branch runs.
        if (newState == RecyclerView.SCROLL_STATE_IDLE &&
            findFirstVisiblePosition() > 0
        ) {
            collapseBar()
        }

        if (newState == RecyclerView.SCROLL_STATE_IDLE &&
            findFirstVisiblePosition() == 0
        ) {
            expandBar()
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // A zero vertical delta while away from the top also collapses the bar.
        if (dy == 0 && findFirstVisiblePosition() > 0) {
            collapseBar()
        }
    }
}
