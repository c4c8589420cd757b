/*
 * Gives typed access to the four required children of the empty_state3 layout, rooted at a
 * FrameLayout: a message text, an ErrorView, a ProgressBar and an EmptyViewRecyclerView. inflate
 * builds the layout and passes the root to bind, which looks them up in that order and either
 * builds the holder or throws naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.ui.view.EmptyViewRecyclerView;
import com.melrerex.ui.view.ErrorView;

import com.melrerex.androidapp.R;

public final class EmptyStateBinding3 implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Holds the view with id message.
     */
    @NonNull
    public final TextView textView;

    @NonNull
    public final ErrorView errorView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final EmptyViewRecyclerView recyclerView;

    private EmptyStateBinding3(@NonNull FrameLayout rootView, @NonNull TextView textView,
                               @NonNull ErrorView errorView, @NonNull ProgressBar progressBar,
                               @NonNull EmptyViewRecyclerView recyclerView) {
        this.rootView = rootView;
        this.textView = textView;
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
    public static EmptyStateBinding3 inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the FrameLayout comes back detached
        // for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyStateBinding3 inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.empty_state3, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails here with NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyStateBinding3 bind(@NonNull View rootView) {
        // Each lookup sets id first, so a failed lookup reports the missing view's id.
        int id;
        missingId: {
            id = R.id.message;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.errorView;
            // Ids such as errorView, progressBar and recyclerView also appear in other layouts;
            // the search stays inside rootView, so only this layout's views match.
            ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            EmptyViewRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast requires a FrameLayout root; any other root class throws ClassCastException
            // after all four lookups have succeeded.
            return new EmptyStateBinding3((FrameLayout) rootView, textView, errorView, progressBar,
                    recyclerView);
        }
        // id is the one whose lookup broke out of the block; getResourceName turns it into the
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
