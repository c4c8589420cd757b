/*
 * Wraps the speed_test layout: a LinearLayout root holding three required children, a
 * MaterialButton, a MaterialToolbar and a WebView. inflate builds the tree from the layout and
 * passes it to bind, which finds each child in turn and throws naming the first that is absent.
 * When all three are found, bind hands them to the private constructor. The binding only stores
 * references.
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
 * Holds the views of speed_test. Every view is required: bind throws if one is absent.
 */
public final class SpeedTestBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final com.google.android.material.button.MaterialButton nextButton;

    /**
     * Only held here; this class does not install it as an action bar or give it a menu.
     */
    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    /**
     * No settings, client or URL are applied here; whoever uses the binding configures and loads
     * the page.
     */
    @NonNull
    public final android.webkit.WebView webView;

    private SpeedTestBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.google.android.material.button.MaterialButton nextButton, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar, @NonNull android.webkit.WebView webView) {
        this.rootView = rootView;
        this.nextButton = nextButton;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SpeedTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching and adds the root to parent afterwards only if attachToParent is
     * true, so that case needs a non-null parent and leaves the root attached even if bind then
     * throws.
     */
    @NonNull
    public static SpeedTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.speed_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Example: if nextButton is found but toolbar is not, id holds the toolbar id when the block
     * is left, webView is never looked up, and the exception names toolbar. A root that is not a
     * ViewGroup fails on nextButton, since no child lookup can succeed.
     */
    @NonNull
    public static SpeedTestBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.nextButton;
            com.google.android.material.button.MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.toolbar;
            com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.webView;
            android.webkit.WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The cast runs after all three lookups, so a root that is not a LinearLayout fails
            // with a ClassCastException only once every child was found.
            return new SpeedTestBinding((android.widget.LinearLayout) rootView, nextButton, toolbar, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
