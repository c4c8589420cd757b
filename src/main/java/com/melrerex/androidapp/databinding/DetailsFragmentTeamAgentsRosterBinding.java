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
 * Holds the views of details_fragment_team_agents_roster. Every view is required: bind throws if one is absent.
 */
public final class DetailsFragmentTeamAgentsRosterBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final DetailsFragmentTeamAgentsRosterRecyclerViewBinding recyclerView;

    @NonNull
    public final DetailsFragmentTeamAgentsRosterToolbarBinding toolbar;

    private DetailsFragmentTeamAgentsRosterBinding(@NonNull android.widget.LinearLayout rootView, @NonNull DetailsFragmentTeamAgentsRosterRecyclerViewBinding recyclerView, @NonNull DetailsFragmentTeamAgentsRosterToolbarBinding toolbar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailsFragmentTeamAgentsRosterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailsFragmentTeamAgentsRosterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.details_fragment_team_agents_roster, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailsFragmentTeamAgentsRosterBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.recyclerView;
            View recyclerViewView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewView == null) {
                break missingId;
            }
            DetailsFragmentTeamAgentsRosterRecyclerViewBinding recyclerView = DetailsFragmentTeamAgentsRosterRecyclerViewBinding.bind(recyclerViewView);

            id = R.id.toolbar;
            View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }
            DetailsFragmentTeamAgentsRosterToolbarBinding toolbar = DetailsFragmentTeamAgentsRosterToolbarBinding.bind(toolbarView);

            return new DetailsFragmentTeamAgentsRosterBinding((android.widget.LinearLayout) rootView, recyclerView, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
