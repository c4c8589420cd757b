package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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
 * Typed references to a toolbar, filter row and list. Every public field is non-null once bind
 * returns.
 */
public final class ListToolbarBinding implements ViewBinding {
    private final WindowInsetsFrameLayout rootView;

    public final AppBarLayout appBar;

    public final LinearLayout filterRow;

    public final RecyclerView itemList;

    public final MaterialToolbar toolbar;

    /**
     * Parameter order matches the lookup order in bind.
     */
    private ListToolbarBinding(
        final WindowInsetsFrameLayout rootView,
        final AppBarLayout appBar,
        final LinearLayout filterRow,
        final RecyclerView itemList,
        final MaterialToolbar toolbar
    ) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.filterRow = filterRow;
        this.itemList = itemList;
        this.toolbar = toolbar;
    }

    @Override
    public com.melrerex.ui.base.WindowInsetsFrameLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up appBar, filterRow, list and toolbar in that order, throwing on the first one
     * missing.
     */
    @NonNull
    public static ListToolbarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = AppResources.ResourceIds.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar != null) {
                id = AppResources.ResourceIds.filterRow;
                // The result is cast to LinearLayout on assignment. A view with this ID of another
                // type throws ClassCastException here instead of the missing-view error.
                LinearLayout filterRow = ViewBindings.findChildViewById(rootView, id);
                if (filterRow != null) {
                    id = AppResources.ResourceIds.list;
                    RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
                    if (itemList != null) {
                        id = AppResources.ResourceIds.toolbar;
                        MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                        if (toolbar != null) {
                            // Reached only when all four lookups succeeded. A root other than
                            // WindowInsetsFrameLayout fails here with ClassCastException.
                            return new ListToolbarBinding(
                                (WindowInsetsFrameLayout) rootView,
                                appBar,
                                filterRow,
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
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ListToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is called on it.
     */
    @NonNull
    public static ListToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(AppResources.ResourceIds2.listToolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
