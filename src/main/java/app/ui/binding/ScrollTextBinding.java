/*
 * Binds the scroll_text layout, rooted in a WindowInsetsFrameLayout, to an app bar, toolbar,
 * image, ScrollView and text view. Both inflate overloads end in bind. bind resolves the five ids
 * in order and throws a NullPointerException naming the first one missing, so a returned instance
 * has all fields non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.melrerex.ui.base.WindowInsetsFrameLayout;

import com.melrerex.androidapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScrollTextBinding implements ViewBinding {
    public final AppBarLayout appBar;
    public final ImageView image;
    /**
     * A framework ScrollView; it must be that class or a subclass for the cast in bind to succeed.
     */
    public final ScrollView scroll;
    private final WindowInsetsFrameLayout rootView;
    public final TextView text;
    public final MaterialToolbar toolbar;

    private ScrollTextBinding(WindowInsetsFrameLayout rootView, AppBarLayout appBar, ImageView image, ScrollView scroll, TextView text, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.image = image;
        this.scroll = scroll;
        this.text = text;
        this.toolbar = toolbar;
    }

    @Override
    public WindowInsetsFrameLayout getRoot() {
        return this.rootView;
    }

    public static ScrollTextBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root gets no LayoutParams from its XML layout attributes and
        // is not attached.
        return inflate(inflater, null, false);
    }

    public static ScrollTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is done after inflation so that the view passed to bind is always the layout
        // root; parent must be non-null if attachToParent is true.
        View view = inflater.inflate(R.layout.scroll_text, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ScrollTextBinding bind(View rootView) {
        // Order: app_bar, image, scroll, text, toolbar. id is updated before each lookup, so a
        // missing scroll leaves id at R.id.scroll for the message.
        int id = R.id.app_bar;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
        if (appBarLayout != null) {
            id = R.id.image;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                id = R.id.scroll;
                ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
                if (scrollView != null) {
                    id = R.id.text;
                    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (textView != null) {
                        id = R.id.toolbar;
                        MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
                        if (materialToolbar != null) {
                            // Reached only after all five lookups succeed; the cast requires a
                            // WindowInsetsFrameLayout root.
                            return new ScrollTextBinding((WindowInsetsFrameLayout) rootView, appBarLayout, imageView, scrollView, textView, materialToolbar);
                        }
                    }
                }
            }
        }
        // getResourceName turns the integer id into its package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
