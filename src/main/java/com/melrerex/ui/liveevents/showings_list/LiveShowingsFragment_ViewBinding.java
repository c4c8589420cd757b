/*
 * Assigns an app bar, toolbar, tab strip, ViewPager2 pager and a text button from a layout to
 * LiveShowingsFragment fields, and clears them on unbind; each lookup returns null when its id is
 * absent.
 */
package com.melrerex.ui.liveevents.showings_list;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.melrerex.androidapp.R;

public final class LiveShowingsFragment_ViewBinding implements Unbinder {
  private LiveShowingsFragment target;

  public LiveShowingsFragment_ViewBinding(LiveShowingsFragment target, View source) {
    this.target = target;

    target.appBarLayout =
        Utils.findOptionalViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Unlike the other lookups, this id is read from com.instabug.all.R, so the view is matched by
    // whatever value that class holds for tab_layout.
    target.tabLayout =
        Utils.findOptionalViewAsType(source, com.instabug.all.R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findOptionalViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager2.class);
    target.streamTestButton =
        Utils.findOptionalViewAsType(source, R.id.stream_test_button, "field 'streamTestButton'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveShowingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind throws rather than running twice.
    this.target = null;

    target.appBarLayout = null;
    target.toolbar = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.streamTestButton = null;
  }
}
