// Stand-in for SwipeMenuListView (com.baoyz.swipemenulistview, served by no registry): a ListView
// whose rows open a menu of actions. A swipe in the menu's direction across a row (or a long
// press) shows that row's actions beside it; choosing one calls the item click listener.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

/**
 * Shows a row's actions in a popup window over the row's edge, opened by a horizontal fling in the
 * set direction or by a long press, whereas the library reveals the menu inside the row as the row
 * is dragged. The creator fills a new menu each time one opens, and a click listener that returns
 * true keeps the popup open.
 */
public class SwipeMenuListView extends ListView {
    public static final int DIRECTION_LEFT = 1;
    public static final int DIRECTION_RIGHT = -1;

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private int direction = DIRECTION_LEFT;
    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener onMenuItemClickListener;
    private PopupWindow openMenu;
    private final GestureDetector gestures;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                if (e1 == null || Math.abs(vx) < Math.abs(vy)) {
                    return false;
                }
                boolean towardsLeft = e2.getX() < e1.getX();
                if (towardsLeft == (direction == DIRECTION_LEFT)) {
                    return openMenu(pointToPosition((int) e1.getX(), (int) e1.getY()));
                }
                return false;
            }
        });
        setOnItemLongClickListener((parent, view, position, id) -> openMenu(position));
    }

    public void setSwipeDirection(int direction) {
        this.direction = direction;
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.onMenuItemClickListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return gestures.onTouchEvent(ev) || super.onTouchEvent(ev);
    }

    private boolean openMenu(int position) {
        if (menuCreator == null || position == INVALID_POSITION) {
            return false;
        }
        View row = getChildAt(position - getFirstVisiblePosition());
        if (row == null) {
            return false;
        }
        SwipeMenu menu = new SwipeMenu(getContext());
        menuCreator.create(menu);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.HORIZONTAL);
        int width = 0;
        for (int i = 0; i < menu.getMenuItems().size(); i++) {
            SwipeMenuItem item = menu.getMenuItem(i);
            ImageView button = new ImageView(getContext());
            Drawable icon = item.getIcon();
            button.setImageDrawable(icon);
            button.setBackground(item.getBackground());
            button.setScaleType(ImageView.ScaleType.CENTER);
            final int index = i;
            button.setOnClickListener(v -> {
                boolean keepOpen = onMenuItemClickListener != null
                        && onMenuItemClickListener.onMenuItemClick(position, menu, index);
                if (!keepOpen && openMenu != null) {
                    openMenu.dismiss();
                }
            });
            layout.addView(button, new LinearLayout.LayoutParams(item.getWidth(), row.getHeight()));
            width += item.getWidth();
        }
        if (openMenu != null) {
            openMenu.dismiss();
        }
        openMenu = new PopupWindow(layout, width, row.getHeight(), true);
        openMenu.setOutsideTouchable(true);
        int[] location = new int[2];
        row.getLocationInWindow(location);
        int x = direction == DIRECTION_LEFT ? location[0] + row.getWidth() - width : location[0];
        openMenu.showAtLocation(this, Gravity.NO_GRAVITY, x, location[1]);
        return true;
    }
}
