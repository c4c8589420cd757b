// Stand-in for com.nirhart.parallaxscroll.views.ParallaxListView (ParallaxScroll, served by no
// registry): a ListView whose parallaxed header scrolls slower than the list.
package com.nirhart.parallaxscroll.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

public class ParallaxListView extends ListView {
    private static final float PARALLAX_FACTOR = 1.9f;

    private View parallaxedHeader;

    public ParallaxListView(Context context) {
        this(context, null);
    }

    public ParallaxListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                translateHeader();
            }
        });
    }

    public void addParallaxedHeaderView(View v, Object data, boolean isSelectable) {
        addHeaderView(v, data, isSelectable);
        parallaxedHeader = v;
    }

    /** Moves the header down by part of what it has scrolled up, so it lags behind the list. */
    private void translateHeader() {
        if (parallaxedHeader == null || parallaxedHeader.getParent() != this) {
            return;
        }
        float scrolled = -parallaxedHeader.getTop();
        parallaxedHeader.setTranslationY(scrolled - scrolled / PARALLAX_FACTOR);
    }
}
