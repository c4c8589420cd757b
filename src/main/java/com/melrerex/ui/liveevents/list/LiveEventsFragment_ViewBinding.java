/*
 * Binds the live events screen's app bar, toolbar, tabs, pager and stream test button from a root
 * view, and clears them in unbind. Each lookup is optional, so an absent id leaves its field null
 * instead of throwing. unbind may be called once; a second call throws because target is already
 * null.
 */
package com.melrerex.ui.liveevents.list;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.melrerex.androidapp.R;

public final class LiveEventsFragment_ViewBinding implements Unbinder {

    private LiveEventsFragment target;

    public LiveEventsFragment_ViewBinding(LiveEventsFragment target, View source) {
        this.target = target;

        target.appBarLayout = Utils.findOptionalViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The tab layout id is taken from the com.instabug.all R class, not the app's own R. The
        // lookup finds the view only if that id equals the one the inflated layout assigns.
        target.tabLayout = Utils.findOptionalViewAsType(source, com.instabug.all.R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findOptionalViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager2.class);
        // Typed as TextView, so any TextView subclass placed under this id, such as a Button, also
        // binds.
        target.streamTestButton = Utils.findOptionalViewAsType(source, R.id.stream_test_button, "field 'streamTestButton'", TextView.class);
    }

    @Override
    public void unbind() {
        LiveEventsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field means the fragment keeps no reference to views from a destroyed
        // layout.
        target.appBarLayout = null;
        target.toolbar = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.streamTestButton = null;
    }
}
