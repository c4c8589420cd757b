/*
 * Binds the list_screen layout, rooted in a WindowInsetsFrameLayout, to its app bar, toolbar,
 * error view, container, swipe-refresh layout and RecyclerView. inflate creates the tree and hands
 * it to bind. bind resolves six ids in sequence and fails fast with a NullPointerException that
 * names the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melrerex.androidapp.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.melrerex.ui.base.WindowInsetsFrameLayout;
import com.melrerex.ui.view.ErrorView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListScreenBinding8 implements ViewBinding {
    public final AppBarLayout appBar;
    public final FrameLayout container;
    public final ErrorView errorView;
    /**
     * Declared as a plain RecyclerView, so any RecyclerView subclass placed under the id list
     * still binds.
     */
    public final RecyclerView list;
    /**
     * bind only stores this reference and sets no listener on it.
     */
    public final SwipeRefreshLayout refresh;
    private final WindowInsetsFrameLayout rootView;
    public final MaterialToolbar toolbar;

    private ListScreenBinding8(WindowInsetsFrameLayout rootView, AppBarLayout appBar, ErrorView errorView, FrameLayout container, RecyclerView list, SwipeRefreshLayout refresh, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.errorView = errorView;
        this.container = container;
        this.list = list;
        this.refresh = refresh;
        this.toolbar = toolbar;
    }

    @Override
    public WindowInsetsFrameLayout getRoot() {
        return this.rootView;
    }

    public static ListScreenBinding8 inflate(LayoutInflater inflater) {
        // Inflates without a parent, so nothing is attached; the caller places getRoot() into a
        // hierarchy.
        return inflate(inflater, null, false);
    }

    public static ListScreenBinding8 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand after inflation, so inflate always returns the layout root,
        // which bind needs for its cast.
        View view = inflater.inflate(R.layout.list_screen, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ListScreenBinding8 bind(View rootView) {
        // Lookups go in the order app_bar, errorView, container, list, refresh, toolbar. If, say,
        // refresh is missing, id is already R.id.refresh when the null check fails, and the
        // exception reports it.
        int id = R.id.app_bar;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
        if (appBarLayout != null) {
            id = R.id.errorView;
            ErrorView errorView = (ErrorView) ViewBindings.findChildViewById(rootView, id);
            if (errorView != null) {
                id = R.id.container;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                if (frameLayout != null) {
                    id = R.id.list;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                    if (recyclerView != null) {
                        id = R.id.refresh;
                        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
                        if (swipeRefreshLayout != null) {
                            id = R.id.toolbar;
                            MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
                            if (materialToolbar != null) {
                                // The cast throws ClassCastException if the layout root is not a
                                // WindowInsetsFrameLayout.
                                return new ListScreenBinding8((WindowInsetsFrameLayout) rootView, appBarLayout, errorView, frameLayout, recyclerView, swipeRefreshLayout, materialToolbar);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
