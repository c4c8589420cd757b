package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.melrerex.ui.base.WindowInsetsFrameLayout;

import app.resources2.AppResources;

/**
 * Binding for the toolbar screen. getRoot returns the WindowInsetsFrameLayout type, so callers get
 * that type without a cast.
 */
public final class ToolbarBinding implements ViewBinding {
    private final WindowInsetsFrameLayout root;

    public final ImageView imageView;
    public final MaterialToolbar toolbar;

    private ToolbarBinding(WindowInsetsFrameLayout root,
                           ImageView imageView,
                           MaterialToolbar toolbar) {
        this.root = root;
        this.imageView = imageView;
        this.toolbar = toolbar;
    }

    public static ToolbarBinding bind(View rootView) {
        // The image field is found under backgroundImage, so the layout must keep that ID on an
        // ImageView.
        ImageView imageView = ViewBindings.findChildViewById(rootView, AppResources.ResourceIds.backgroundImage);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(AppResources.ResourceIds.backgroundImage));
        }

        MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, AppResources.ResourceIds.toolbar);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(AppResources.ResourceIds.toolbar));
        }

        // If the inflated root is not a WindowInsetsFrameLayout, this cast throws a
        // ClassCastException, but only after both children were found.
        return new ToolbarBinding((WindowInsetsFrameLayout) rootView, imageView, toolbar);
    }

    public static ToolbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // bind always receives the inflated view, not parent, whatever attachToParent is.
        View v = inflater.inflate(AppResources.ResourceIds2.toolbarScreen, parent, false);
        if (attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }

    @Override
    public WindowInsetsFrameLayout getRoot() {
        return root;
    }
}
