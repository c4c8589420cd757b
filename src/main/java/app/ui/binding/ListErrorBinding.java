/*
 * Binds a LinearLayout screen that combines a toolbar, header and summary texts, a secondary text,
 * a list, an empty view, an error view and a progress bar. bind resolves all eight children in a
 * fixed chain and builds the binding only when every one is present; a missing child stops the
 * chain, and the exception names its id. Several fields are stored under names that differ from
 * the ids they come from, so the id-to-field mapping in bind is the place to check when editing
 * the layout. Both inflate paths send the list_error view through bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.melrerex.ui.view.EmptyViewRecyclerView;
import com.melrerex.ui.view.ErrorView;

import com.melrerex.androidapp.R;

public final class ListErrorBinding implements ViewBinding {
    private final LinearLayout root;

    public final ErrorView errorView;

    public final View emptyView;

    public final ProgressBar loadingBar;

    public final EmptyViewRecyclerView recyclerList;

    public final TextView footerText;

    public final MaterialToolbar toolbar;

    public final TextView subtitleText;

    public final TextView titleText;

    /**
     * Parameters follow the lookup order in bind rather than the field order. Several share the
     * TextView type, so a swapped argument would still compile and silently bind the wrong view.
     */
    private ListErrorBinding(LinearLayout root, View emptyView, TextView subtitleText, ErrorView errorView, ProgressBar loadingBar, EmptyViewRecyclerView recyclerList, TextView titleText, TextView footerText, MaterialToolbar toolbar) {
        this.root = root;
        this.emptyView = emptyView;
        this.subtitleText = subtitleText;
        this.errorView = errorView;
        this.loadingBar = loadingBar;
        this.recyclerList = recyclerList;
        this.titleText = titleText;
        this.footerText = footerText;
        this.toolbar = toolbar;
    }

    public static ListErrorBinding bind(View view) {
        int did = R.id.emptyView;
        View emptyView = (View) ViewBindings.findChildViewById(view, did);
        if (emptyView != null) {
            // R.id.secondaryText is stored as subtitleText. Likewise, below, progressBar becomes
            // loadingBar, headerText becomes titleText and summaryText becomes footerText.
            did = R.id.secondaryText;
            TextView subtitleText = ((TextView) ViewBindings.findChildViewById(view, did));
            if (subtitleText != null) {
                did = R.id.errorView;
                ErrorView errorView = ((ErrorView) ViewBindings.findChildViewById(view, did));
                if (errorView != null) {
                    did = R.id.progressBar;
                    ProgressBar loadingBar = ((ProgressBar) ViewBindings.findChildViewById(view, did));
                    if (loadingBar != null) {
                        did = R.id.recyclerList;
                        EmptyViewRecyclerView recyclerList = ((EmptyViewRecyclerView) ViewBindings.findChildViewById(view, did));
                        if (recyclerList != null) {
                            did = R.id.headerText;
                            TextView titleText = ((TextView) ViewBindings.findChildViewById(view, did));
                            if (titleText != null) {
                                did = R.id.summaryText;
                                TextView footerText = ((TextView) ViewBindings.findChildViewById(view, did));
                                if (footerText != null) {
                                    did = R.id.toolbar;
                                    MaterialToolbar toolbar = ((MaterialToolbar) ViewBindings.findChildViewById(view, did));
                                    if (toolbar != null)
                                        return new ListErrorBinding((LinearLayout) view, emptyView, subtitleText, errorView, loadingBar, recyclerList, titleText, footerText, toolbar);
                                }
                            }
                        }
                    }
                }
            }
        }
        // did holds the id of the failed lookup. For example, with emptyView, secondaryText and
        // errorView present but progressBar absent, the message names R.id.progressBar.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(did)));
    }

    public static ListErrorBinding inflate(LayoutInflater inflater) {
        return inflateInto(inflater, null, false);
    }

    public static ListErrorBinding inflateInto(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params; the view is added manually, so parent must be
        // non-null when attachToParent is true.
        View view = layoutInflater.inflate(R.layout.list_error, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}
