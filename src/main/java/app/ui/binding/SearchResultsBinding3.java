package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.melrerex.ui.base.WindowInsetsFrameLayout;

import app.resources2.AppResources;

/**
 * Typed references to the search results screen. Every public field is non-null once bind returns.
 */
public final class SearchResultsBinding3 implements ViewBinding {
    private final WindowInsetsFrameLayout rootView;

    public final AppBarLayout appBar;

    public final View divider;

    public final MaterialButton filterButton;

    public final View emptyView;

    public final SearchView searchView;

    public final RecyclerView resultsList;

    public final MaterialToolbar toolbar;

    /**
     * Order is appBar, filterButton, divider, resultsList, searchView, emptyView, toolbar, which
     * follows bind, not the field declarations. divider and emptyView are both View, so swapping
     * them would compile and cross-wire the two.
     */
    private SearchResultsBinding3(
        final WindowInsetsFrameLayout rootView,
        final AppBarLayout appBar,
        final MaterialButton filterButton,
        final View divider,
        final RecyclerView resultsList,
        final SearchView searchView,
        final View emptyView,
        final MaterialToolbar toolbar
    ) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.filterButton = filterButton;
        this.divider = divider;
        this.resultsList = resultsList;
        this.searchView = searchView;
        this.emptyView = emptyView;
        this.toolbar = toolbar;
    }

    @Override
    public com.melrerex.ui.base.WindowInsetsFrameLayout getRoot() {
        return rootView;
    }

    /**
     * Throws on the first missing child in constructor order. Only that one ID is reported, even
     * if later views are also absent.
     */
    @NonNull
    public static SearchResultsBinding3 bind(@NonNull View rootView) {
        // Reassigned before each lookup, so it names the failing view when the block is left.
        int id;
        missingId: {
            id = AppResources.ResourceIds.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar != null) {
                id = AppResources.ResourceIds.filterButton;
                MaterialButton filterButton = ViewBindings.findChildViewById(rootView, id);
                if (filterButton != null) {
                    id = AppResources.ResourceIds.divider;
                    View divider = ViewBindings.findChildViewById(rootView, id);
                    if (divider != null) {
                        // resultsList is found through the ID named list, so a missing results
                        // list is reported as "list".
                        id = AppResources.ResourceIds.list;
                        RecyclerView resultsList = ViewBindings.findChildViewById(rootView, id);
                        if (resultsList != null) {
                            id = AppResources.ResourceIds.searchView;
                            SearchView searchView = ViewBindings.findChildViewById(rootView, id);
                            if (searchView != null) {
                                id = AppResources.ResourceIds.emptyView;
                                View emptyView = ViewBindings.findChildViewById(rootView, id);
                                if (emptyView != null) {
                                    id = AppResources.ResourceIds.toolbar;
                                    MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                                    if (toolbar != null) {
                                        // Reached only after all seven lookups succeeded. A root
                                        // of another type fails here with ClassCastException.
                                        return new SearchResultsBinding3(
                                            (WindowInsetsFrameLayout) rootView,
                                            appBar,
                                            filterButton,
                                            divider,
                                            resultsList,
                                            searchView,
                                            emptyView,
                                            toolbar
                                        );
                                    }
                                    break missingId;
                                }
                                break missingId;
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SearchResultsBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true. Passing false to inflate keeps the
     * layout root as the view handed to bind.
     */
    @NonNull
    public static SearchResultsBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(AppResources.ResourceIds2.searchResults, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
