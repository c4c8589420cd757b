/*
 * Binds the live_events_fragment_list layout, a LinearLayout root holding an ErrorView, a
 * ProgressBar, a RecyclerView and a SwipeRefreshLayout. Both inflate overloads inflate the layout,
 * optionally attach it, then call bind. bind looks up the four views in a fixed order and builds
 * the binding only if every one is found; otherwise it throws naming the first missing ID. The
 * constructor only stores the views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

/**
 * Holds the views of live_events_fragment_list. Every view is required: bind throws if one is absent.
 */
public final class LiveEventsFragmentListBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final com.melrerex.ui.view.ErrorView errorView;

    @NonNull
    public final android.widget.ProgressBar progressBar;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

    private LiveEventsFragmentListBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.melrerex.ui.view.ErrorView errorView, @NonNull android.widget.ProgressBar progressBar, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.errorView = errorView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveEventsFragmentListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveEventsFragmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false lets parent supply layout params; addView does the
        // attaching, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.live_events_fragment_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveEventsFragmentListBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        // Views are checked as errorView, progressBar, recyclerView, swipeRefresh. If progressBar
        // and swipeRefresh are both absent, the break happens at progressBar, so only that ID is
        // reported.
        missingId: {
            id = R.id.errorView;
            com.melrerex.ui.view.ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }

            id = R.id.progressBar;
            android.widget.ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            // findChildViewById is generic, so a view with one of these IDs but of another type
            // fails with ClassCastException at assignment rather than the missing-view message.
            androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.swipeRefresh;
            androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException, even when
            // all four children were found.
            return new LiveEventsFragmentListBinding((android.widget.LinearLayout) rootView, errorView, progressBar, recyclerView, swipeRefresh);
        }
        // getResourceName expands whichever ID broke out of the block into its package:type/entry
        // name, for example one ending in id/swipeRefresh.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
