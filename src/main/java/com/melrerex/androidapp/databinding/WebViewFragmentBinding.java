/*
 * Inflates web_view_fragment and exposes its LinearLayout root with a ProgressBar, a
 * MaterialToolbar and a WebView. The inflate overloads inflate detached, optionally add the root
 * to parent, and call bind, which looks up progressBar, toolbar and webView in that order and
 * builds the holder only when all three exist.
 */
package com.melrerex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

/**
 * Holds the views of web_view_fragment. Every view is required: bind throws if one is absent.
 */
public final class WebViewFragmentBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.ProgressBar progressBar;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    @NonNull
    public final android.webkit.WebView webView;

    private WebViewFragmentBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ProgressBar progressBar, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar, @NonNull android.webkit.WebView webView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebViewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // The parentless form: no layout params from a container and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebViewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false here makes inflate return the layout's root rather than parent, which bind
        // expects; attachToParent true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.web_view_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebViewFragmentBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.progressBar;
            android.widget.ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.toolbar;
            com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.webView;
            // The WebView is looked up last, so a missing progressBar or toolbar is reported
            // before it is ever checked.
            android.webkit.WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // Casting the root only after the three lookups means a non-LinearLayout root fails
            // with ClassCastException, not with the missing-view message.
            return new WebViewFragmentBinding((android.widget.LinearLayout) rootView, progressBar, toolbar, webView);
        }
        // id still holds the last one tried, for example toolbar's when progressBar was found and
        // toolbar was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
