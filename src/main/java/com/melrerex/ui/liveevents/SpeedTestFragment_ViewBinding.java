/*
 * Assigns the speed test fragment's app bar, toolbar, next button and web view from the given root
 * view, and nulls all four in unbind. The fragment therefore holds no view references once the
 * binding is released. unbind can run only once; a repeat call throws.
 */
package com.melrerex.ui.liveevents;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.melrerex.androidapp.R;

public final class SpeedTestFragment_ViewBinding implements Unbinder {

    private SpeedTestFragment target;

    public SpeedTestFragment_ViewBinding(SpeedTestFragment target, View source) {
        this.target = target;

        // All four lookups are optional. A missing id leaves that field null instead of failing,
        // so the fragment must null-check whichever views its layout may omit.
        target.appBarLayout = Utils.findOptionalViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.nextButton = Utils.findOptionalViewAsType(source, R.id.next_button, "field 'nextButton'", TextView.class);
        target.webView = Utils.findOptionalViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        SpeedTestFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references lets the view tree, including the WebView, be garbage
        // collected after the fragment's view goes away.
        target.appBarLayout = null;
        target.toolbar = null;
        target.nextButton = null;
        target.webView = null;
    }
}
