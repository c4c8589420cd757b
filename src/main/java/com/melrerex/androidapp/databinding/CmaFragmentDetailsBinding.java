/*
 * Turns the cma_fragment_details layout, rooted at a LinearLayout, into typed references for its
 * app bar, its toolbar, a TextView, two plain Views and six included layouts. inflate builds the
 * tree and passes its root to bind, which finds each id below that root in alphabetical order of
 * field name. For each include, bind first finds the included root as a plain View and then builds
 * a nested binding from it: the five action bindings for the action fields, and
 * ImageTextRowBinding2 for includedItem. Success ends in one constructor call; the first absent id
 * ends in an exception naming it.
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
 * Holds the views of cma_fragment_details. Every view is required: bind throws if one is absent.
 */
public final class CmaFragmentDetailsBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;

    /**
     * buttonsSection and newCmaButtons are held as plain View, so only View methods are available
     * on them without a cast.
     */
    @NonNull
    public final android.view.View buttonsSection;

    /**
     * Each action field is a nested binding over an included layout whose root is a
     * MaterialButton. The button itself is reached through that binding's getRoot.
     */
    @NonNull
    public final CmaFragmentDetailsFifthActionBinding fifthAction;

    @NonNull
    public final CmaFragmentDetailsFirstActionBinding firstAction;

    @NonNull
    public final CmaFragmentDetailsFourthActionBinding fourthAction;

    /**
     * Created by calling ImageTextRowBinding2.bind on the view found under R.id.includedItem.
     */
    @NonNull
    public final app.ui.binding.ImageTextRowBinding2 includedItem;

    @NonNull
    public final android.view.View newCmaButtons;

    @NonNull
    public final CmaFragmentDetailsSecondActionBinding secondAction;

    @NonNull
    public final android.widget.TextView textView;

    @NonNull
    public final CmaFragmentDetailsThirdActionBinding thirdAction;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    /**
     * Private, so instances come only from bind, and only after every lookup there has returned
     * non-null.
     */
    private CmaFragmentDetailsBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.google.android.material.appbar.AppBarLayout appBarLayout, @NonNull android.view.View buttonsSection, @NonNull CmaFragmentDetailsFifthActionBinding fifthAction, @NonNull CmaFragmentDetailsFirstActionBinding firstAction, @NonNull CmaFragmentDetailsFourthActionBinding fourthAction, @NonNull app.ui.binding.ImageTextRowBinding2 includedItem, @NonNull android.view.View newCmaButtons, @NonNull CmaFragmentDetailsSecondActionBinding secondAction, @NonNull android.widget.TextView textView, @NonNull CmaFragmentDetailsThirdActionBinding thirdAction, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.buttonsSection = buttonsSection;
        this.fifthAction = fifthAction;
        this.firstAction = firstAction;
        this.fourthAction = fourthAction;
        this.includedItem = includedItem;
        this.newCmaButtons = newCmaButtons;
        this.secondAction = secondAction;
        this.textView = textView;
        this.thirdAction = thirdAction;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CmaFragmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent, so the root gets no layout params from a
        // parent and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CmaFragmentDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that the layout's root, not parent, comes back and is bound.
        // The manual addView then attaches it, and it fails if attachToParent is true while parent
        // is null.
        View root = inflater.inflate(R.layout.cma_fragment_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order written, so when several views are absent only the first is named.
     * For example, with both textView and toolbar absent, the break after the textView lookup
     * reports R.id.textView.
     */
    @NonNull
    public static CmaFragmentDetailsBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.appBarLayout;
            com.google.android.material.appbar.AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.buttonsSection;
            android.view.View buttonsSection = ViewBindings.findChildViewById(rootView, id);
            if (buttonsSection == null) {
                break missingId;
            }

            id = R.id.fifthAction;
            // The included root is found first as a plain View, and the null check comes before
            // the nested bind. That way an absent include is reported by id here, since the action
            // bindings' bind does no absence check of its own.
            View fifthActionView = ViewBindings.findChildViewById(rootView, id);
            if (fifthActionView == null) {
                break missingId;
            }
            // The found view must itself be a MaterialButton because the nested bind casts it;
            // otherwise a ClassCastException escapes from here instead of the missing-id
            // exception.
            CmaFragmentDetailsFifthActionBinding fifthAction = CmaFragmentDetailsFifthActionBinding.bind(fifthActionView);

            id = R.id.firstAction;
            View firstActionView = ViewBindings.findChildViewById(rootView, id);
            if (firstActionView == null) {
                break missingId;
            }
            CmaFragmentDetailsFirstActionBinding firstAction = CmaFragmentDetailsFirstActionBinding.bind(firstActionView);

            id = R.id.fourthAction;
            View fourthActionView = ViewBindings.findChildViewById(rootView, id);
            if (fourthActionView == null) {
                break missingId;
            }
            CmaFragmentDetailsFourthActionBinding fourthAction = CmaFragmentDetailsFourthActionBinding.bind(fourthActionView);

            id = R.id.includedItem;
            View includedItemView = ViewBindings.findChildViewById(rootView, id);
            if (includedItemView == null) {
                break missingId;
            }
            // This method catches nothing, so whatever ImageTextRowBinding2.bind throws propagates
            // unchanged.
            app.ui.binding.ImageTextRowBinding2 includedItem = app.ui.binding.ImageTextRowBinding2.bind(includedItemView);

            id = R.id.newCmaButtons;
            android.view.View newCmaButtons = ViewBindings.findChildViewById(rootView, id);
            if (newCmaButtons == null) {
                break missingId;
            }

            id = R.id.secondAction;
            View secondActionView = ViewBindings.findChildViewById(rootView, id);
            if (secondActionView == null) {
                break missingId;
            }
            CmaFragmentDetailsSecondActionBinding secondAction = CmaFragmentDetailsSecondActionBinding.bind(secondActionView);

            id = R.id.textView;
            // The generic result is cast to TextView on assignment, so a view with this id that is
            // not a TextView throws ClassCastException instead of reaching the null check.
            android.widget.TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.thirdAction;
            View thirdActionView = ViewBindings.findChildViewById(rootView, id);
            if (thirdActionView == null) {
                break missingId;
            }
            CmaFragmentDetailsThirdActionBinding thirdAction = CmaFragmentDetailsThirdActionBinding.bind(thirdActionView);

            id = R.id.toolbar;
            com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root cast runs last, after all eleven lookups. A root that is not a LinearLayout
            // throws ClassCastException.
            return new CmaFragmentDetailsBinding((android.widget.LinearLayout) rootView, appBarLayout, buttonsSection, fifthAction, firstAction, fourthAction, includedItem, newCmaButtons, secondAction, textView, thirdAction, toolbar);
        }
        // getResourceName expands the recorded id to package:type/entry form, for example a name
        // ending in id/thirdAction when that include is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
