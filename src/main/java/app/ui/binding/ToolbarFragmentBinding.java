/*
 * Binds the toolbar_fragment layout: the root must be a WindowInsetsFrameLayout, and bind requires
 * app_bar, fragment_container and toolbar beneath it, throwing a NullPointerException that names
 * the first one missing. The inflate overloads create the root detached, optionally add it to a
 * parent, and hand it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.melrerex.ui.base.WindowInsetsFrameLayout;

import org.jetbrains.annotations.NotNull;

import com.melrerex.androidapp.R;

public final class ToolbarFragmentBinding implements ViewBinding {
    /**
     * Kept as WindowInsetsFrameLayout so getRoot returns that class without a cast by the caller.
     */
    private final WindowInsetsFrameLayout root;
    public final AppBarLayout appBar;
    public final FragmentContainerView fragmentContainer;
    public final MaterialToolbar toolbar;
    private ToolbarFragmentBinding(WindowInsetsFrameLayout root, AppBarLayout appBar, FragmentContainerView fragmentContainer, MaterialToolbar toolbar) {
        this.root = root;
        this.appBar = appBar;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }
    @NotNull
    public static ToolbarFragmentBinding bind(@NotNull View view) {
        int id;
        // Checks run app_bar, fragment_container, toolbar, and a break carries id out of the
        // block; e.g. a missing toolbar, after both earlier views were found, yields a message
        // naming toolbar.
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
            // Throws ClassCastException if the layout's root is of some other class.
            return new ToolbarFragmentBinding((WindowInsetsFrameLayout) view, appBar, fragmentContainer, toolbar);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    @NotNull
    public static ToolbarFragmentBinding inflate(@NotNull LayoutInflater layoutInflater) {
        return ToolbarFragmentBinding.inflate(layoutInflater, null, false);
    }
    @NotNull
    public static ToolbarFragmentBinding inflate(@NotNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        int layoutId = R.layout.toolbar_fragment;
        View view = layoutInflater.inflate(layoutId, viewGroup, false);
        // attachToParent true requires a non-null viewGroup.
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return ToolbarFragmentBinding.bind(view);
    }
    @NotNull
    @Override
    public WindowInsetsFrameLayout getRoot() {
        return this.root;
    }
}
