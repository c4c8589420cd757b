/*
 * Binds fifteen required references from find_a_pro_fragment_tab_agents: twelve views plus three
 * nested bindings for panel layouts. Both inflate methods end in bind. bind walks the ids in
 * declaration order, and for each panel it finds the panel's root view and hands it to that
 * panel's own bind. A missing top-level id produces a NullPointerException naming it. A failure
 * inside a panel's bind propagates as thrown. Only when every step succeeds does the private
 * constructor receive all fifteen references.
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
 * Holds the views of find_a_pro_fragment_tab_agents. Every view is required: bind throws if one is absent.
 */
public final class FindAProFragmentTabAgentsBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView blogPostsLabel;

    @NonNull
    public final android.widget.LinearLayout blogPostsLayout;

    /**
     * A plain View whose only checked property is presence. It is distinct from
     * blogPostsSeeMoreButton, which must be a MaterialButton.
     */
    @NonNull
    public final android.view.View blogPostsSeeMore;

    @NonNull
    public final com.google.android.material.button.MaterialButton blogPostsSeeMoreButton;

    /**
     * Must be a MaterialCardView or subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final com.google.android.material.card.MaterialCardView claimProfileCard;

    /**
     * Declared as plain View, like blogPostsSeeMore and locationSearch, so any view class with
     * this id satisfies bind.
     */
    @NonNull
    public final android.view.View findAgent;

    /**
     * A binding object, not a view. Its root is the view found under R.id.firstPanel, and its own
     * fields come from that panel's bind.
     */
    @NonNull
    public final FindAProFragmentTabAgentsFirstPanelBinding firstPanel;

    @NonNull
    public final android.view.View locationSearch;

    @NonNull
    public final android.widget.LinearLayout scrollViewLayout;

    /**
     * Built the same way as firstPanel, from the view under R.id.secondPanel.
     */
    @NonNull
    public final FindAProFragmentTabAgentsSecondPanelBinding secondPanel;

    @NonNull
    public final com.google.android.material.button.MaterialButton secondaryButton;

    @NonNull
    public final android.widget.TextView teamsLabel;

    @NonNull
    public final android.widget.LinearLayout teamsLayout;

    @NonNull
    public final com.google.android.material.button.MaterialButton teamsSeeMoreButton;

    /**
     * Built from the view under R.id.thirdPanel; it is the last reference bind creates.
     */
    @NonNull
    public final FindAProFragmentTabAgentsThirdPanelBinding thirdPanel;

    /**
     * Parameters are positional, and several share a type: three Views, three LinearLayouts, three
     * MaterialButtons and two TextViews. Swapping two of the same type compiles, but it binds
     * fields to the wrong views.
     */
    private FindAProFragmentTabAgentsBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView blogPostsLabel, @NonNull android.widget.LinearLayout blogPostsLayout, @NonNull android.view.View blogPostsSeeMore, @NonNull com.google.android.material.button.MaterialButton blogPostsSeeMoreButton, @NonNull com.google.android.material.card.MaterialCardView claimProfileCard, @NonNull android.view.View findAgent, @NonNull FindAProFragmentTabAgentsFirstPanelBinding firstPanel, @NonNull android.view.View locationSearch, @NonNull android.widget.LinearLayout scrollViewLayout, @NonNull FindAProFragmentTabAgentsSecondPanelBinding secondPanel, @NonNull com.google.android.material.button.MaterialButton secondaryButton, @NonNull android.widget.TextView teamsLabel, @NonNull android.widget.LinearLayout teamsLayout, @NonNull com.google.android.material.button.MaterialButton teamsSeeMoreButton, @NonNull FindAProFragmentTabAgentsThirdPanelBinding thirdPanel) {
        this.rootView = rootView;
        this.blogPostsLabel = blogPostsLabel;
        this.blogPostsLayout = blogPostsLayout;
        this.blogPostsSeeMore = blogPostsSeeMore;
        this.blogPostsSeeMoreButton = blogPostsSeeMoreButton;
        this.claimProfileCard = claimProfileCard;
        this.findAgent = findAgent;
        this.firstPanel = firstPanel;
        this.locationSearch = locationSearch;
        this.scrollViewLayout = scrollViewLayout;
        this.secondPanel = secondPanel;
        this.secondaryButton = secondaryButton;
        this.teamsLabel = teamsLabel;
        this.teamsLayout = teamsLayout;
        this.teamsSeeMoreButton = teamsSeeMoreButton;
        this.thirdPanel = thirdPanel;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        // Returns the LinearLayout root stored by bind. The panels have their own roots inside
        // this tree.
        return rootView;
    }

    @NonNull
    public static FindAProFragmentTabAgentsBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and no attachment leave the returned root detached, with its layout_
        // attributes unresolved.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FindAProFragmentTabAgentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps the inflater from returning the parent, so bind gets the layout root.
        // Attaching, if requested, follows.
        View root = inflater.inflate(R.layout.find_a_pro_fragment_tab_agents, parent, false);
        // A null parent with attachToParent true throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FindAProFragmentTabAgentsBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        // Fifteen lookups run in declaration order. Each break skips all later checks, and the
        // panel binds run in the middle of the sequence.
        missingId: {
            id = R.id.blogPostsLabel;
            android.widget.TextView blogPostsLabel = ViewBindings.findChildViewById(rootView, id);
            if (blogPostsLabel == null) {
                break missingId;
            }

            id = R.id.blogPostsLayout;
            android.widget.LinearLayout blogPostsLayout = ViewBindings.findChildViewById(rootView, id);
            if (blogPostsLayout == null) {
                break missingId;
            }

            id = R.id.blogPostsSeeMore;
            android.view.View blogPostsSeeMore = ViewBindings.findChildViewById(rootView, id);
            if (blogPostsSeeMore == null) {
                break missingId;
            }

            id = R.id.blogPostsSeeMoreButton;
            com.google.android.material.button.MaterialButton blogPostsSeeMoreButton = ViewBindings.findChildViewById(rootView, id);
            if (blogPostsSeeMoreButton == null) {
                break missingId;
            }

            id = R.id.claimProfileCard;
            com.google.android.material.card.MaterialCardView claimProfileCard = ViewBindings.findChildViewById(rootView, id);
            if (claimProfileCard == null) {
                break missingId;
            }

            id = R.id.findAgent;
            android.view.View findAgent = ViewBindings.findChildViewById(rootView, id);
            if (findAgent == null) {
                break missingId;
            }

            id = R.id.firstPanel;
            // Looked up as a plain View, since only its presence matters here; the panel's typed
            // children are handled by the panel binding.
            View firstPanelView = ViewBindings.findChildViewById(rootView, id);
            if (firstPanelView == null) {
                break missingId;
            }
            // Runs before locationSearch and the rest are checked. If this call throws, the
            // exception leaves bind unchanged, the message built at the end is never reached, and
            // later missing ids stay unreported.
            FindAProFragmentTabAgentsFirstPanelBinding firstPanel = FindAProFragmentTabAgentsFirstPanelBinding.bind(firstPanelView);

            id = R.id.locationSearch;
            android.view.View locationSearch = ViewBindings.findChildViewById(rootView, id);
            if (locationSearch == null) {
                break missingId;
            }

            id = R.id.scrollViewLayout;
            android.widget.LinearLayout scrollViewLayout = ViewBindings.findChildViewById(rootView, id);
            if (scrollViewLayout == null) {
                break missingId;
            }

            id = R.id.secondPanel;
            // Handled like firstPanel. A null view breaks out with id set to R.id.secondPanel,
            // before the panel's own bind is attempted.
            View secondPanelView = ViewBindings.findChildViewById(rootView, id);
            if (secondPanelView == null) {
                break missingId;
            }
            // Any exception from the panel's bind propagates out of this method as thrown.
            FindAProFragmentTabAgentsSecondPanelBinding secondPanel = FindAProFragmentTabAgentsSecondPanelBinding.bind(secondPanelView);

            id = R.id.secondaryButton;
            com.google.android.material.button.MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = R.id.teamsLabel;
            android.widget.TextView teamsLabel = ViewBindings.findChildViewById(rootView, id);
            if (teamsLabel == null) {
                break missingId;
            }

            id = R.id.teamsLayout;
            android.widget.LinearLayout teamsLayout = ViewBindings.findChildViewById(rootView, id);
            if (teamsLayout == null) {
                break missingId;
            }

            id = R.id.teamsSeeMoreButton;
            com.google.android.material.button.MaterialButton teamsSeeMoreButton = ViewBindings.findChildViewById(rootView, id);
            if (teamsSeeMoreButton == null) {
                break missingId;
            }

            id = R.id.thirdPanel;
            View thirdPanelView = ViewBindings.findChildViewById(rootView, id);
            // Reached only when the eleven earlier lookups and the first two panel binds have all
            // succeeded.
            if (thirdPanelView == null) {
                break missingId;
            }
            // Last step before construction. A failure here is reported by the panel class, not by
            // the message below.
            FindAProFragmentTabAgentsThirdPanelBinding thirdPanel = FindAProFragmentTabAgentsThirdPanelBinding.bind(thirdPanelView);

            // Arguments must line up with the constructor's parameter order, because same-typed
            // views are accepted in any position. The root cast also requires a LinearLayout.
            return new FindAProFragmentTabAgentsBinding((android.widget.LinearLayout) rootView, blogPostsLabel, blogPostsLayout, blogPostsSeeMore, blogPostsSeeMoreButton, claimProfileCard, findAgent, firstPanel, locationSearch, scrollViewLayout, secondPanel, secondaryButton, teamsLabel, teamsLayout, teamsSeeMoreButton, thirdPanel);
        }
        // Reached only by a break on a top-level lookup. For example, if claimProfileCard is
        // absent, the first four checks pass and the message names claimProfileCard, while none of
        // the panels has been bound yet.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
