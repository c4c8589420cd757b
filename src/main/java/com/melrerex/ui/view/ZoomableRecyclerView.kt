/*
 * Draws the RecyclerView's children through a canvas scale and translation, so the whole list can
 * be pinch-zoomed, double-tap-zoomed and panned. Touch events go to a ScaleGestureDetector, which
 * changes scale and translation as the fingers move, and to a gesture detector whose double tap
 * starts an animated zoom. A ValueAnimator then drives scale and translation through
 * onAnimationUpdate. One-finger moves pan the zoomed content, clamped so that it stays over the
 * view. The interacting flag is set during pinches and animations and suppresses panning, and zoom
 * handling runs only when the enableScale attribute is true.
 */
package com.melrerex.ui.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.animation.DecelerateInterpolator
import androidx.core.view.GestureDetectorCompat
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max
import kotlin.math.min
import com.melrerex.androidapp.R

@SuppressLint("ClickableViewAccessibility")
class ZoomableRecyclerView : RecyclerView {

    constructor(context: Context) : super(context) {
        initAttributes(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initAttributes(attrs)
    }

    private lateinit var scaleDetector: ScaleGestureDetector
    private lateinit var gestureDetector: GestureDetectorCompat

    private var viewWidth = 0f
    private var viewHeight = 0f
    /**
     * Canvas offsets in pixels, applied before scaling; while zoomed in they are kept between
     * minTranslateX/Y and 0.
     */
    private var translateX = 0f
    private var translateY = 0f
    private var scale = 0f
    private var lastTouchX = 0f
    private var lastTouchY = 0f
    private var interacting = false
    private var scaleEnabled = false
    private var animator: ValueAnimator? = null
    private var pivotX = 0f
    private var pivotY = 0f
    /**
     * Most negative offsets allowed, equal to the view size minus the view size times the scale;
     * width 1000 at scale 2 gives -1000.
     */
    private var minTranslateX = 0f
    private var minTranslateY = 0f
    private var maxScale = 0f
    private var minScale = 0f
    private var defaultScale = 0f
    private var animationDuration = 0
    private var activePointerId = MotionEvent.INVALID_POINTER_ID

    /**
     * Without attributes, zoom stays disabled because scaleEnabled starts false; with attributes,
     * each value falls back to its default constant.
     */
    private fun initAttributes(attrs: AttributeSet?) {
        scaleDetector = ScaleGestureDetector(context, ScaleListener())
        gestureDetector = GestureDetectorCompat(context, GestureListener())
        if (attrs == null) {
            scale = DEFAULT_SCALE
            minScale = DEFAULT_MIN_SCALE
            maxScale = DEFAULT_MAX_SCALE
            defaultScale = DEFAULT_SCALE
            animationDuration = DEFAULT_DURATION
        } else {
            val a = context.obtainStyledAttributes(
                attrs, R.styleable.ZoomableRecyclerView, 0, 0
            )
            minScale = a.getFloat(R.styleable.ZoomableRecyclerView_minScale, DEFAULT_MIN_SCALE)
            maxScale = a.getFloat(R.styleable.ZoomableRecyclerView_maxScale, DEFAULT_MAX_SCALE)
            scale = a.getFloat(R.styleable.ZoomableRecyclerView_defaultScale, DEFAULT_SCALE)
            defaultScale = scale
            animationDuration = a.getInteger(R.styleable.ZoomableRecyclerView_zoomDuration, DEFAULT_DURATION)
            setEnableScale(a.getBoolean(R.styleable.ZoomableRecyclerView_enableScale, scaleEnabled))
            a.recycle()
        }
    }

    private fun setEnableScale(enabled: Boolean) {
        if (scaleEnabled != enabled) {
            scaleEnabled = enabled
            if (!enabled && scale != 1f) {
                animateZoom(scale, 1f)
            }
        }
    }

    private fun clampTranslation() {
        val obtainClampTranslation = obtainClampTranslation(translateX, translateY)
        translateX = obtainClampTranslation[0]
        translateY = obtainClampTranslation[1]
    }

    /**
     * Pure form of the clamp, also used to find animation end points. It acts only above scale 1,
     * keeping offsets in [minTranslate, 0] so the scaled content's edges never come inside the
     * view's edges.
     */
    private fun obtainClampTranslation(x: Float, y: Float): FloatArray {
        var tmpX = x
        var tmpY = y
        if (scale > 1f) {
            if (tmpX > 0) {
                tmpX = 0f
            } else if (tmpX < minTranslateX) {
                tmpX = minTranslateX
            }
            if (tmpY > 0) {
                tmpY = 0f
            } else if (tmpY < minTranslateY) {
                tmpY = minTranslateY
            }
        }
        return floatArrayOf(tmpX, tmpY)
    }

    private fun animateZoom(startScale: Float, endScale: Float) {
        if (animator == null) {
            createAnimator()
        }
        // A zoom requested while another is running is dropped, not queued.
        val idleState = !animator!!.isRunning
        if (idleState) {
            // Bounds are set for the target scale before clamping, because obtainClampTranslation
            // reads these fields.
            minTranslateX = viewWidth - viewWidth * endScale
            minTranslateY = viewHeight - viewHeight * endScale
            val startTranX = translateX
            val startTranY = translateY
            val deltaScale = endScale - startScale
            // Shifting by the pivot times the scale change keeps the pivot fixed on screen:
            // translation 0, pivot 300 and scale 1 to 2 give -300, and 300*2-300 is 300 again.
            val newTranX = startTranX - (pivotX) * deltaScale
            val newTranY = startTranY - (pivotY) * deltaScale
            val clampTranslation = obtainClampTranslation(newTranX, newTranY)
            val endTranX = clampTranslation[0]
            val endTranY = clampTranslation[1]
            val pvhS = PropertyValuesHolder.ofFloat(PROP_SCALE, startScale, endScale)
            val pvhX = PropertyValuesHolder.ofFloat(PROP_TRANSLATE_X, startTranX, endTranX)
            val pvhY = PropertyValuesHolder.ofFloat(PROP_TRANSLATE_Y, startTranY, endTranY)
            animator!!.setValues(pvhS, pvhX, pvhY)
            animator!!.duration = animationDuration.toLong()
            animator!!.start()
        }
    }

    /**
     * Created lazily on the first zoom and then reused; its listeners raise interacting for the
     * animation's lifetime, so finger panning pauses.
     */
    private fun createAnimator() {
        val vt = ValueAnimator()
        vt.interpolator = DecelerateInterpolator()
        animator = vt.apply {
            addUpdateListener { a ->
                onAnimationUpdate(a)
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    interacting = true
                }

                override fun onAnimationCancel(animation: Animator) {
                    interacting = false
                }

                override fun onAnimationEnd(animation: Animator) {
                    interacting = false
                }
            })
        }
    }

    /**
     * Reads the three values by the names given to the PropertyValuesHolders in animateZoom, and
     * redraws on each frame.
     */
    private fun onAnimationUpdate(animation: ValueAnimator) {
        scale = animation.getAnimatedValue(PROP_SCALE) as Float
        val tranX = animation.getAnimatedValue(PROP_TRANSLATE_X) as Float
        val tranY = animation.getAnimatedValue(PROP_TRANSLATE_Y) as Float
        setTranslation(tranX, tranY)
        invalidate()
    }

    private fun setTranslation(x: Float, y: Float) {
        translateX = x
        translateY = y
    }

    override fun dispatchDraw(canvas: Canvas) {
        canvas.save()
        // Translating before scaling maps a child point p to p times scale plus translation, which
        // is the mapping the pivot and clamp arithmetic assume.
        canvas.translate(translateX, translateY)
        canvas.scale(scale, scale)
        super.dispatchDraw(canvas)
        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Stores the spec sizes, not the final measured size, as the view extent used for the
        // translation bounds.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec).toFloat()
        viewHeight = MeasureSpec.getSize(heightMeasureSpec).toFloat()
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (!scaleEnabled) {
            return super.onTouchEvent(ev)
        }
        // Both detectors see every event; gestureDetector comes first in the expression, so the
        // short-circuit never skips it.
        var retVal = scaleDetector.onTouchEvent(ev)
        retVal = gestureDetector.onTouchEvent(ev) || retVal
        val pointerIndex: Int
        val x: Float
        val y: Float
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                pointerIndex = ev.actionIndex
                x = ev.getX(pointerIndex)
                y = ev.getY(pointerIndex)
                lastTouchX = x
                lastTouchY = y
                // A new gesture records its first pointer as the one that pans and sets the
                // reference point for deltas.
                activePointerId = ev.getPointerId(0)
            }
            MotionEvent.ACTION_MOVE -> {
                try {
                    val pointerIndexV2 = ev.findPointerIndex(activePointerId)
                    val x = ev.getX(pointerIndexV2)
                    val y = ev.getY(pointerIndexV2)
                    // Pans only when zoomed in and while no pinch or animation owns the transform.
                    if (!interacting && scale > 1f) {
                        val deltaX = x - lastTouchX
                        val deltaY = y - lastTouchY
                        setTranslation(translateX + deltaX, translateY + deltaY)
                        clampTranslation()
                    }
                    invalidate()
                    lastTouchX = x
                    lastTouchY = y
                } catch (e: Exception) {
                    val x = ev.x
                    val y = ev.y
                    if (!interacting && scale > 1f && lastTouchX != UNSET_COORDINATE) {
                        val deltaX = x - lastTouchX
                        val deltaY = y - lastTouchY
                        setTranslation(translateX + deltaX, translateY + deltaY)
                        clampTranslation()
                    }
                    invalidate()
                    lastTouchX = x
                    lastTouchY = y
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                activePointerId = MotionEvent.INVALID_POINTER_ID
                // Clearing the reference point stops the fallback path from panning by a stale
                // delta in the next gesture.
                lastTouchX = UNSET_COORDINATE
                lastTouchY = UNSET_COORDINATE
            }
            MotionEvent.ACTION_POINTER_UP -> {
                pointerIndex = ev.actionIndex
                val pointerId = ev.getPointerId(pointerIndex)
                if (pointerId == activePointerId) {
                    // Switches to the other of the first two pointers and resets the reference to
                    // its position, so the next move causes no jump.
                    val newPointerIndex = if (pointerIndex == 0) 1 else 0
                    lastTouchX = ev.getX(newPointerIndex)
                    lastTouchY = ev.getY(newPointerIndex)
                    activePointerId = ev.getPointerId(newPointerIndex)
                }

            }
        }
        // Super runs on every event, so RecyclerView keeps scrolling alongside the zoom; the event
        // counts as handled if either side took it.
        return super.onTouchEvent(ev) || retVal
    }

    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onDoubleTap(ev: MotionEvent): Boolean {
            val startScale = scale
            // At the default scale, zoom to maxScale around the tap; otherwise return to the
            // default scale.
            val newScaleTarget = if (scale == defaultScale) {
                pivotX = ev.x
                pivotY = ev.y
                maxScale
            } else {
                // -translate/(scale-1) is the pivot that brings translation to 0 when returning to
                // scale 1: scale 2 and translation -300 give pivot 300, and an end translation of
                // -300+300=0. The scale-1 case avoids dividing by zero.
                pivotX = if (scale == 1f) ev.x else -translateX / (scale - 1)
                pivotY = if (scale == 1f) ev.y else -translateY / (scale - 1)
                defaultScale
            }
            animateZoom(startScale, newScaleTarget)
            return super.onDoubleTap(ev)
        }
    }

    private inner class ScaleListener : ScaleGestureDetector.OnScaleGestureListener {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val prevScale = scale
            scale *= detector.scaleFactor
            // Scale accumulates the detector's per-event factor and is held within [minScale,
            // maxScale].
            scale = max(minScale, min(scale, maxScale))
            minTranslateX = viewWidth - viewWidth * scale
            minTranslateY = viewHeight - viewHeight * scale

            pivotX = detector.focusX
            pivotY = detector.focusY
            // Shifts the translation so the focus point stays put: focus 200 and scale 1 to 1.5
            // move it by -100. No clamp is applied here; clamping waits for a later pan move.
            val deltaX = pivotX * (prevScale - scale)
            val deltaY = pivotY * (prevScale - scale)
            setTranslation(translateX + deltaX, translateY + deltaY)
            // Blocks one-finger panning until onScaleEnd clears it.
            interacting = true
            invalidate()
            return true
        }

        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean = true
        override fun onScaleEnd(detector: ScaleGestureDetector) {
            // Releasing at or below the default scale animates back to it, using the same pivot
            // formula as a double tap.
            if (scale <= defaultScale) {
                pivotX = -translateX / (scale - 1)
                pivotY = -translateY / (scale - 1)
                pivotX = if (pivotX.isNaN()) 0f else pivotX // If scale is 1, avoid NaN
                pivotY = if (pivotY.isNaN()) 0f else pivotY // If scale is 1, avoid NaN
                animateZoom(scale, defaultScale)
            }
            interacting = false
        }
    }

    companion object {
        /**
         * Property names tie each PropertyValuesHolder to its getAnimatedValue read.
         */
        private const val PROP_SCALE = "scale"
        private const val PROP_TRANSLATE_X = "tranX"
        private const val PROP_TRANSLATE_Y = "tranY"
        /**
         * Marks lastTouchX/Y as having no reference point.
         */
        private const val UNSET_COORDINATE = -1.0f
        private const val DEFAULT_DURATION = 300
        private const val DEFAULT_SCALE = 1f
        private const val DEFAULT_MAX_SCALE = 2f
        private const val DEFAULT_MIN_SCALE = 0.5f
    }
}
