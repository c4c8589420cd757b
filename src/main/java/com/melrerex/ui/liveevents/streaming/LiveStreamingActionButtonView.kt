/*
 * Draws a square, circular progress indicator. setProgress turns a percentage into a sweep angle,
 * and onSizeChanged rebuilds two concentric circles and the drawing bounds. onDraw then fills a
 * progress wedge and a track wedge that together cover the full circle. A thin band between the
 * two circles is clipped out, so that band is left undrawn.
 */
package com.melrerex.ui.liveevents.streaming

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Region
import android.util.AttributeSet
import android.view.View
import com.melrerex.Utils.AppHelpers

class LiveStreamingActionButtonView : View {

    private val progressPaint = Paint()
    private val trackPaint = Paint()
    /**
     * Size of the progress wedge in degrees, measured clockwise from twelve o'clock. It stays 0
     * until setProgress is first called.
     */
    private var sweepAngle = 0f

    private val outerPath = Path()
    private val innerPath = Path()
    private val bounds = RectF().apply { set(0f, 0f, 0f, 0f) }

    constructor(context: Context) : super(context) {
        initPaints()
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        initPaints()
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(
        context,
        attributeSet,
        defStyle
    ) {
        initPaints()
    }

    private fun initPaints() {
        progressPaint.apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = PROGRESS_COLOR
        }

        trackPaint.apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = TRACK_COLOR
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.save()

        val outer = outerPath
        val inner = innerPath
        // Copies outer so the op below leaves the cached path untouched. After the op, ring is the
        // band between the outer and inner circles.
        val ring = Path(outer)
        ring.op(inner, Path.Op.DIFFERENCE)
        // DIFFERENCE removes the band from the drawable area, so both wedges paint everywhere
        // except that gap.
        canvas.clipPath(ring, Region.Op.DIFFERENCE)

        // Draw the progress arc and track arc.
        canvas.drawArc(bounds, -90f, sweepAngle, true, progressPaint)
        // The track starts where progress stops and covers the rest of the circle. For example, a
        // sweepAngle of 90 gives a track from 0 degrees sweeping 270 more, so the two wedges total
        // 360.
        canvas.drawArc(bounds, -90f + sweepAngle, 360 - sweepAngle, true, trackPaint)

        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Squares the view to its smaller measured side, so circles built from width and height
        // stay round.
        val size = measuredWidth.coerceAtMost(measuredHeight)
        setMeasuredDimension(size, size)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        outerPath.reset()
        innerPath.reset()

        // The outer radius is half the height less 8dp and the inner radius is half the height
        // less 12dp, so the band is 4dp wide. If dpToPx maps 1dp to 2px, a 200px view gives radii
        // of 84px and 76px.
        val borderSizeDp = 8
        outerPath.addCircle(
            width / 2f,
            height / 2f,
            height / 2f - AppHelpers.dpToPx(borderSizeDp),
            Path.Direction.CW
        )
        innerPath.addCircle(
            width / 2f,
            height / 2f,
            height / 2f - AppHelpers.dpToPx(borderSizeDp + 4),
            Path.Direction.CW
        )
        // The bounds span the whole view, so the wedges also fill the area outside the outer
        // circle, out to the view's edge.
        bounds.set(0f, 0f, width.toFloat(), height.toFloat())
    }

    /**
     * progress is read as a percentage: 25 gives 90 degrees and 100 gives a full circle.
     * invalidate schedules a redraw with the new angle.
     */
    fun setProgress(progress: Int) {
        sweepAngle = (progress / 100f) * 360f
        invalidate()
    }

    companion object {
        private const val PROGRESS_COLOR = -307120
        private const val TRACK_COLOR = Color.WHITE
    }
}
