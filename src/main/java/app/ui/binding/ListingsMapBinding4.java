/*
 * Binds the listings_map_3 layout, whose WindowInsetsFrameLayout root holds an app bar, a toolbar,
 * an error view, a listings bar, a progress bar and an EmptyViewRecyclerView. bind resolves the
 * six children in a fixed order and constructs the binding only when all are present; otherwise it
 * throws after the first absent one. The inflate overloads inflate the layout and route the result
 * through bind, and getRoot returns the root with its concrete type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.melrerex.ui.base.WindowInsetsFrameLayout;
import com.melrerex.ui.listings.listmap.ListingsBarView;
import com.melrerex.ui.view.EmptyViewRecyclerView;
import com.melrerex.ui.view.ErrorView;

import com.melrerex.androidapp.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListingsMapBinding4 implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns the narrower
     * WindowInsetsFrameLayout type instead of View.
     */
    private final WindowInsetsFrameLayout rootLayout;

    public final AppBarLayout appBar;

    public final ErrorView errorView;

    public final ListingsBarView listingsBar;

    public final ProgressBar progressBar;

    /**
     * bind casts the found view to EmptyViewRecyclerView, so a plain RecyclerView under
     * R.id.recyclerView would raise ClassCastException instead of the missing-view message.
     */
    public final EmptyViewRecyclerView recyclerView;

    public final MaterialToolbar toolbar;

    private ListingsMapBinding4(WindowInsetsFrameLayout rootLayout, AppBarLayout appBar, ErrorView errorView, ListingsBarView listingsBar, ProgressBar progressBar, EmptyViewRecyclerView recyclerView, MaterialToolbar toolbar) {
        this.rootLayout = rootLayout;
        this.appBar = appBar;
        this.errorView = errorView;
        this.listingsBar = listingsBar;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public static ListingsMapBinding4 bind(View view) {
        // Lookup order is appBar, errorView, listingsBar, progressBar, recyclerView, toolbar. Only
        // the first missing id is reported, so any later missing views go unreported until that
        // one is present.
        int id = R.id.appBar;
        AppBarLayout appBar = (AppBarLayout)ViewBindings.findChildViewById(view, id);
        if(appBar != null) {
            id = R.id.errorView;
            ErrorView errorView = (ErrorView)ViewBindings.findChildViewById(view, id);
            if(errorView != null) {
                id = R.id.listingsBar;
                ListingsBarView listingsBar = (ListingsBarView)ViewBindings.findChildViewById(view, id);
                if(listingsBar != null) {
                    id = R.id.progressBar;
                    ProgressBar progressBar = (ProgressBar)ViewBindings.findChildViewById(view, id);
                    if(progressBar != null) {
                        id = R.id.recyclerView;
                        EmptyViewRecyclerView recyclerView = (EmptyViewRecyclerView)ViewBindings.findChildViewById(view, id);
                        if(recyclerView != null) {
                            id = R.id.toolbar;
                            MaterialToolbar toolbar = (MaterialToolbar)ViewBindings.findChildViewById(view, id);
                            if(toolbar != null) {
                                // The root is cast only after all six lookups succeed. The toolbar
                                // and app bar are bound as independent fields, and the search
                                // reaches nested descendants, so one may sit inside the other.
                                return new ListingsMapBinding4(((WindowInsetsFrameLayout)view), appBar, errorView, listingsBar, progressBar, recyclerView, toolbar);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if everything but the progress
        // bar exists, the message names R.id.progressBar.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    public static ListingsMapBinding4 inflate(LayoutInflater inflater) {
        // Without a parent the inflated root gets no container layout params, so the caller must
        // supply them when it adds the root later.
        return ListingsMapBinding4.inflate(inflater, null, false);
    }

    public static ListingsMapBinding4 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // If attachToParent is true and parent is null, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.listings_map_3, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        return ListingsMapBinding4.bind(root);
    }

    @Override  // androidx.viewbinding.ViewBinding
    public WindowInsetsFrameLayout getRoot() {
        return this.rootLayout;
    }
}
