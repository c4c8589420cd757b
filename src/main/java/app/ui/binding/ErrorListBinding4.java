/*
 * Binds a list screen laid out as a LinearLayout and keeps its app bar, toolbar, title, error
 * view, loading bar and EmptyViewRecyclerView as final fields. inflate and inflateAndAttach
 * inflate the layout without attaching it through the inflater, optionally add it to the parent,
 * and pass the root to bind. bind checks six ids in a fixed order and stops at the first one that
 * is absent. The binding only holds references and sets no state on the views.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.melrerex.ui.view.EmptyViewRecyclerView;
import com.melrerex.ui.view.ErrorView;

import com.melrerex.androidapp.R;

public final class ErrorListBinding4 implements ViewBinding {
    private final LinearLayout rootLayout;

    public final AppBarLayout appBar;
    public final ErrorView errorView;
    public final ProgressBar loadingBar;
    public final EmptyViewRecyclerView listView;
    public final TextView titleText;
    public final MaterialToolbar toolbar;

    private ErrorListBinding4(LinearLayout linearLayout, AppBarLayout appBarLayout, TextView textView, ErrorView errorView, ProgressBar progressBar, EmptyViewRecyclerView emptyViewRecyclerView, MaterialToolbar materialToolbar) {
        this.rootLayout = linearLayout;
        this.appBar = appBarLayout;
        this.titleText = textView;
        this.errorView = errorView;
        this.loadingBar = progressBar;
        this.listView = emptyViewRecyclerView;
        this.toolbar = materialToolbar;
    }

    public static ErrorListBinding4 bind(View view) {
        // Each lookup first stores its id in i, so the throw after the nested checks reports the
        // first id in this order that was not found. For example, if appBar and listTitle exist
        // but errorView does not, the message names errorView.
        int i = R.id.appBar;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, i);
        if (appBarLayout != null) {
            // The view found under listTitle is stored in titleText.
            i = R.id.listTitle;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.errorView;
                ErrorView errorView = (ErrorView) ViewBindings.findChildViewById(view, i);
                if (errorView != null) {
                    i = R.id.loadingBar;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, i);
                    if (progressBar != null) {
                        i = R.id.recyclerView;
                        EmptyViewRecyclerView emptyViewRecyclerView = (EmptyViewRecyclerView) ViewBindings.findChildViewById(view, i);
                        if (emptyViewRecyclerView != null) {
                            i = R.id.toolbar;
                            MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, i);
                            if (materialToolbar != null) {
                                // The root view itself must be a LinearLayout. Any other type
                                // makes this cast throw ClassCastException, even after all six
                                // children were found.
                                return new ErrorListBinding4((LinearLayout) view, appBarLayout, textView, errorView, progressBar, emptyViewRecyclerView, materialToolbar);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ErrorListBinding4 inflate(LayoutInflater layoutInflater) {
        return inflateAndAttach(layoutInflater, null, false);
    }

    public static ErrorListBinding4 inflateAndAttach(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the inflated root and not the
        // parent. When attachToParent is true, the view is added separately, and viewGroup must
        // then be non-null.
        View inflate = layoutInflater.inflate(R.layout.error_list_2, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootLayout;
    }
}
