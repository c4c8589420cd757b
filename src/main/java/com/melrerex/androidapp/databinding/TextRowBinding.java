/*
 * Binds text_row, a RelativeLayout root with eleven required children: an app bar, a toolbar, a
 * text view, three plain section views and five action slots. For each action slot, bind finds the
 * slot's view and hands it to that slot's own binding class, so the result nests five child
 * bindings inside this one. A missing id throws with its resource name, while an exception from a
 * nested bind passes straight out.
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
 * Holds the views of text_row. Every view is required: bind throws if one is absent.
 */
public final class TextRowBinding implements ViewBinding {
    @NonNull
    private final android.widget.RelativeLayout rootView;

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;

    @NonNull
    public final android.view.View buttonsSection;

    /**
     * Holds the binding that TextRowFifthActionBinding.bind built for the view with id
     * fifthAction, not that view itself.
     */
    @NonNull
    public final TextRowFifthActionBinding fifthAction;

    @NonNull
    public final TextRowFirstActionBinding firstAction;

    @NonNull
    public final TextRowFourthActionBinding fourthAction;

    /**
     * Kept as a plain View with no binding of its own, unlike the five action slots.
     */
    @NonNull
    public final android.view.View includedItem;

    @NonNull
    public final android.view.View newCmaButtons;

    @NonNull
    public final TextRowSecondActionBinding secondAction;

    @NonNull
    public final android.widget.TextView textView;

    @NonNull
    public final TextRowThirdActionBinding thirdAction;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    /**
     * Private; receives views and nested bindings in the same order bind resolves them, all
     * already checked against null.
     */
    private TextRowBinding(@NonNull android.widget.RelativeLayout rootView, @NonNull com.google.android.material.appbar.AppBarLayout appBarLayout, @NonNull android.view.View buttonsSection, @NonNull TextRowFifthActionBinding fifthAction, @NonNull TextRowFirstActionBinding firstAction, @NonNull TextRowFourthActionBinding fourthAction, @NonNull android.view.View includedItem, @NonNull android.view.View newCmaButtons, @NonNull TextRowSecondActionBinding secondAction, @NonNull android.widget.TextView textView, @NonNull TextRowThirdActionBinding thirdAction, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar) {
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
    public android.widget.RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TextRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root gets no parent-derived
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps inflate returning the layout root rather than parent, and the root is
        // attached by addView when asked, which throws if parent is null.
        View root = inflater.inflate(R.layout.text_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextRowBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        // Lookups follow field order, so an absent firstAction is reported only after appBarLayout
        // and buttonsSection are found and fifthAction has been found and bound.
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
            View fifthActionView = ViewBindings.findChildViewById(rootView, id);
            if (fifthActionView == null) {
                break missingId;
            }
            // The null check above covers only the slot view; anything the nested bind throws is
            // not caught here and leaves this method instead of the missing-id exception, and
            // later ids are then never checked.
            TextRowFifthActionBinding fifthAction = TextRowFifthActionBinding.bind(fifthActionView);

            id = R.id.firstAction;
            View firstActionView = ViewBindings.findChildViewById(rootView, id);
            if (firstActionView == null) {
                break missingId;
            }
            // Same two-step pattern: locate the slot view by id, then bind it with its own class;
            // firstAction is bound after fifthAction because lookups follow field order.
            TextRowFirstActionBinding firstAction = TextRowFirstActionBinding.bind(firstActionView);

            id = R.id.fourthAction;
            View fourthActionView = ViewBindings.findChildViewById(rootView, id);
            if (fourthActionView == null) {
                break missingId;
            }
            TextRowFourthActionBinding fourthAction = TextRowFourthActionBinding.bind(fourthActionView);

            id = R.id.includedItem;
            android.view.View includedItem = ViewBindings.findChildViewById(rootView, id);
            if (includedItem == null) {
                break missingId;
            }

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
            // Bound only after fifthAction, firstAction and fourthAction have bound and
            // includedItem and newCmaButtons were found.
            TextRowSecondActionBinding secondAction = TextRowSecondActionBinding.bind(secondActionView);

            id = R.id.textView;
            android.widget.TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.thirdAction;
            View thirdActionView = ViewBindings.findChildViewById(rootView, id);
            if (thirdActionView == null) {
                break missingId;
            }
            // Last nested bind; only the toolbar lookup remains after it.
            TextRowThirdActionBinding thirdAction = TextRowThirdActionBinding.bind(thirdActionView);

            id = R.id.toolbar;
            com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout; any other root type throws
            // ClassCastException.
            return new TextRowBinding((android.widget.RelativeLayout) rootView, appBarLayout, buttonsSection, fifthAction, firstAction, fourthAction, includedItem, newCmaButtons, secondAction, textView, thirdAction, toolbar);
        }
        // id holds the last lookup that returned null, and getResourceName renders it as
        // package:id/name, e.g. ending in id/toolbar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
