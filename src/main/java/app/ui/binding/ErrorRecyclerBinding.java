/*
 * Binds the five child views of the error_recycler layout: app bar, toolbar, list, progress bar
 * and an ErrorView. The root is a WindowInsetsFrameLayout rather than a standard container.
 * inflate builds the tree and calls bind, which finds each child by id in a fixed order and throws
 * a NullPointerException naming the first one absent. Only a complete set produces an instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.melrerex.ui.base.WindowInsetsFrameLayout;
import com.melrerex.ui.view.ErrorView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melrerex.androidapp.R;

public final class ErrorRecyclerBinding implements ViewBinding {
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ErrorView errorView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Typed WindowInsetsFrameLayout because bind casts the root to it; getRoot returns it with
     * that type.
     */
    @NonNull
    private final WindowInsetsFrameLayout rootView;

    @NonNull
    public final MaterialToolbar toolbar;

    private ErrorRecyclerBinding(
        @NonNull WindowInsetsFrameLayout rootView,
        @NonNull AppBarLayout appBar,
        @NonNull ErrorView errorView,
        @NonNull ProgressBar progressBar,
        @NonNull RecyclerView recyclerView,
        @NonNull MaterialToolbar toolbar
    ) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.errorView = errorView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public WindowInsetsFrameLayout getRoot() {
        return rootView;
    }

    /**
     * id tracks the current lookup so the message names the view that broke the chain. Example: if
     * appBar, errorView, progressBar and recyclerView are found but toolbar is null, id equals
     * R.id.toolbar on exit. The four views already found are discarded.
     */
    @NonNull
    public static ErrorRecyclerBinding bind(@NonNull View rootView) {
        int id;
        // Leaves the block with the id of the first missing view
        do {
            id = R.id.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break;
            }
            id = R.id.errorView;
            ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break;
            }
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break;
            }
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break;
            }
            // Cast performed only after every lookup passes; a root of another class throws
            // ClassCastException here.
            return new ErrorRecyclerBinding(
                (WindowInsetsFrameLayout) rootView,
                appBar,
                errorView,
                progressBar,
                recyclerView,
                toolbar
            );
        } while (false);
        // The int id becomes a full resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Passes no parent, so the root has no container-made layout params until it is added
     * elsewhere.
     */
    @NonNull
    public static ErrorRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ErrorRecyclerBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // parent only informs layout params here; attaching is a separate step below.
        View root = inflater.inflate(R.layout.error_recycler, parent, false);
        // A true flag with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
