/*
 * Binds the web_view_screen layout to typed fields: an app bar, a linear progress indicator, a
 * toolbar and a WebView under a WindowInsetsFrameLayout root. inflate creates the layout and bind
 * looks up the four children in a fixed order, throwing for the first one missing, before the
 * private constructor stores them. The binding only holds references; no WebView or progress
 * settings are applied here.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.melrerex.ui.base.WindowInsetsFrameLayout;

import com.melrerex.androidapp.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WebViewScreenBinding implements ViewBinding {
    @NonNull
    private final WindowInsetsFrameLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    /**
     * Typed as LinearProgressIndicator, so the view with the progress ID must be that Material
     * component or a subclass of it.
     */
    @NonNull
    public final LinearProgressIndicator progress;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final WebView webView;

    private WebViewScreenBinding(@NonNull final WindowInsetsFrameLayout rootView,
            @NonNull final AppBarLayout appBar, @NonNull final LinearProgressIndicator progress,
            @NonNull final MaterialToolbar toolbar, @NonNull final WebView webView) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.progress = progress;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public WindowInsetsFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebViewScreenBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebViewScreenBinding inflate(@NonNull final LayoutInflater inflater,
                                               @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Unattached inflation returns the layout root for bind; parent must be non-null when
        // attachToParent is true, since addView is called on it.
        View root = inflater.inflate(R.layout.web_view_screen, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebViewScreenBinding bind(@NonNull final View rootView) {
        // id is reassigned before each lookup so the throw names the one that failed; with appBar,
        // progress and toolbar found but no webView, the message names the webView resource.
        int id;
        id = R.id.appBar;
        AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
        if (appBar != null) {
            id = R.id.progress;
            LinearProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
            if (progress != null) {
                id = R.id.toolbar;
                MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                if (toolbar != null) {
                    id = R.id.webView;
                    WebView webView = ViewBindings.findChildViewById(rootView, id);
                    if (webView != null) {
                        // The cast requires the root to be a WindowInsetsFrameLayout; another root
                        // type raises ClassCastException.
                        return new WebViewScreenBinding((WindowInsetsFrameLayout) rootView, appBar, progress, toolbar,
                                webView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
