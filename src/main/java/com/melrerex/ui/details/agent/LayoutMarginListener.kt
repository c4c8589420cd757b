/*
 * Moves the content, loading and swipe-refresh layouts of AgentDetailsFragment down so that their
 * top edge lines up with the bottom of the header, once the header's size is known from layout. It
 * runs once and then detaches itself, and each view keeps its left, right and bottom margins.
 */
package com.melrerex.ui.details.agent

import android.view.View
import android.widget.FrameLayout

class LayoutMarginListener(
    private val fragment: AgentDetailsFragment
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Remove listener so that it's triggered just once.
        view.removeOnLayoutChangeListener(this@LayoutMarginListener)

        // Place each layout below the bottom edge of the header.
        val contentLayoutParams = fragment.binding.contentLayout.layoutParams as FrameLayout.LayoutParams
        // header.bottom is measured in the parent's coordinates, so a header that ends at 180 px
        // gives a top margin of 180 px. The cast above throws if contentLayout's params are not
        // FrameLayout.LayoutParams.
        val margin = fragment.binding.header.bottom
        contentLayoutParams.setMargins(
            contentLayoutParams.leftMargin,
            margin,
            contentLayoutParams.rightMargin,
            contentLayoutParams.bottomMargin
        )
        // The params are assigned back instead of only being changed, so the view lays itself out
        // again with the new margin.
        fragment.binding.contentLayout.layoutParams = contentLayoutParams

        val progressLayoutParams = fragment.binding.loadingLayout.layoutParams as FrameLayout.LayoutParams
        val progressMargin = fragment.binding.header.bottom
        progressLayoutParams.setMargins(
            progressLayoutParams.leftMargin,
            progressMargin,
            progressLayoutParams.rightMargin,
            progressLayoutParams.bottomMargin
        )
        fragment.binding.loadingLayout.layoutParams = progressLayoutParams

        val swipeRefreshLayoutParams = fragment.binding.swipeRefreshLayout.layoutParams as FrameLayout.LayoutParams
        val swipeRefreshMargin = fragment.binding.header.bottom
        swipeRefreshLayoutParams.setMargins(
            swipeRefreshLayoutParams.leftMargin,
            swipeRefreshMargin,
            swipeRefreshLayoutParams.rightMargin,
            swipeRefreshLayoutParams.bottomMargin
        )
        fragment.binding.swipeRefreshLayout.layoutParams = swipeRefreshLayoutParams
    }
}
