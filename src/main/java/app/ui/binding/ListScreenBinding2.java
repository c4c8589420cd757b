/*
 * Binds the list_screen_2 layout, whose root is a WindowInsetsFrameLayout, to its app bar, error
 * view, progress bar, list and toolbar. Both inflate overloads inflate the layout detached and
 * delegate to bind. bind checks the five children in a fixed order and throws on the first missing
 * one; only when all are present does it cast the root and construct the binding. Instances
 * therefore always hold all five children.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.melrerex.ui.base.WindowInsetsFrameLayout;
import com.melrerex.ui.view.EmptyViewRecyclerView;
import com.melrerex.ui.view.ErrorView;

import com.melrerex.androidapp.R;

public final class ListScreenBinding2 implements ViewBinding {
    private final WindowInsetsFrameLayout rootView;
    public final AppBarLayout appBar;
    public final ErrorView errorView;
    public final ProgressBar progressBar;
    public final EmptyViewRecyclerView recyclerView;
    public final Toolbar toolbar;

    public static ListScreenBinding2 bind(View view) {
        // id is reassigned before each lookup. If, say, the progress bar is missing, id stays
        // R.id.progressBar and later children are never checked.
        int id = R.id.appBar;
        AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(view, id);
        if (appBar != null) {
            id = R.id.errorView;
            ErrorView errorView = (ErrorView) ViewBindings.findChildViewById(view, id);
            if (errorView != null) {
                id = R.id.progressBar;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                if (progressBar != null) {
                    id = R.id.recyclerView;
                    // The list is cast to the project's EmptyViewRecyclerView type, so a plain
                    // RecyclerView under this id throws ClassCastException.
                    EmptyViewRecyclerView recyclerView = (EmptyViewRecyclerView) ViewBindings.findChildViewById(view, id);
                    if (recyclerView != null) {
                        id = R.id.toolbar;
                        // The toolbar must be the androidx appcompat Toolbar, not the framework
                        // android.widget.Toolbar, for this cast to succeed.
                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
                        if (toolbar != null) {
                            return new ListScreenBinding2(
                                (WindowInsetsFrameLayout) view, appBar, errorView, progressBar, recyclerView, toolbar
                            );
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ListScreenBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListScreenBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // attachToRoot true requires a non-null parent; otherwise the parent only supplies layout
        // params.
        View rootView = inflater.inflate(R.layout.list_screen_2, parent, false);
        if (attachToRoot) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @Override
    public WindowInsetsFrameLayout getRoot() {
        return rootView;
    }

    private ListScreenBinding2(
        WindowInsetsFrameLayout rootView,
        AppBarLayout appBar,
        ErrorView errorView,
        ProgressBar progressBar,
        EmptyViewRecyclerView recyclerView,
        Toolbar toolbar
    ) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.errorView = errorView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
