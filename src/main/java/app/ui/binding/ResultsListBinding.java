package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.melrerex.ui.base.WindowInsetsFrameLayout;

import app.resources2.AppResources;

/**
 * Typed references to a toolbar-and-list screen. All three child fields are non-null once bind
 * returns.
 */
public final class ResultsListBinding implements ViewBinding {
    private final WindowInsetsFrameLayout rootView;

    public final AppBarLayout appBar;

    public final RecyclerView itemList;

    public final MaterialToolbar toolbar;

    private ResultsListBinding(
        final WindowInsetsFrameLayout rootView,
        final AppBarLayout appBar,
        final RecyclerView itemList,
        final MaterialToolbar toolbar
    ) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.itemList = itemList;
        this.toolbar = toolbar;
    }

    @Override
    public com.melrerex.ui.base.WindowInsetsFrameLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up appBar, then list, then toolbar, and throws naming the first ID not found.
     */
    @NonNull
    public static ResultsListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = AppResources.ResourceIds.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar != null) {
                // itemList is bound from the ID named list, so errors name "list", not "itemList".
                id = AppResources.ResourceIds.list;
                RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
                if (itemList != null) {
                    id = AppResources.ResourceIds.toolbar;
                    MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                    if (toolbar != null) {
                        // Reached only when all lookups succeeded. A root other than
                        // WindowInsetsFrameLayout fails here with ClassCastException.
                        return new ResultsListBinding(
                            (WindowInsetsFrameLayout) rootView,
                            appBar,
                            itemList,
                            toolbar
                        );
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
    public static ResultsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true. Attaching via addView keeps bind
     * working on the layout root rather than the parent.
     */
    @NonNull
    public static ResultsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(AppResources.ResourceIds2.resultsList, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
