/*
 * Binds a layout whose root is a WindowInsetsFrameLayout holding an app bar, a toolbar and a
 * FragmentContainerView. bind checks app_bar, fragment_container and toolbar in that order. It
 * returns a populated instance or throws a NullPointerException naming the first missing ID.
 * inflate and inflateWith build R.layout.fragment_toolbar and leave the rest to bind.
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

import com.melrerex.androidapp.R;

public final class FragmentToolbarBinding3 implements ViewBinding {
    private FragmentToolbarBinding3(WindowInsetsFrameLayout root, AppBarLayout appBar,
                                    FragmentContainerView fragmentContainer, MaterialToolbar toolbar) {
        this.root = root;
        this.appBar = appBar;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }

    @Override
    public WindowInsetsFrameLayout getRoot() {
        return root;
    }

    /**
     * The root is cast to WindowInsetsFrameLayout, so bind must receive this layout's own root.
     * When a lookup returns null, the message names whichever of the three IDs was last assigned
     * to id.
     */
    public static FragmentToolbarBinding3 bind(View view) {
        int id = R.id.app_bar;
        AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(view, id);
        if (appBar != null) {
            id = R.id.fragment_container;
            FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(view, id);
            if (fragmentContainer != null) {
                id = R.id.toolbar;
                MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, id);
                if (toolbar != null) {
                    return new FragmentToolbarBinding3((WindowInsetsFrameLayout) view, appBar, fragmentContainer, toolbar);
                }
            }
        }
        String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    public static FragmentToolbarBinding3 inflate(LayoutInflater inflater) {
        return inflateWith(inflater, null, false);
    }

    /**
     * Inflating with parent but with attach set to false lets the inflater build the root's layout
     * params from parent. Adding the view is left to the explicit addView, and parent must be
     * non-null when attachToParent is true.
     */
    public static FragmentToolbarBinding3 inflateWith(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    private final WindowInsetsFrameLayout root;

    public final AppBarLayout appBar;

    public final FragmentContainerView fragmentContainer;

    public final MaterialToolbar toolbar;
}
