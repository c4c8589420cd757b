/*
 * Wraps the swipe_refresh_list layout, whose root is a SwipeRefreshLayout containing a
 * LinearLayout and an EmptyViewRecyclerView. bind looks up the two children and throws, naming the
 * first missing ID, if either is absent. The swipeRefresh field is the root itself, so getRoot and
 * swipeRefresh return the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.ui.view.EmptyViewRecyclerView;

import com.melrerex.androidapp.R;

public final class SwipeRefreshListBinding implements ViewBinding {
    private final SwipeRefreshLayout rootView;
    public final LinearLayout emptyContainer;
    public final EmptyViewRecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;

    private SwipeRefreshListBinding(SwipeRefreshLayout rootView, LinearLayout emptyContainer, EmptyViewRecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.emptyContainer = emptyContainer;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    public static SwipeRefreshListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, then adds the root to parent only when attachToParent is true,
     * which requires a non-null parent.
     */
    public static SwipeRefreshListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.swipe_refresh_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SwipeRefreshListBinding bind(View rootView) {
        int id = R.id.emptyContainer;
        LinearLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
        if (emptyContainer != null) {
            id = R.id.recyclerView;
            EmptyViewRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                // No lookup is needed for swipeRefresh, since it is the root view cast. This step
                // cannot fail with the missing-view exception, only with a ClassCastException if
                // the root has another type.
                SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

                return new SwipeRefreshListBinding((SwipeRefreshLayout) rootView, emptyContainer, recyclerView, swipeRefresh);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
