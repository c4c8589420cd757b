// Stand-in for MPAndroidChart's BarChart (com.github.PhilJay:MPAndroidChart, served only from
// JitPack): a view that draws the bars of its data sets with x and y axis labels and value labels.
// It scrolls horizontally once zoomed in on x, and a tap on a bar shows the marker.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Draws only the bars, their value labels, the left y labels, the x labels and the marker. The
 * description, legend, right axis, grid lines and grid background, which the library draws by
 * default, never appear here. Pinch zoom, double-tap zoom, bar shadow, fitBars and the scale flags
 * are stored but change nothing, and no gesture zooms.
 */
public class BarChart extends View {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF content = new RectF();
    private final GestureDetector gestures;

    private BarData data;
    private IMarker marker;
    private Highlight highlight;
    private BarEntry highlightedEntry;
    private boolean drawGridBackground = true;
    private boolean drawBarShadow;
    private boolean pinchZoom;
    private boolean doubleTapToZoomEnabled = true;
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    private boolean fitBars;
    private float visibleXRangeMinimum;
    private float scaleX = 1f;
    /** The x value at the left edge of the visible range. */
    private float viewLeftX = Float.NaN;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (scaleX <= 1f || content.width() <= 0) {
                    return false;
                }
                getParent().requestDisallowInterceptTouchEvent(true);
                viewLeftX = clampLeft(viewLeftX + dx * visibleRange() / content.width());
                invalidate();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                selectBarAt(e.getX());
                return true;
            }
        });
    }

    public BarData getData() {
        return data;
    }

    public void setData(BarData data) {
        this.data = data;
        highlight = null;
        highlightedEntry = null;
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public IMarker getMarker() {
        return marker;
    }

    public void setMarker(IMarker marker) {
        this.marker = marker;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public boolean isDoubleTapToZoomEnabled() {
        return doubleTapToZoomEnabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoomEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleXEnabled = enabled;
        scaleYEnabled = enabled;
    }

    public boolean isScaleYEnabled() {
        return scaleYEnabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        scaleYEnabled = enabled;
    }

    public void setFitBars(boolean enabled) {
        fitBars = enabled;
        invalidate();
    }

    /** The x range never gets narrower than this, however far it is zoomed. */
    public void setVisibleXRangeMinimum(float minXRange) {
        visibleXRangeMinimum = minXRange;
    }

    /** Multiplies the x zoom by scaleX; the y zoom stays, as y always shows its whole range. */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        float full = maxX() - minX();
        float maxScale = visibleXRangeMinimum > 0 && full > 0 ? full / visibleXRangeMinimum : Float.MAX_VALUE;
        this.scaleX = Math.max(1f, Math.min(this.scaleX * scaleX, Math.max(1f, maxScale)));
        viewLeftX = clampLeft(Float.isNaN(viewLeftX) ? minX() : viewLeftX);
        invalidate();
    }

    /** Scrolls so that xValue is the left edge of the visible range. */
    public void moveViewToX(float xValue) {
        viewLeftX = clampLeft(xValue);
        invalidate();
    }

    /** Moves each entry to its place in the group of bars at its index, as the library does. */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        // Returns silently when there is no data, while the library's BarChart.groupBars throws a
        // RuntimeException.
        if (data == null) {
            return;
        }
        int sets = data.getDataSets().size();
        float barWidth = data.getBarWidth();
        float groupWidth = sets * (barWidth + barSpace) + groupSpace;
        int maxCount = 0;
        for (BarDataSet set : data.getDataSets()) {
            maxCount = Math.max(maxCount, set.getEntryCount());
        }
        for (int i = 0; i < maxCount; i++) {
            float groupStart = fromX + i * groupWidth + groupSpace / 2f;
            for (int j = 0; j < sets; j++) {
                BarDataSet set = data.getDataSets().get(j);
                if (i < set.getEntryCount()) {
                    set.getEntries().get(i).setX(groupStart + barSpace / 2f + j * (barWidth + barSpace) + barWidth / 2f);
                }
            }
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    private float minX() {
        if (xAxis.hasAxisMinimum()) {
            return xAxis.getAxisMinimum();
        }
        float min = Float.MAX_VALUE;
        for (BarDataSet set : dataSets()) {
            for (BarEntry e : set.getEntries()) {
                min = Math.min(min, e.getX());
            }
        }
        return min == Float.MAX_VALUE ? 0f : min - barWidth() / 2f;
    }

    private float maxX() {
        if (xAxis.hasAxisMaximum()) {
            return xAxis.getAxisMaximum();
        }
        float max = -Float.MAX_VALUE;
        for (BarDataSet set : dataSets()) {
            for (BarEntry e : set.getEntries()) {
                max = Math.max(max, e.getX());
            }
        }
        return max == -Float.MAX_VALUE ? 1f : max + barWidth() / 2f;
    }

    private float minY() {
        if (axisLeft.hasAxisMinimum()) {
            return axisLeft.getAxisMinimum();
        }
        float min = 0f;
        for (BarDataSet set : dataSets()) {
            for (BarEntry e : set.getEntries()) {
                min = Math.min(min, e.getY());
            }
        }
        return min;
    }

    private float maxY() {
        if (axisLeft.hasAxisMaximum()) {
            return axisLeft.getAxisMaximum();
        }
        float max = 0f;
        for (BarDataSet set : dataSets()) {
            for (BarEntry e : set.getEntries()) {
                max = Math.max(max, e.getY());
            }
        }
        float range = max - minY();
        return max + (range == 0 ? 1f : range * axisLeft.getSpaceTop() / 100f);
    }

    private java.util.List<BarDataSet> dataSets() {
        return data != null ? data.getDataSets() : java.util.Collections.emptyList();
    }

    private float barWidth() {
        return data != null ? data.getBarWidth() : 0.85f;
    }

    private float visibleRange() {
        return (maxX() - minX()) / scaleX;
    }

    private float clampLeft(float left) {
        return Math.max(minX(), Math.min(left, maxX() - visibleRange()));
    }

    private float toPixelX(float x) {
        float left = Float.isNaN(viewLeftX) ? minX() : viewLeftX;
        return content.left + (x - left) / visibleRange() * content.width();
    }

    private float toPixelY(float y) {
        float min = minY();
        float max = maxY();
        return content.bottom - (y - min) / (max - min) * content.height();
    }

    private void selectBarAt(float px) {
        highlight = null;
        highlightedEntry = null;
        float barPx = barWidth() / visibleRange() * content.width();
        for (int j = 0; j < dataSets().size(); j++) {
            for (BarEntry e : dataSets().get(j).getEntries()) {
                if (Math.abs(toPixelX(e.getX()) - px) <= barPx / 2f) {
                    highlight = new Highlight(e.getX(), e.getY(), j);
                    highlightedEntry = e;
                }
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float textHeight = textPaint.getTextSize();
        float leftLabelWidth = 0f;
        if (axisLeft.isEnabled()) {
            for (int i = 0; i <= 4; i++) {
                leftLabelWidth = Math.max(leftLabelWidth, textPaint.measureText(yLabel(i)));
            }
            leftLabelWidth += textHeight / 2f;
        }
        float bottomLabels = xAxis.isEnabled() ? textHeight * 1.6f : 0f;
        content.set(getPaddingLeft() + leftLabelWidth, getPaddingTop() + textHeight,
                getWidth() - getPaddingRight() - textHeight / 2f, getHeight() - getPaddingBottom() - bottomLabels);
        if (content.width() <= 0 || content.height() <= 0 || data == null) {
            return;
        }
        if (Float.isNaN(viewLeftX)) {
            viewLeftX = minX();
        }
        if (axisLeft.isEnabled()) {
            textPaint.setColor(axisLeft.getTextColor());
            textPaint.setTextAlign(Paint.Align.RIGHT);
            // There are always five labels at quarter steps of the range, with no rounding, while
            // the library picks its own label count and rounds the interval.
            for (int i = 0; i <= 4; i++) {
                float y = minY() + (maxY() - minY()) * i / 4f;
                canvas.drawText(yLabel(i), content.left - textHeight / 4f, toPixelY(y) + textHeight / 3f, textPaint);
            }
        }
        canvas.save();
        canvas.clipRect(content.left, 0, content.right, getHeight());
        float barPx = barWidth() / visibleRange() * content.width();
        for (BarDataSet set : dataSets()) {
            barPaint.setColor(set.getColor());
            for (BarEntry e : set.getEntries()) {
                float cx = toPixelX(e.getX());
                float top = toPixelY(Math.max(e.getY(), minY()));
                canvas.drawRect(cx - barPx / 2f, top, cx + barPx / 2f, content.bottom, barPaint);
                String value = data.getValueFormatter().getFormattedValue(e.getY());
                // Skips values wider than one and a half bars, a check the library does not make.
                // The library limits value labels by the number of visible entries instead.
                if (textPaint.measureText(value) <= barPx * 1.5f) {
                    textPaint.setColor(data.getValueTextColor());
                    textPaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(value, cx, top - textHeight / 4f, textPaint);
                }
            }
        }
        if (xAxis.isEnabled()) {
            drawXLabels(canvas, textHeight);
        }
        canvas.restore();
        if (highlight != null && marker != null && highlightedEntry != null) {
            marker.refreshContent(highlightedEntry, highlight);
            marker.draw(canvas, toPixelX(highlight.getX()), toPixelY(highlight.getY()));
        }
    }

    private String yLabel(int step) {
        float y = minY() + (maxY() - minY()) * step / 4f;
        return axisLeft.getValueFormatter().getFormattedValue(y);
    }

    private void drawXLabels(Canvas canvas, float textHeight) {
        textPaint.setColor(xAxis.getTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The step starts at the granularity and doubles until labels sit 1.5 widest-label widths
        // apart. Example: with 40 px per unit and 90 px needed, the step goes from 1 to 2 to 4.
        // The library uses a label count and a rounded interval instead.
        float step = Math.max(xAxis.getGranularity(), 1e-3f);
        float labelWidth = textPaint.measureText(xAxis.getValueFormatter().getFormattedValue(maxX())) * 1.5f;
        while (step / visibleRange() * content.width() < labelWidth) {
            step *= 2f;
        }
        float shift = xAxis.isCenterAxisLabelsEnabled() ? step / 2f : 0f;
        float first = (float) Math.ceil(viewLeftX / step) * step;
        float baseline = content.bottom + textHeight * 1.3f;
        for (float x = first; x <= viewLeftX + visibleRange() + 1e-3f; x += step) {
            canvas.drawText(xAxis.getValueFormatter().getFormattedValue(x), toPixelX(x + shift), baseline, textPaint);
        }
    }
}
