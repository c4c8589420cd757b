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
 * Holds the views of leads_fragment_leads_view_pager. Every view is required: bind throws if one is absent.
 */
public final class LeadsFragmentLeadsViewPagerBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.view.View adapter;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView pagerRecyclerView;

    private LeadsFragmentLeadsViewPagerBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.view.View adapter, @NonNull androidx.recyclerview.widget.RecyclerView pagerRecyclerView) {
        this.rootView = rootView;
        this.adapter = adapter;
        this.pagerRecyclerView = pagerRecyclerView;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LeadsFragmentLeadsViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LeadsFragmentLeadsViewPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.leads_fragment_leads_view_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LeadsFragmentLeadsViewPagerBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.adapter;
            android.view.View adapter = ViewBindings.findChildViewById(rootView, id);
            if (adapter == null) {
                break missingId;
            }

            id = R.id.pagerRecyclerView;
            androidx.recyclerview.widget.RecyclerView pagerRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (pagerRecyclerView == null) {
                break missingId;
            }

            return new LeadsFragmentLeadsViewPagerBinding((android.widget.LinearLayout) rootView, adapter, pagerRecyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
