/*
 * Stand-in for play-services-maps' MapView: part of a plain stand-in for the Play services maps
 * renderer, which cannot run here (the real view hosts a renderer that Play services loads at run
 * time). A plain view of one solid colour per map type; it hands its GoogleMap to getMapAsync
 * callbacks on the main looper, and passes taps and drags on it to the map.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/** A view that shows a map. */
public class MapView extends FrameLayout {
    /** Land (normal, terrain), imagery (satellite, hybrid), none: by map type. */
    private static final int[] COLORS = {0xFFE0E0E0, 0xFFF2EFE9, 0xFF3E5A3C, 0xFFDDE5CF, 0xFF4A5E48};

    private final GoogleMap map = new GoogleMap(this);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private float downX;
    private float downY;
    private boolean dragging;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setClickable(true);
        setWillNotDraw(false);
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    /** The callback gets the map on the main looper, once it is shown. */
    public void getMapAsync(OnMapReadyCallback callback) {
        handler.post(() -> {
            callback.onMapReady(map);
            map.onShown();
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int type = map.getMapType();
        canvas.drawColor(COLORS[type >= 0 && type < COLORS.length ? type : 1]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isClickable() || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                if (!dragging && Math.hypot(dx, dy) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    break;
                }
                dragging = true;
                if (map.getUiSettings().gesturesEnabled) {
                    map.onDrag(dx, dy);
                }
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    map.onTap(event.getX(), event.getY());
                    performClick();
                }
                break;
            default:
                break;
        }
        return true;
    }
}
