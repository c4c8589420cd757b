/*
 * Binds the screen_toolbar layout, a LinearLayout root with an app bar, a fragment container and a
 * toolbar, and fails with a NullPointerException naming the first of those IDs not found. It looks
 * up the same three IDs as ToolbarFragmentBinding; the two differ only in root type and layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import org.jetbrains.annotations.NotNull;

import com.melrerex.androidapp.R;

public final class ScreenToolbarBinding implements ViewBinding {
    private final LinearLayout root;
    public final AppBarLayout appBar;
    public final FragmentContainerView fragmentContainer;
    public final MaterialToolbar toolbar;
    private ScreenToolbarBinding(LinearLayout root, AppBarLayout appBar, FragmentContainerView fragmentContainer, MaterialToolbar toolbar) {
        this.root = root;
        this.appBar = appBar;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }
    @NotNull
    public static ScreenToolbarBinding bind(@NotNull View view) {
        int id;
        // Each failed check jumps to the throw with id naming that view; e.g. with app_bar found
        // and fragment_container absent, the message names fragment_container and toolbar is not
        // searched.
        missing_block: {
            AppBarLayout appBar = ViewBindings.findChildViewById(view, id = R.id.app_bar);
            if (appBar == null) {
                break missing_block;
            }
            FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(view, id = R.id.fragment_container);
            if (fragmentContainer == null) {
                break missing_block;
            }
            MaterialToolbar toolbar = ViewBindings.findChildViewById(view, id = R.id.toolbar);
            if (toolbar == null) {
                break missing_block;
            }
            // A root of any class other than LinearLayout, including the WindowInsetsFrameLayout
            // that ToolbarFragmentBinding expects, throws ClassCastException here.
            return new ScreenToolbarBinding((LinearLayout) view, appBar, fragmentContainer, toolbar);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    @NotNull
    public static ScreenToolbarBinding inflate(@NotNull LayoutInflater layoutInflater) {
        return ScreenToolbarBinding.inflate(layoutInflater, null, false);
    }
    @NotNull
    public static ScreenToolbarBinding inflate(@NotNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        int layoutId = R.layout.screen_toolbar;
        // Attaching is done by hand below, so viewGroup must be non-null when attachToParent is
        // true.
        View view = layoutInflater.inflate(layoutId, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return ScreenToolbarBinding.bind(view);
    }
    @NotNull
    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}
