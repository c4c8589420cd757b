/*
 * Binds the recycler_toolbar_2 layout, a RelativeLayout with an app bar, a toolbar, two texts, a
 * section layout, an error view, a RecyclerView and a SwipeRefreshLayout. bind resolves the
 * children in order and either returns a fully populated binding or throws with the resource name
 * of the first missing one. inflate only creates the view before calling bind. The root also
 * doubles as contentLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.melrerex.ui.view.ErrorView;

import com.melrerex.androidapp.R;

public final class RecyclerToolbarBinding3 implements ViewBinding {
    private final RelativeLayout rootLayout;

    public final AppBarLayout appBar;

    /**
     * Same RelativeLayout as the root, set by a cast in bind rather than by a lookup.
     */
    public final RelativeLayout contentLayout;

    public final ErrorView errorView;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    public final LinearLayout sectionLayout;

    public final MaterialToolbar toolbar;

    /**
     * Filled from the child with ID secondaryText, while titleText comes from labelText.
     */
    public final TextView subtitleText;

    public final TextView titleText;

    private RecyclerToolbarBinding3(RelativeLayout rootView, AppBarLayout appBar,
            TextView titleText, TextView subtitleText, LinearLayout sectionLayout,
            ErrorView errorView, RelativeLayout contentLayout, RecyclerView recyclerView,
            SwipeRefreshLayout refreshLayout, MaterialToolbar toolbar) {
        this.rootLayout = rootView;
        this.appBar = appBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.sectionLayout = sectionLayout;
        this.errorView = errorView;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * Eight children are looked up in order, and the root is cast to RelativeLayout between
     * errorView and listRecycler. A missing child breaks out with viewId holding its ID. For
     * example, without swipeRefresh the message names swipeRefresh and toolbar is never searched.
     */
    public static RecyclerToolbarBinding3 bind(View view) {
        int viewId = R.id.appBar;
        missingId: {
        AppBarLayout appBar = ViewBindings.findChildViewById(view, viewId);
        if (appBar == null) {
            break missingId;
        }
        viewId = R.id.labelText;
        TextView titleText = ViewBindings.findChildViewById(view, viewId);
        if (titleText == null) {
            break missingId;
        }
        viewId = R.id.secondaryText;
        TextView subtitleText = ViewBindings.findChildViewById(view, viewId);
        if (subtitleText == null) {
            break missingId;
        }
        viewId = R.id.sectionLayout;
        LinearLayout sectionLayout = ViewBindings.findChildViewById(view, viewId);
        if (sectionLayout == null) {
            break missingId;
        }
        viewId = R.id.errorView;
        ErrorView errorView = ViewBindings.findChildViewById(view, viewId);
        if (errorView == null) {
            break missingId;
        }
        // Takes the root itself, so a root of another layout type fails here with
        // ClassCastException after five lookups have already passed.
        RelativeLayout contentLayout = (RelativeLayout) view;
        // recyclerView and refreshLayout come from the IDs listRecycler and swipeRefresh, not from
        // IDs matching their field names.
        viewId = R.id.listRecycler;
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, viewId);
        if (recyclerView == null) {
            break missingId;
        }
        viewId = R.id.swipeRefresh;
        SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(view, viewId);
        if (refreshLayout == null) {
            break missingId;
        }
        viewId = R.id.toolbar;
        MaterialToolbar toolbar = ViewBindings.findChildViewById(view, viewId);
        if (toolbar == null) {
            break missingId;
        }
        return new RecyclerToolbarBinding3((RelativeLayout) view, appBar, titleText, subtitleText, sectionLayout, errorView, contentLayout, recyclerView, refreshLayout, toolbar);
        }
        String missingId3 = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId3));
    }

    public static RecyclerToolbarBinding3 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RecyclerToolbarBinding3 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false while still passing parent lets parent supply layout
        // parameters. addView attaches the view only on request and then needs a non-null parent.
        View view = inflater.inflate(R.layout.recycler_toolbar_2, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
