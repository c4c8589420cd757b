/*
 * A bar with folder, share and overflow buttons that slides down into place when shown and slides
 * up by its own height when hidden, passing every click to one listener. animateVisibility cancels
 * any running animation, then either jumps to the target position or animates to it.
 * VisibilityAnimatorListener makes the bar visible when a show starts and hides it when a hide
 * ends. updateFolder posts the binding to the view's queue, so text and button visibility are
 * applied after pending work.
 */
package com.melrerex.ui.dashboard.favorites

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewPropertyAnimator
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ImageActionBinding
import com.melrerex.API.models.FavoriteFolder
import com.melrerex.ViewUtils
import com.melrerex.ui.base.MotionInterpolators

class FolderBarView : ConstraintLayout {

    /**
     * Holds the running slide, cleared by the listener when the animation ends.
     */
    private var animator: ViewPropertyAnimator? = null

    private lateinit var binding: ImageActionBinding

    var listener: FolderActionListener? = null

    val overflowButton: ImageView
        get() = binding.overflowButton

    private fun init(context: Context) {
        // Passing this as the root attaches the inflated layout inside the bar.
        binding = ImageActionBinding.inflate(LayoutInflater.from(context), this)

        setBackgroundColor(ViewUtils.getColorFromAttr(context, android.R.attr.colorBackground))
        // Being clickable, the bar takes taps on its background instead of letting them reach the
        // views beneath it.
        isClickable = true

        binding.folderButton.setOnClickListener {
            listener?.onFolderClicked()
        }
        binding.shareButton.setOnClickListener {
            listener?.onShareClicked()
        }
        binding.overflowButton.setOnClickListener {
            listener?.onOverflowClicked()
        }
    }

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    private fun animateVisibility(visible: Boolean) {
        // Cancelling fires the previous listener's onAnimationEnd, which can hide the bar and
        // clears animator before the new one is stored.
        animator?.cancel()
        clearAnimation()
        // For a bar 120 px tall, hiding targets -120 so it sits just above its own top edge.
        // Showing takes 225 ms and hiding takes 175 ms.
        val targetY = if (visible) 0f else -height.toFloat()
        val duration = if (visible) 225L else 175L
        val interpolator = if (visible) {
            MotionInterpolators.emphasizedInterpolator
        } else {
            MotionInterpolators.decelerateInterpolator
        }
        // The bar is already in place, so only its visibility is applied.
        if (translationY == targetY) {
            ViewUtils.setVisible(this, visible)
            return
        }
        // Before layout the height can still be 0, so the bar jumps to the target instead of
        // animating.
        if (!isLaidOut || isLayoutRequested) {
            translationY = targetY
            ViewUtils.setVisible(this, visible)
            return
        }
        animator = animate()
            .translationY(targetY)
            .setDuration(duration)
            .setInterpolator(interpolator)
            .setListener(
                VisibilityAnimatorListener(
                    visible = visible,
                    target = this
                )
            )
    }

    private class VisibilityAnimatorListener(
        private val visible: Boolean,
        private val target: FolderBarView
    ) : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            if (visible) {
                ViewUtils.setVisible(target, true)
            }
        }

        override fun onAnimationEnd(animation: Animator) {
            if (!visible) {
                ViewUtils.setVisible(target, false)
            }
            // Cleared so the next call does not cancel a finished animator.
            target.animator = null
        }
    }

    private fun bindFolder(
        folder: FavoriteFolder,
        visible: Boolean,
        overflowVisible: Boolean
    ) {
        binding.folderButton.text = folder.name
        ViewUtils.setVisible(binding.folderButton, visible)
        // The share button stays hidden for the DEFAULT folder, even when the bar is visible.
        ViewUtils.setVisible(binding.shareButton, visible && folder != FavoriteFolder.DEFAULT)
        ViewUtils.setVisible(binding.overflowButton, visible && overflowVisible)
        ViewUtils.setVisible(binding.divider, visible)
    }

    fun hide() = animateVisibility(false)

    fun show() = animateVisibility(true)

    fun updateFolder(
        visible: Boolean,
        overflowVisible: Boolean,
        folder: FavoriteFolder
    ) {
        // Because binding is posted, a read straight after this call still sees the previous
        // folder.
        post {
            bindFolder(
                folder = folder,
                visible = visible,
                overflowVisible = overflowVisible
            )
        }
    }

    /**
     * Receives the bar's three button clicks, and each one is sent only while a listener is set.
     */
    interface FolderActionListener {
        fun onShareClicked()
        fun onOverflowClicked()
        fun onFolderClicked()
    }

}
