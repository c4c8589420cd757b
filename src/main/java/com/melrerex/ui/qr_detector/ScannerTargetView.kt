/*
 * Draws a scanning frame of four corner brackets and animates the bracket color once on request.
 * One L-shaped path for the top-left corner is drawn four times, with the canvas rotated 90
 * degrees about the view center between passes. Each pass draws a wide dark stroke under a
 * narrower colored stroke. The animator's update listener stores the blended color and redraws,
 * while startAnimation, reset and onDetachedFromWindow control the run and its end callback.
 */
package com.melrerex.ui.qr_detector

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.melrerex.dpToPx

class ScannerTargetView : View {
    private val edgeOffset = context.dpToPx(8f)
    private val armLength = context.dpToPx(32f)

    private lateinit var path: Path
    private lateinit var strokePaint: Paint
    private lateinit var fillPaint: Paint
    private lateinit var animator: ValueAnimator
    /**
     * Color of the inner stroke; the animator updates it and reset restores START_COLOR.
     */
    private var currentColor = START_COLOR

    constructor(context: Context) : super(context) {
        setup()
    }

    constructor(context: Context, set: AttributeSet?) : super(context, set) {
        setup()
    }

    fun setup() {
        strokePaint = Paint().apply {
            isAntiAlias = true
            pathEffect = CornerPathEffect(context.dpToPx(8f))
            strokeCap = Paint.Cap.ROUND
            strokeWidth = context.dpToPx(16f)
            style = Paint.Style.STROKE
            color = STROKE_COLOR
        }
        // Copies every setting of strokePaint, including the rounded corners, and only narrows the
        // width so the 16dp dark stroke shows as a border around it.
        fillPaint = Paint(strokePaint).apply { strokeWidth = context.dpToPx(6f) }
        animator = ValueAnimator.ofInt(START_COLOR, END_COLOR).apply {
            // ArgbEvaluator blends each color channel separately, where plain int interpolation
            // would mix bits across channels.
            setEvaluator(ArgbEvaluator())
            duration = 300
            interpolator = LinearInterpolator()
            addUpdateListener {
                currentColor = it.animatedValue as Int
                invalidate()
            }
        }
    }

    fun startAnimation(onAnimationEnd: () -> Unit) {
        // Listeners are removed before cancel because cancel reports an end to attached listeners,
        // which would fire the previous callback. Update listeners are kept separately and stay
        // attached.
        animator.removeAllListeners()
        animator.cancel()
        animator.addListener(
            object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    onAnimationEnd()
                }
            })
        animator.start()
    }

    /**
     * Stops without calling the end callback and shows the start color again.
     */
    fun reset() {
        animator.removeAllListeners()
        animator.cancel()
        currentColor = START_COLOR
        invalidate()
    }

    /**
     * Stops the run and drops the callback, so nothing fires or redraws after detaching.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator.removeAllListeners()
        animator.cancel()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // restore undoes the four rotations, which add up to a full turn.
        canvas.save()

        repeat(4) {
            canvas.drawPath(path, strokePaint)

            fillPaint.color = currentColor
            canvas.drawPath(path, fillPaint)

            canvas.rotate(90f, width / 2f, height / 2f)
        }

        canvas.restore()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        path = Path().apply {
            // The path runs up the vertical arm to the corner and then out along the horizontal
            // arm, inset by edgeOffset; it does not use the new size.
            moveTo(edgeOffset, edgeOffset + armLength)
            lineTo(edgeOffset, edgeOffset)
            lineTo(edgeOffset + armLength, edgeOffset)
        }
    }

    companion object {
        private const val STROKE_COLOR = 0xB2000000.toInt()
        private const val START_COLOR = 0xFFF3C200.toInt()
        private const val END_COLOR = 0xFFEF3C45.toInt()
    }
}
