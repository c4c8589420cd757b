/*
 * Binds the search_results_2 layout, whose root is a WindowInsetsFrameLayout holding ten required
 * children: a button, an error view, two RecyclerViews, a progress bar, a NestedScrollView, a
 * SwipeRefreshLayout and three TextViews. bind finds them one after another and builds the holder
 * only when every lookup succeeds; inflate creates the tree first. The fields are final and set
 * once in the constructor, so a binding always refers to the views of the tree it was bound to.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.melrerex.ui.base.WindowInsetsFrameLayout;
import com.melrerex.ui.view.ErrorView;

import com.melrerex.androidapp.R;

public final class SearchResultsBinding2 implements androidx.viewbinding.ViewBinding {
    /**
     * The root is kept as the concrete WindowInsetsFrameLayout type, so getRoot returns it without
     * a cast at the call site.
     */
    private final WindowInsetsFrameLayout rootView;

    public final MaterialButton button;

    public final ErrorView errorView;

    /**
     * recyclerView (R.id.recyclerView) and secondaryList (R.id.secondaryList) share the same type.
     * Swapping the two ids in the layout would still bind without error, just to the wrong lists.
     */
    public final RecyclerView recyclerView;

    public final TextView emptyText;

    public final RecyclerView secondaryList;

    public final ProgressBar progressBar;

    public final NestedScrollView scrollView;

    public final SwipeRefreshLayout refreshLayout;

    public final TextView titleText;

    public final TextView subtitleText;

    private SearchResultsBinding2(WindowInsetsFrameLayout windowInsetsFrameLayout, MaterialButton materialButton, ErrorView errorView, RecyclerView recyclerView, TextView textView, RecyclerView recyclerView2, ProgressBar progressBar, NestedScrollView nestedScrollView, SwipeRefreshLayout swipeRefreshLayout, TextView textView2, TextView textView3) {
        this.rootView = windowInsetsFrameLayout;
        this.button = materialButton;
        this.errorView = errorView;
        this.recyclerView = recyclerView;
        this.emptyText = textView;
        this.secondaryList = recyclerView2;
        this.progressBar = progressBar;
        this.scrollView = nestedScrollView;
        this.refreshLayout = swipeRefreshLayout;
        this.titleText = textView2;
        this.subtitleText = textView3;
    }

    /**
     * Lookups run in a fixed order, button first and subtitleText last, each guarded by a null
     * check, and id always holds the id of the lookup in progress. Example: a layout lacking only
     * progressBar passes the first five lookups (button, errorView, recyclerView, emptyText,
     * secondaryList) and leaves id at R.id.progressBar, so the exception names id/progressBar.
     */
    public static SearchResultsBinding2 bind(View view) {
        String resourceName;
        int id = R.id.button;
        MaterialButton button = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = R.id.errorView;
            ErrorView errorView = (ErrorView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (errorView != null) {
                id = R.id.recyclerView;
                RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (recyclerView != null) {
                    id = R.id.emptyText;
                    // Each cast checks the class of the found view. A view with the right id but a
                    // different type throws ClassCastException here, not the missing-view
                    // exception.
                    TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        id = R.id.secondaryList;
                        RecyclerView recyclerView2 = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                        if (recyclerView2 != null) {
                            id = R.id.progressBar;
                            ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                            if (progressBar != null) {
                                id = R.id.scrollView;
                                NestedScrollView nestedScrollView = (NestedScrollView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                if (nestedScrollView != null) {
                                    id = R.id.refreshLayout;
                                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                    if (swipeRefreshLayout != null) {
                                        id = R.id.titleText;
                                        TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                        if (textView2 != null) {
                                            id = R.id.subtitleText;
                                            TextView textView3 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                            if (textView3 != null) {
                                                // The root cast is the last check, so a layout with
                                                // all ten children but a different root class fails
                                                // only at this point.
                                                return new SearchResultsBinding2((WindowInsetsFrameLayout) view, button, errorView, recyclerView, textView, recyclerView2, progressBar, nestedScrollView, swipeRefreshLayout, textView2, textView3);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName expands the failing id into its full package:id/entry name for the
        // message.
        resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static SearchResultsBinding2 inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The layout is inflated with attachToRoot false, so viewGroup only provides layout
     * parameters. It is added afterwards only when z is true, and a null viewGroup then fails at
     * addView.
     */
    public static SearchResultsBinding2 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.search_results_2, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public WindowInsetsFrameLayout getRoot() {
        return this.rootView;
    }
}
