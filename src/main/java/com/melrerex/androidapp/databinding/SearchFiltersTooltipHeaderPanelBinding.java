/*
 * Binds a layout whose LinearLayout root holds a RecyclerView and a NestedScrollView. It can be
 * used on its own through inflate. SearchFiltersTooltipBinding.bind also calls bind on its
 * headerPanel view, so any failure here surfaces while that outer binding is being built.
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
 * Holds the views of search_filters_tooltip_header_panel. Every view is required: bind throws if one is absent.
 */
public final class SearchFiltersTooltipHeaderPanelBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    private SearchFiltersTooltipHeaderPanelBinding(@NonNull android.widget.LinearLayout rootView, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull androidx.core.widget.NestedScrollView scrollView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchFiltersTooltipHeaderPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent, if any, only provides layout params during inflation. The panel is added to it
     * afterwards by addView, and only when attachToParent is true.
     */
    @NonNull
    public static SearchFiltersTooltipHeaderPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.search_filters_tooltip_header_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchFiltersTooltipHeaderPanelBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        // recyclerView is looked up before scrollView, so when both are absent the message names
        // only recyclerView.
        missingId: {
            id = R.id.recyclerView;
            androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.scrollView;
            androidx.core.widget.NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // Both children were found. The unchecked cast still requires the root to be a
            // LinearLayout, and the same requirement applies to the headerPanel view that
            // SearchFiltersTooltipBinding passes in.
            return new SearchFiltersTooltipHeaderPanelBinding((android.widget.LinearLayout) rootView, recyclerView, scrollView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
