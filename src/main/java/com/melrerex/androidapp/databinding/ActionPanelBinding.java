/*
 * Turns the action_panel layout into a typed holder. Either inflate overload builds the view tree
 * from R.layout.action_panel and hands its root to bind, which looks up actionButton, textOne and
 * textTwo in that order and wraps them with the root. bind can also be called directly on a tree
 * inflated elsewhere, and the holder keeps only the final references it is given once.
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
 * Holds the views of action_panel. Every view is required: bind throws if one is absent.
 */
public final class ActionPanelBinding implements ViewBinding {
    /**
     * Root of the layout; bind casts the given view to LinearLayout, so a tree with another root
     * type throws ClassCastException instead of producing a holder.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final com.google.android.material.button.MaterialButton actionButton;

    @NonNull
    public final android.widget.TextView textOne;

    @NonNull
    public final android.widget.TextView textTwo;

    private ActionPanelBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.google.android.material.button.MaterialButton actionButton, @NonNull android.widget.TextView textOne, @NonNull android.widget.TextView textTwo) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.textOne = textOne;
        this.textTwo = textTwo;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActionPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater builds no layout params for the root from its XML
        // attributes, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActionPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the root's layout attributes become params for it;
        // attaching is done by hand below, so attachToParent true with a null parent throws on
        // parent.addView.
        View root = inflater.inflate(R.layout.action_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActionPanelBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.actionButton;
            // The generic lookup result is cast to MaterialButton on assignment, so an id on a
            // view of another class throws ClassCastException here rather than being reported as
            // missing.
            com.google.android.material.button.MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.textOne;
            android.widget.TextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }

            id = R.id.textTwo;
            android.widget.TextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }

            return new ActionPanelBinding((android.widget.LinearLayout) rootView, actionButton, textOne, textTwo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
