/*
 * Gives typed access to the FolderBarView of dashboard_fragment_favorites_list. inflate creates
 * the view tree and passes it to bind. bind makes one lookup and either returns a binding holding
 * the root and that view or throws a NullPointerException naming the missing id.
 */
package com.melrerex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

/**
 * Holds the views of dashboard_fragment_favorites_list. Every view is required: bind throws if one is absent.
 */
public final class DashboardFragmentFavoritesListBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final com.melrerex.ui.dashboard.favorites.FolderBarView folderBarView;

    /**
     * Private; bind is the only caller, and it calls only once folderBarView has been found.
     */
    private DashboardFragmentFavoritesListBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.melrerex.ui.dashboard.favorites.FolderBarView folderBarView) {
        this.rootView = rootView;
        this.folderBarView = folderBarView;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DashboardFragmentFavoritesListBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with no attach gives a detached root without container LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DashboardFragmentFavoritesListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so that the returned view is the layout root. addView then
        // attaches it to a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dashboard_fragment_favorites_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DashboardFragmentFavoritesListBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.folderBarView;
            // The found view must be a FolderBarView; a view with this id but another class throws
            // ClassCastException here.
            com.melrerex.ui.dashboard.favorites.FolderBarView folderBarView = ViewBindings.findChildViewById(rootView, id);
            if (folderBarView == null) {
                break missingId;
            }

            // The root cast runs after the lookup, so a root that is not a LinearLayout throws
            // ClassCastException only when the child exists.
            return new DashboardFragmentFavoritesListBinding((android.widget.LinearLayout) rootView, folderBarView);
        }
        // There is only one lookup, so this message always names folderBarView's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
