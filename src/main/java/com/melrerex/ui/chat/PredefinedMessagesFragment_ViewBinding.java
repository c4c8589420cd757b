/*
 * Connects PredefinedMessagesFragment to its view. It sets the listView field, sends clicks on the
 * add button to onAddMessageFABClick, and reads the swipe icon width in pixels from resources.
 * unbind nulls the list view and removes the button's click listener; calling it twice throws.
 */
package com.melrerex.ui.chat;

import android.content.Context;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.melrerex.androidapp.R;

public class PredefinedMessagesFragment_ViewBinding implements Unbinder {
  private PredefinedMessagesFragment target;
  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View addMessageFAB;

  public PredefinedMessagesFragment_ViewBinding(final PredefinedMessagesFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", SwipeMenuListView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.addMessageFAB, "method 'onAddMessageFABClick'");
    addMessageFAB = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap opens the editor once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddMessageFABClick();
      }
    });
    Context context = source.getContext();
    // Converted to whole pixels, the unit SwipeMenuItem.setWidth takes.
    target.swipeIconWidth = context.getResources().getDimensionPixelSize(R.dimen.swipe_icon_width);
  }

  @Override
  public void unbind() {
    PredefinedMessagesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;

    addMessageFAB.setOnClickListener(null);
    addMessageFAB = null;
  }
}
