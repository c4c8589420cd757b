package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.AppResources;

/**
 * Typed references to a search field above a list. Both fields are non-null once bind returns.
 */
public final class SearchListBinding4 implements ViewBinding {
    private final LinearLayout rootView;

    public final RecyclerView resultsList;

    public final SearchView searchView;

    /**
     * The two children have distinct types, so a swapped argument would not compile.
     */
    private SearchListBinding4(
        final LinearLayout rootView,
        final RecyclerView resultsList,
        final SearchView searchView
    ) {
        this.rootView = rootView;
        this.resultsList = resultsList;
        this.searchView = searchView;
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up the list first and the search view second, throwing on the first one missing.
     */
    @NonNull
    public static SearchListBinding4 bind(@NonNull View rootView) {
        int id;
        missingId: {
            // resultsList is bound from the ID named list, so a missing list is reported as
            // "list".
            id = AppResources.ResourceIds.list;
            RecyclerView resultsList = ViewBindings.findChildViewById(rootView, id);
            if (resultsList != null) {
                id = AppResources.ResourceIds.searchView;
                SearchView searchView = ViewBindings.findChildViewById(rootView, id);
                if (searchView != null) {
                    // Reached only when both lookups succeeded. A root that is not a LinearLayout
                    // fails here with ClassCastException.
                    return new SearchListBinding4(
                        (LinearLayout) rootView,
                        resultsList,
                        searchView
                    );
                }
                break missingId;
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SearchListBinding4 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true. Passing false to inflate keeps the
     * layout root as the view handed to bind.
     */
    @NonNull
    public static SearchListBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(AppResources.ResourceIds2.searchList, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
