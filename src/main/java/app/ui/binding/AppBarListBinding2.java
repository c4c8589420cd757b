/*
 * Gives typed access to the views of the app_bar_list_2 layout. Either inflate overload creates
 * the layout detached and hands its root to bind. bind can also be called directly on an already
 * inflated root. It looks up five required child views in a fixed order and builds the instance
 * only when all of them are found. The root must be a WindowInsetsFrameLayout, and the list field
 * is filled from the recyclerView ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.melrerex.ui.base.WindowInsetsFrameLayout;

import com.melrerex.androidapp.R;

public final class AppBarListBinding2 implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, typed as WindowInsetsFrameLayout rather than
     * plain View.
     */
    private final WindowInsetsFrameLayout rootView;
    public final AppBarLayout appBar;
    public final ImageView icon;
    public final EditText searchInput;
    public final RecyclerView list;
    public final MaterialToolbar toolbar;

    private AppBarListBinding2(WindowInsetsFrameLayout rootView, AppBarLayout appBar, ImageView icon, EditText searchInput, RecyclerView list, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.icon = icon;
        this.searchInput = searchInput;
        this.list = list;
        this.toolbar = toolbar;
    }

    @Override
    public WindowInsetsFrameLayout getRoot() {
        return rootView;
    }

    public static AppBarListBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false, so the parent only supplies layout params, then adds the
     * view by hand. parent must be non-null whenever attachToParent is true, because addView is
     * called on it.
     */
    public static AppBarListBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.app_bar_list_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AppBarListBinding2 bind(View rootView) {
        // id always holds the ID being tried, so when a lookup returns null the exception below
        // names exactly that view. For example, if only the toolbar is missing, id is left at
        // R.id.toolbar.
        int id = R.id.appBar;
        AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
        if (appBar != null) {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon != null) {
                id = R.id.searchInput;
                EditText searchInput = ViewBindings.findChildViewById(rootView, id);
                if (searchInput != null) {
                    id = R.id.recyclerView;
                    RecyclerView list = ViewBindings.findChildViewById(rootView, id);
                    if (list != null) {
                        id = R.id.toolbar;
                        MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                        if (toolbar != null) {
                            return new AppBarListBinding2((WindowInsetsFrameLayout) rootView, appBar, icon, searchInput, list, toolbar);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
