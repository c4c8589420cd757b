/*
 * Gives typed access to five required children of the error_toolbar layout, whose root is a
 * WindowInsetsFrameLayout: an AppBarLayout, an ErrorView, a ProgressBar, an EmptyViewRecyclerView
 * and a MaterialToolbar. inflate creates the layout and forwards the root to bind, which looks the
 * children up in a fixed order and throws for the first one absent. The private constructor is
 * called only from bind once all five exist, so each field is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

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

public final class ErrorToolbarBinding implements ViewBinding {
    /**
     * Private, and returned by getRoot as WindowInsetsFrameLayout, so callers can use that
     * subclass without a cast.
     */
    @NonNull
    private final WindowInsetsFrameLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ErrorView errorView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final EmptyViewRecyclerView recyclerView;

    @NonNull
    public final MaterialToolbar toolbar;

    private ErrorToolbarBinding(@NonNull WindowInsetsFrameLayout rootView,
                                @NonNull AppBarLayout appBar, @NonNull ErrorView errorView,
                                @NonNull ProgressBar progressBar,
                                @NonNull EmptyViewRecyclerView recyclerView,
                                @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.errorView = errorView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public WindowInsetsFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ErrorToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is inflated detached and its layout_ attributes produce no layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ErrorToolbarBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false, so the call returns the new root rather than parent; attaching
        // happens only in the next step.
        View root = inflater.inflate(R.layout.error_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ErrorToolbarBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so a failed lookup reports the missing view's id.
        int id;
        missingId: {
            id = R.id.appBar;
            // The search covers all descendants of rootView, not only its direct children, so
            // nesting inside another child does not matter.
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.errorView;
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

            id = R.id.toolbar;
            // Looked up last; if an earlier child was absent, this lookup never runs and the
            // message names that earlier id instead.
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new ErrorToolbarBinding((WindowInsetsFrameLayout) rootView, appBar, errorView,
                    progressBar, recyclerView, toolbar);
        }
        // Reached only through a break; getResourceName yields the package:type/name form of the
        // failing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
