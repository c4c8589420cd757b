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

/**
 * Binding for a screen whose root is a WindowInsetsFrameLayout holding an app bar, a toolbar and a
 * fragment container, all required.
 */
public final class ToolbarScreenBinding2 implements ViewBinding {
    private final WindowInsetsFrameLayout rootView;

    public final AppBarLayout appBar;

    public final MaterialToolbar toolbar;

    public final FragmentContainerView fragmentContainer;

    /**
     * Parameter order is appBar, fragmentContainer, toolbar, matching the lookups in bind rather
     * than the field order.
     */
    private ToolbarScreenBinding2(WindowInsetsFrameLayout rootView,
                                  AppBarLayout appBar, FragmentContainerView fragmentContainer,
                                  MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }

    @Override
    public WindowInsetsFrameLayout getRoot() {
        return rootView;
    }

    public static ToolbarScreenBinding2 inflate(LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    public static ToolbarScreenBinding2 inflateWithParent(LayoutInflater inflater,
                                                          ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(app.resources2.ResourceIds2.toolbarScreen, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The toolbar is searched for from the root, not from appBar, so it is found wherever it sits
     * beneath the root. If several are missing, appBar is reported first.
     */
    public static ToolbarScreenBinding2 bind(View rootView) {
        int id = app.resources2.ResourceIds.appBar;
        AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
        if (appBar != null) {
            id = app.resources2.ResourceIds.fragmentContainer;
            FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer != null) {
                id = app.resources2.ResourceIds.toolbar;
                MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                if (toolbar != null) {
                    // Throws ClassCastException unless the root is a WindowInsetsFrameLayout.
                    return new ToolbarScreenBinding2((WindowInsetsFrameLayout) rootView, appBar,
                            fragmentContainer, toolbar);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
