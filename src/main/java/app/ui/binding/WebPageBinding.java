/*
 * Connects the web_page layout: a WindowInsetsFrameLayout root holding an AppBarLayout, a title
 * TextView, an appcompat Toolbar and a WebView. inflate hands the detached root to bind. bind
 * checks app_bar, page_title, toolbar and web_view in that order, and builds the binding only when
 * all four are present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.melrerex.ui.base.WindowInsetsFrameLayout;

import com.melrerex.androidapp.R;

public final class WebPageBinding implements ViewBinding {
    public final AppBarLayout appBar;
    public final TextView titleLabel;
    public final Toolbar toolbar;
    public final WebView webView;
    private final WindowInsetsFrameLayout root;

    /**
     * The toolbar and webView parameters shadow the fields of the same names, so the this. prefix
     * is what makes those assignments reach the fields.
     */
    private WebPageBinding(WindowInsetsFrameLayout windowInsetsFrameLayout, AppBarLayout appBarLayout, TextView textView, Toolbar toolbar, WebView webView) {
        this.root = windowInsetsFrameLayout;
        this.appBar = appBarLayout;
        this.titleLabel = textView;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public WindowInsetsFrameLayout getRoot() {
        return this.root;
    }

    public static WebPageBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The page is inflated without attaching; viewGroup only lends layout parameters unless z is
     * true, in which case it must be non-null to receive the view.
     */
    public static WebPageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.web_page, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static WebPageBinding bind(View view) {
        int i = R.id.app_bar;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, i);
        if (appBarLayout != null) {
            i = R.id.page_title;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.toolbar;
                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, i);
                if (toolbar != null) {
                    i = R.id.web_view;
                    // A view with id web_view that is not a WebView fails this cast with
                    // ClassCastException.
                    WebView webView = (WebView) ViewBindings.findChildViewById(view, i);
                    if (webView != null) {
                        return new WebPageBinding((WindowInsetsFrameLayout) view, appBarLayout, textView, toolbar,
                                webView);
                    }
                }
            }
        }
        // The message names the first id not found. For example, a missing page_title leaves i at
        // R.id.page_title, and toolbar and web_view are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
