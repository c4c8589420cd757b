/*
 * Binds a LinearLayout-rooted layout that holds an app bar, a toolbar and an
 * EmptyViewRecyclerView, and exposes each as a final field. bind looks up app_bar, recycler_view
 * and toolbar in that order and throws a NullPointerException naming the first one missing.
 * inflate and inflateWith build R.layout.empty_list_toolbar and pass the result to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.melrerex.ui.view.EmptyViewRecyclerView;

import com.melrerex.androidapp.R;

public final class EmptyListToolbarBinding implements ViewBinding {
    private EmptyListToolbarBinding(LinearLayout root, AppBarLayout appBar, EmptyViewRecyclerView recyclerView,
                                    MaterialToolbar toolbar) {
        this.root = root;
        this.appBar = appBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * id is overwritten before each lookup, so if recycler_view is missing the message names
     * recycler_view, not app_bar. The cast to EmptyViewRecyclerView requires that exact custom
     * class in the layout.
     */
    public static EmptyListToolbarBinding bind(View view) {
        int id = R.id.app_bar;
        AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(view, id);
        if (appBar != null) {
            id = R.id.recycler_view;
            EmptyViewRecyclerView recyclerView = (EmptyViewRecyclerView) ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                id = R.id.toolbar;
                MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, id);
                if (toolbar != null) {
                    return new EmptyListToolbarBinding((LinearLayout) view, appBar, recyclerView, toolbar);
                }
            }
        }
        String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    public static EmptyListToolbarBinding inflate(LayoutInflater inflater) {
        return inflateWith(inflater, null, false);
    }

    /**
     * Inflates detached and adds the view by hand, so bind always receives the new root. parent
     * must be non-null when attachToParent is true.
     */
    public static EmptyListToolbarBinding inflateWith(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.empty_list_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    private final LinearLayout root;

    public final AppBarLayout appBar;

    public final EmptyViewRecyclerView recyclerView;

    public final MaterialToolbar toolbar;
}
