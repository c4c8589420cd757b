/*
 * Draws three concentric circles at the view's centre, each growing from 68dp to 204dp while it
 * fades out, with their cycles staggered 800 ms apart. Each circle has its own paint and radius
 * field, driven by its own ValueAnimator in a shared AnimatorSet. Every update invalidates the
 * view so onDraw repaints with the new values. The set runs only while the view is visible and
 * attached: setVisibility starts or cancels it, attaching re-applies the current visibility, and
 * detaching cancels it.
 */
package com.melrerex.ui.car_mode

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.melrerex.Utils.AppHelpers
import kotlin.math.max

class RadarLoaderView : View {
    private val minRadius = AppHelpers.dpToPx(68)
    private val maxRadius = AppHelpers.dpToPx(204)
    /**
     * The starting radii sit at the minimum, middle and maximum, so the circles are evenly spread
     * before the animation starts.
     */
    private var radius1 = minRadius.toFloat()
    private var radius2 = AppHelpers.dpToPx(136).toFloat()
    private var radius3 = maxRadius.toFloat()
    private lateinit var circlePaint1: Paint
    private lateinit var circlePaint2: Paint
    private lateinit var circlePaint3: Paint
    private lateinit var animatorSet: AnimatorSet

    constructor(context: Context) : super(context) {
        setupAnimators()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setupAnimators()
    }

    private fun toAlpha(central: Int): Int {
        // Maps an animated value to a paint alpha: 100 gives 153, 60 gives 51, and anything at or
        // below 40 gives 0, so 0 ends a cycle fully transparent.
        return max(0, ((central - 40) * 2.55).toInt())
    }

    private fun toRadius(fraction: Float): Float {
        // Linear in the fraction: 0 gives 68dp, 0.5 gives 136dp and 1 gives 204dp.
        return minRadius + (maxRadius - minRadius) * fraction
    }

    private fun setupAnimators() {
        circlePaint1 = Paint().apply {
            color = RADAR_COLOR
        }
        circlePaint2 = Paint().apply {
            color = RADAR_COLOR
        }
        circlePaint3 = Paint().apply {
            color = RADAR_COLOR
        }

        // The four values are evenly spaced over the 2000 ms cycle. Alpha falls from 153 to 51 in
        // the first third, holds at 51, then fades to 0. The radius grows steadily over the whole
        // cycle.
        val animator1 = ValueAnimator.ofInt(100, 60, 60, 0).apply {
            duration = 2000
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            addUpdateListener {
                updateCircle1(it)
            }
        }

        val animator2 = ValueAnimator.ofInt(100, 60, 60, 0).apply {
            duration = 2000
            // A start delay applies only before the first run, not before each repeat, so the 800
            // ms and 1600 ms offsets keep the circles out of phase for good.
            startDelay = 800
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            addUpdateListener {
                updateCircle2(it)
            }
        }

        val animator3 = ValueAnimator.ofInt(100, 60, 60, 0).apply {
            duration = 2000
            startDelay = 1600
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            addUpdateListener {
                updateCircle3(it)
            }
        }

        animatorSet = AnimatorSet().apply {
            playTogether(animator1, animator2, animator3)
        }

        // Setting this on the set applies it to all three animators, so each animatedFraction
        // tracks elapsed time linearly.
        animatorSet.interpolator = LinearInterpolator()
    }

    private fun updateCircle1(animation: ValueAnimator) {
        circlePaint1.alpha = toAlpha(animation.animatedValue as Int)
        radius1 = toRadius(animation.animatedFraction)
        invalidate()
    }

    private fun updateCircle2(animation: ValueAnimator) {
        circlePaint2.alpha = toAlpha(animation.animatedValue as Int)
        radius2 = toRadius(animation.animatedFraction)
        invalidate()
    }

    private fun updateCircle3(animation: ValueAnimator) {
        circlePaint3.alpha = toAlpha(animation.animatedValue as Int)
        radius3 = toRadius(animation.animatedFraction)
        invalidate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Starts or cancels the animation to match the current visibility.
        setVisibility(visibility)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animatorSet.cancel()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Circles are drawn in order, so a later circle paints over an earlier one where they
        // overlap.
        canvas.drawCircle(width / 2f, height / 2f, radius1, circlePaint1)
        canvas.drawCircle(width / 2f, height / 2f, radius2, circlePaint2)
        canvas.drawCircle(width / 2f, height / 2f, radius3, circlePaint3)
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // Reads back the applied visibility, so the animation runs only while the view is visible
        // and attached.
        if (getVisibility() == VISIBLE && isAttachedToWindow) {
            animatorSet.start()
        } else {
            animatorSet.cancel()
        }
    }

    companion object {
        private const val RADAR_COLOR = 2083914
    }
}
