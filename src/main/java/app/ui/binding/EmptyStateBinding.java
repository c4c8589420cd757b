/*
 * Binds the views of the empty_state layout, whose root is a FrameLayout holding a title text, an
 * ErrorView, a ProgressBar and an EmptyViewRecyclerView. The inflate overloads load the layout and
 * hand its root to bind, which is also the entry point for a view inflated elsewhere. bind
 * resolves the four children in order and constructs the binding only when each one is present;
 * otherwise missingView throws and names the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melrerex.ui.view.EmptyViewRecyclerView;
import com.melrerex.ui.view.ErrorView;

import com.melrerex.androidapp.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EmptyStateBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Filled from the view with id emptyTitle, so the layout must keep that id for bind to
     * succeed.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final ErrorView errorView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final EmptyViewRecyclerView recyclerView;

    private EmptyStateBinding(@NonNull final FrameLayout rootView, @NonNull final TextView titleText, @NonNull final ErrorView errorView, @NonNull final ProgressBar progressBar, @NonNull final EmptyViewRecyclerView recyclerView) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.errorView = errorView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyStateBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyStateBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The parent only supplies LayoutParams here; attaching is done by addView below, which
        // needs a non-null parent whenever attachToParent is true.
        final View root = inflater.inflate(R.layout.empty_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyStateBinding bind(@NonNull final View rootView) {
        // Lookups run emptyTitle, errorView, progressBar, recyclerView; changing this order
        // changes which id the exception reports when several are absent.
        final int titleTextId = R.id.emptyTitle;
        final TextView titleText = ViewBindings.findChildViewById(rootView, titleTextId);
        if (titleText != null) {
            final int errorViewId = R.id.errorView;
            final ErrorView errorView = ViewBindings.findChildViewById(rootView, errorViewId);
            if (errorView != null) {
                final int progressBarId = R.id.progressBar;
                final ProgressBar progressBar = ViewBindings.findChildViewById(rootView, progressBarId);
                if (progressBar != null) {
                    final int recyclerViewId = R.id.recyclerView;
                    final EmptyViewRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, recyclerViewId);
                    if (recyclerView != null) {
                        // The root must be a FrameLayout, or the cast throws ClassCastException.
                        return new EmptyStateBinding((FrameLayout) rootView, titleText, errorView, progressBar, recyclerView);
                    }
                    return missingView(rootView, recyclerViewId);
                }
                return missingView(rootView, progressBarId);
            }
            return missingView(rootView, errorViewId);
        }
        return missingView(rootView, titleTextId);
    }

    // Fails with the resource name of the first required view that is absent.
    private static EmptyStateBinding missingView(final View rootView, final int id) {
        // Throws NullPointerException whose message ends with the package:type/entry name of the
        // missing id; the declared return type lets bind write return before each call.
        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
