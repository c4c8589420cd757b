/*
 * Binds the refresh_list_3 layout, a FrameLayout with a nested content section, a scroll view, an
 * error view, a progress bar, a list and a SwipeRefreshLayout. bind checks each child in order and
 * passes the content section's view on to ContentBinding2.bind. It builds the binding only after
 * all six children are found. inflate creates the layout and defers to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.ui.view.EmptyViewRecyclerView;
import com.melrerex.ui.view.ErrorView;

import com.melrerex.androidapp.R;

public final class RefreshListBinding3 implements ViewBinding {
    private final FrameLayout rootLayout;

    /**
     * A nested binding built from the child with ID emptyView, rather than a plain view reference.
     */
    public final ContentBinding2 contentSection;

    public final ErrorView errorView;

    public final ProgressBar progressBar;

    public final EmptyViewRecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    public final ScrollView scrollView;

    private RefreshListBinding3(FrameLayout rootView, ContentBinding2 contentSection,
            ScrollView scrollView, ErrorView errorView, ProgressBar progressBar,
            EmptyViewRecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        this.rootLayout = rootView;
        this.contentSection = contentSection;
        this.scrollView = scrollView;
        this.errorView = errorView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }

    /**
     * On the first null lookup the labeled break skips to the throw with viewId still set. For
     * example, a layout lacking scrollView reports scrollView's resource name and leaves errorView
     * and the rest unsearched. The root must be a FrameLayout for the final cast.
     */
    public static RefreshListBinding3 bind(View view) {
        int viewId = R.id.emptyView;
        missingId: {
        View contentSectionChild = ViewBindings.findChildViewById(view, viewId);
        if (contentSectionChild == null) {
            break missingId;
        }
        // Runs only once the emptyView child is known to exist, so ContentBinding2.bind gets a
        // non-null view. Anything it throws leaves this method before the later lookups run.
        ContentBinding2 contentSection = ContentBinding2.bind(contentSectionChild);
        viewId = R.id.scrollView;
        ScrollView scrollView = ViewBindings.findChildViewById(view, viewId);
        if (scrollView == null) {
            break missingId;
        }
        viewId = R.id.errorView;
        ErrorView errorView = ViewBindings.findChildViewById(view, viewId);
        if (errorView == null) {
            break missingId;
        }
        viewId = R.id.progressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(view, viewId);
        if (progressBar == null) {
            break missingId;
        }
        viewId = R.id.recyclerView;
        EmptyViewRecyclerView recyclerView = ViewBindings.findChildViewById(view, viewId);
        if (recyclerView == null) {
            break missingId;
        }
        viewId = R.id.refreshLayout;
        SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(view, viewId);
        if (refreshLayout == null) {
            break missingId;
        }
        return new RefreshListBinding3((FrameLayout) view, contentSection, scrollView, errorView, progressBar, recyclerView, refreshLayout);
        }
        String missingId3 = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId3));
    }

    public static RefreshListBinding3 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RefreshListBinding3 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent is passed only for layout parameters. addView attaches the view when
        // attachToParent is true and then needs a non-null parent.
        View view = inflater.inflate(R.layout.refresh_list_3, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
