/*
 * Binds the list_toolbar layout, whose root is a WindowInsetsFrameLayout, to typed fields for an
 * app bar, toolbar, progress bar, error view, recycler view and a text view. inflate creates the
 * view, and bind resolves the children in a fixed order, throwing with the resource name of the
 * first one missing. The root is exposed twice, through getRoot and through contentLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.melrerex.ui.base.WindowInsetsFrameLayout;
import com.melrerex.ui.view.EmptyViewRecyclerView;
import com.melrerex.ui.view.ErrorView;

import com.melrerex.androidapp.R;

public final class ListToolbarBinding2 implements ViewBinding {
    private final WindowInsetsFrameLayout rootLayout;

    public final AppBarLayout appBar;

    /**
     * Same object as the root, assigned from the view passed to bind rather than found by a
     * lookup.
     */
    public final WindowInsetsFrameLayout contentLayout;

    public final ErrorView errorView;

    public final ProgressBar progressBar;

    public final EmptyViewRecyclerView recyclerView;

    public final MaterialToolbar toolbar;

    /**
     * Holds the child with ID emptyView, not one with a title ID.
     */
    public final TextView titleText;

    private ListToolbarBinding2(WindowInsetsFrameLayout rootView, AppBarLayout appBar,
            TextView titleText, ErrorView errorView, WindowInsetsFrameLayout contentLayout,
            ProgressBar progressBar, EmptyViewRecyclerView recyclerView, MaterialToolbar toolbar) {
        this.rootLayout = rootView;
        this.appBar = appBar;
        this.titleText = titleText;
        this.errorView = errorView;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    public WindowInsetsFrameLayout getRoot() {
        return rootLayout;
    }

    /**
     * Runs six lookups in order. The root must be a WindowInsetsFrameLayout because it is cast
     * both for contentLayout and for the root. The first cast happens only after appBar, emptyView
     * and errorView are found, so a root of another type fails with ClassCastException there.
     */
    public static ListToolbarBinding2 bind(View view) {
        int viewId = R.id.appBar;
        missingId: {
        AppBarLayout appBar = ViewBindings.findChildViewById(view, viewId);
        if (appBar == null) {
            break missingId;
        }
        viewId = R.id.emptyView;
        TextView titleText = ViewBindings.findChildViewById(view, viewId);
        if (titleText == null) {
            break missingId;
        }
        viewId = R.id.errorView;
        ErrorView errorView = ViewBindings.findChildViewById(view, viewId);
        if (errorView == null) {
            break missingId;
        }
        // No null check is needed because this is the view passed in, not a child found by lookup.
        WindowInsetsFrameLayout contentLayout = (WindowInsetsFrameLayout) view;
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
        viewId = R.id.toolbar;
        MaterialToolbar toolbar = ViewBindings.findChildViewById(view, viewId);
        if (toolbar == null) {
            break missingId;
        }
        return new ListToolbarBinding2((WindowInsetsFrameLayout) view, appBar, titleText,
                errorView, contentLayout, progressBar, recyclerView, toolbar);
        }
        String missingId3 = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId3));
    }

    public static ListToolbarBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListToolbarBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent, when given, only supplies layout parameters here. The view joins it through
        // addView only if attachToParent is true, which then needs a non-null parent.
        View view = inflater.inflate(R.layout.list_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
