/*
 * Binds the refreshable_list layout, whose root is a SwipeRefreshLayout, to a scroll view, an
 * error view, a progress bar, a list and an included subtree bound through ItemSummaryBinding.
 * bind resolves emptyView first and hands it to ItemSummaryBinding.bind. It then checks
 * scrollView, errorView, progressBar and recyclerView in order, and the first missing ID is named
 * in a NullPointerException. rootLayout and swipeRefreshLayout end up as the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.ui.view.EmptyViewRecyclerView;
import com.melrerex.ui.view.ErrorView;

import com.melrerex.androidapp.R;

public final class RefreshableListBinding implements ViewBinding {
    private final SwipeRefreshLayout rootLayout;

    /**
     * A nested binding for the subtree found under the emptyView ID, not a view itself.
     */
    public final ItemSummaryBinding includeBinding;

    public final ScrollView scrollView;

    public final ErrorView errorView;

    public final ProgressBar progressBar;

    public final EmptyViewRecyclerView recyclerView;

    /**
     * The same object as getRoot(), also exposed as a public field.
     */
    public final SwipeRefreshLayout swipeRefreshLayout;

    private RefreshableListBinding(
            final SwipeRefreshLayout rootLayout,
            final ItemSummaryBinding includeBinding,
            final ScrollView scrollView,
            final ErrorView errorView,
            final ProgressBar progressBar,
            final EmptyViewRecyclerView recyclerView,
            final SwipeRefreshLayout swipeRefreshLayout
    ) {
        this.rootLayout = rootLayout;
        this.includeBinding = includeBinding;
        this.scrollView = scrollView;
        this.errorView = errorView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return rootLayout;
    }

    /**
     * Same as the three-argument form with no parent and no attaching.
     */
    public static RefreshableListBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RefreshableListBinding inflate(
            final LayoutInflater inflater,
            final ViewGroup parent,
            final boolean attachToParent
    ) {
        // parent only supplies layout params here; attaching is decided by the flag below.
        final View root = inflater.inflate(R.layout.refreshable_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return RefreshableListBinding.bind(root);
    }

    public static RefreshableListBinding bind(final View rootView) {
        int id = R.id.emptyView;
        // Only presence is checked here; the found view's type is left to ItemSummaryBinding.bind.
        final View includeBinding = ViewBindings.findChildViewById(rootView, id);
        if (includeBinding != null) {
            // The nested bind runs before the remaining lookups, so any exception it throws
            // propagates with scrollView and the views after it left unchecked.
            final ItemSummaryBinding binding = ItemSummaryBinding.bind(includeBinding);
            id = R.id.scrollView;
            final ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView != null) {
                id = R.id.errorView;
                final ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
                if (errorView != null) {
                    id = R.id.progressBar;
                    final ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                    if (progressBar != null) {
                        id = R.id.recyclerView;
                        final EmptyViewRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                        if (recyclerView != null) {
                            // The root is cast only once every lookup has succeeded, and the same
                            // view is passed as both rootLayout and swipeRefreshLayout.
                            final SwipeRefreshLayout layout = (SwipeRefreshLayout) rootView;
                            return new RefreshableListBinding(
                                    (SwipeRefreshLayout) rootView,
                                    binding,
                                    scrollView,
                                    errorView,
                                    progressBar,
                                    recyclerView,
                                    layout
                            );
                        }
                    }
                }
            }
        }
        // For example, with the included view present but no scrollView, id is R.id.scrollView and
        // that name is reported.
        final String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
