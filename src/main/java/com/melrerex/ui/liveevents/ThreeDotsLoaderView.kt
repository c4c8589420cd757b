/*
 * Draws three dots in a row and fades them in turn, looping forever. One AnimatorSet drives three
 * alpha animators, and each update stores an alpha and calls invalidate so onDraw repaints.
 * onSizeChanged sets the radius and positions from the view's size. setVisibility is the one place
 * the animation starts, and only when the view is both visible and attached; detaching cancels it.
 */
package com.melrerex.ui.liveevents

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.melrerex.Utils.AppHelpers

class ThreeDotsLoaderView : View {

    /**
     * Property initializers run before these constructor bodies, so animatorSet already exists
     * when initAnimators calls it.
     */
    constructor(context: Context) : super(context) {
        initAnimators()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAnimators()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initAnimators()
    }

    private var radius = 0
    private var leftX = 0
    private var centerX = 0
    private var rightX = 0

    /**
     * Start values match each animator's first keyframe, so the first frame drawn matches frame
     * zero.
     */
    private var dot1Alpha = 255
    private var dot2Alpha = 0
    private var dot3Alpha = 0

    private val dot1Paint = Paint().apply { color = DOT_COLOR }
    private val dot2Paint = Paint().apply { color = DOT_COLOR }
    private val dot3Paint = Paint().apply { color = DOT_COLOR }

    private val animatorSet = AnimatorSet()

    private fun initAnimators() {
        // Four keyframes over one second sit about 333 ms apart: dot 1 fades out, stays hidden,
        // then returns, so it is fully lit at the start of each cycle.
        val dot1Anim = ValueAnimator.ofInt(255, 0, 0, 255).apply {
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART

            addUpdateListener {
                dot1Alpha = this.animatedValue as Int
                invalidate()
            }
        }

        // Dot 2 peaks at the one-third mark, then fades out by two-thirds.
        val dot2Anim = ValueAnimator.ofInt(0, 255, 0, 0).apply {
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART

            addUpdateListener {
                dot2Alpha = this.animatedValue as Int
                invalidate()
            }
        }


        // Dot 3 stays hidden for the first third, peaks at two-thirds, and is out again at the
        // end, so the peak moves left to right.
        val dot3Anim = ValueAnimator.ofInt(0, 0, 255, 0).apply {
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART

            addUpdateListener {
                dot3Alpha = this.animatedValue as Int
                invalidate()
            }
        }

        animatorSet.apply {
            playTogether(
                dot1Anim,
                dot2Anim,
                dot3Anim
            )
            // Setting interpolator and duration on the set applies them to all three children,
            // keeping them in step.
            interpolator = LinearInterpolator()
            duration = 1000L
        }
    }

    /**
     * When the view is added to a window, the visibility is set again so setVisibility can start
     * the animation now that isAttachedToWindow is true.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Re-applies the current visibility so the animation restarts when visible
        visibility = visibility
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling stops the update listeners from calling invalidate on a view that is no
        // longer attached.
        animatorSet.cancel()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The alpha is applied just before each circle is drawn, replacing the alpha byte of
        // DOT_COLOR.
        dot1Paint.alpha = dot1Alpha
        canvas.drawCircle(
            leftX.toFloat(),
            height / 2F,
            radius.toFloat(),
            dot1Paint
        )

        dot2Paint.alpha = dot2Alpha
        canvas.drawCircle(
            centerX.toFloat(),
            height / 2F,
            radius.toFloat(),
            dot2Paint
        )

        dot3Paint.alpha = dot3Alpha
        canvas.drawCircle(
            rightX.toFloat(),
            height / 2F,
            radius.toFloat(),
            dot3Paint
        )
    }

    /**
     * The radius is a quarter of the height, so h=40 gives radius 10 and diameter 20; each dot is
     * centred vertically.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        radius = (h * 0.25).toInt()
        val diameter = radius * 2
        val midX = w / 2
        // leftX and rightX are circle centres, each set in by 3dp plus a full diameter from its
        // edge; the middle dot sits at half the width.
        leftX = AppHelpers.dpToPx(3) + diameter
        centerX = midX
        rightX = w - AppHelpers.dpToPx(3) - diameter
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // Any state other than visible and attached cancels the set; start restarts the set from
        // the beginning.
        if (getVisibility() == View.VISIBLE && isAttachedToWindow) {
            animatorSet.start()
        } else {
            animatorSet.cancel()
        }
    }

    companion object {
        /**
         * Only the RGB part matters, since onDraw overwrites the alpha before every draw.
         */
        private const val DOT_COLOR = 0xFFFFFF
    }
}
