/*
 * Binds the list_screen layout: a WindowInsetsFrameLayout root holding an app bar, a toolbar, a
 * title text, an ErrorView, a ProgressBar and an EmptyViewRecyclerView, all required. The chain
 * runs inflate, then inflateAttached, then bind, and bind checks each of the six children in field
 * order. The error, progress and list views are all exposed together; this class sets no
 * visibility, so callers decide which one shows.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.melrerex.ui.base.WindowInsetsFrameLayout;
import com.melrerex.ui.view.EmptyViewRecyclerView;
import com.melrerex.ui.view.ErrorView;

import com.melrerex.androidapp.R;

public final class ListScreenBinding implements ViewBinding {
    @NonNull
    private final WindowInsetsFrameLayout root;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ErrorView errorView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final EmptyViewRecyclerView recyclerView;

    @NonNull
    public final MaterialToolbar toolbar;

    private ListScreenBinding(@NonNull WindowInsetsFrameLayout root, @NonNull AppBarLayout appBar, @NonNull TextView titleText, @NonNull ErrorView errorView, @NonNull ProgressBar progressBar, @NonNull EmptyViewRecyclerView recyclerView, @NonNull MaterialToolbar toolbar) {
        this.root = root;
        this.appBar = appBar;
        this.titleText = titleText;
        this.errorView = errorView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public WindowInsetsFrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ListScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so root layout attributes are not resolved against any
        // container here.
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static ListScreenBinding inflateAttached(@NonNull LayoutInflater inflater,
                                                    @Nullable android.view.ViewGroup parent,
                                                    boolean attachToParent) {
        // attachToRoot is always false, so the inflated root, not the parent, reaches bind;
        // attaching is a separate, explicit step below.
        View view = inflater.inflate(R.layout.list_screen, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ListScreenBinding bind(@NonNull View view) {
        int id;
        id = R.id.app_bar;
        AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(view, id);
        if (appBar == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.list_title;
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.error_view;
        // ErrorView is cast directly, so the view with error_view must be that class or a
        // subclass. A mismatch throws ClassCastException, not the missing-view error.
        ErrorView errorView = (ErrorView) ViewBindings.findChildViewById(view, id);
        if (errorView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.progress_bar;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.recycler_view;
        EmptyViewRecyclerView recyclerView = (EmptyViewRecyclerView) ViewBindings.findChildViewById(view, id);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.toolbar;
        MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, id);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // The root is cast to WindowInsetsFrameLayout. Arguments must follow the constructor's
        // parameter order, since the two layout types are distinct but the rest are matched only
        // by position.
        return new ListScreenBinding((WindowInsetsFrameLayout) view, appBar, titleText, errorView, progressBar, recyclerView, toolbar);
    }
}
