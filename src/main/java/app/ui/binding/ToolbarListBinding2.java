/*
 * Binds the toolbar_list_3 layout, a LinearLayout root, to an app bar with a toolbar, a search row
 * made of an icon and an input, a list, an action button, and text, error and progress views. bind
 * checks nine IDs in a fixed chain and stops at the first one that is missing, naming it in a
 * NullPointerException. A returned binding therefore has every field non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.melrerex.ui.view.EmptyViewRecyclerView;
import com.melrerex.ui.view.ErrorView;

import com.melrerex.androidapp.R;

public final class ToolbarListBinding2 implements ViewBinding {
    private final LinearLayout rootLayout;

    public final AppBarLayout appBar;

    /**
     * Found through the emptyView ID.
     */
    public final TextView titleView;

    public final ErrorView errorView;

    public final ProgressBar progressBar;

    /**
     * Found through the searchIcon ID.
     */
    public final ImageView imageView;

    public final EditText searchInput;

    public final EmptyViewRecyclerView recyclerView;

    public final MaterialButton actionButton;

    public final Toolbar toolbar;

    private ToolbarListBinding2(
            final LinearLayout rootLayout,
            final AppBarLayout appBar,
            final TextView titleView,
            final ErrorView errorView,
            final ProgressBar progressBar,
            final ImageView imageView,
            final EditText searchInput,
            final EmptyViewRecyclerView recyclerView,
            final MaterialButton actionButton,
            final Toolbar toolbar
    ) {
        this.rootLayout = rootLayout;
        this.appBar = appBar;
        this.titleView = titleView;
        this.errorView = errorView;
        this.progressBar = progressBar;
        this.imageView = imageView;
        this.searchInput = searchInput;
        this.recyclerView = recyclerView;
        this.actionButton = actionButton;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Same as the three-argument form with no parent and no attaching.
     */
    public static ToolbarListBinding2 inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ToolbarListBinding2 inflate(
            final LayoutInflater inflater,
            final ViewGroup parent,
            final boolean attachToParent
    ) {
        // parent only supplies layout params here; attaching is decided by the flag below.
        final View root = inflater.inflate(R.layout.toolbar_list_3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ToolbarListBinding2.bind(root);
    }

    public static ToolbarListBinding2 bind(final View rootView) {
        // The chain runs appBar, emptyView, errorView, progressBar, searchIcon, searchInput,
        // recyclerView, actionButton and toolbar, in that order.
        int id = R.id.appBar;
        final AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
        if (appBar != null) {
            // The generic lookup casts to the declared type on assignment, so a non-TextView under
            // emptyView throws ClassCastException here and not a NullPointerException.
            id = R.id.emptyView;
            final TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView != null) {
                id = R.id.errorView;
                final ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
                if (errorView != null) {
                    id = R.id.progressBar;
                    final ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                    if (progressBar != null) {
                        id = R.id.searchIcon;
                        final ImageView imageView = ViewBindings.findChildViewById(rootView, id);
                        if (imageView != null) {
                            id = R.id.searchInput;
                            final EditText searchInput = ViewBindings.findChildViewById(rootView, id);
                            if (searchInput != null) {
                                id = R.id.recyclerView;
                                final EmptyViewRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                                if (recyclerView != null) {
                                    id = R.id.actionButton;
                                    final MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
                                    if (actionButton != null) {
                                        // The toolbar is the last link, so a missing toolbar is
                                        // reported only when the other eight views are all
                                        // present.
                                        id = R.id.toolbar;
                                        final Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                                        if (toolbar != null) {
                                            // The LinearLayout cast runs only after all nine
                                            // lookups succeed; another root type throws
                                            // ClassCastException.
                                            return new ToolbarListBinding2(
                                                    (LinearLayout) rootView,
                                                    appBar,
                                                    titleView,
                                                    errorView,
                                                    progressBar,
                                                    imageView,
                                                    searchInput,
                                                    recyclerView,
                                                    actionButton,
                                                    toolbar
                                            );
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id names the first missing view; for example, with searchInput absent the message names
        // searchInput, and recyclerView, actionButton and toolbar are never looked up.
        final String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
