/*
 * Wraps one inflated LinearLayout panel and gives callers its title TextView and icon ImageView as
 * final fields, so no id lookups are needed elsewhere. Both inflate overloads finish in bind,
 * which finds each id under the root and either builds the binding or throws.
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
 * Holds the views of find_a_pro_fragment_tab_agents_third_panel. Every view is required: bind throws if one is absent.
 */
public final class FindAProFragmentTabAgentsThirdPanelBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView title;

    @NonNull
    public final android.widget.ImageView icon;

    /**
     * Private, so instances come only from bind, once every view has been found non-null.
     */
    private FindAProFragmentTabAgentsThirdPanelBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView title, @NonNull android.widget.ImageView icon) {
        this.rootView = rootView;
        this.title = title;
        this.icon = icon;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FindAProFragmentTabAgentsThirdPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FindAProFragmentTabAgentsThirdPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is false here and done by hand below, because LayoutInflater.inflate hands back
        // the parent rather than the new view when it attaches, and bind needs the new view.
        // parent still supplies layout params. attachToParent true with a null parent throws at
        // addView.
        View root = inflater.inflate(R.layout.find_a_pro_fragment_tab_agents_third_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FindAProFragmentTabAgentsThirdPanelBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.title;
            android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.icon;
            android.widget.ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // A root that isn't a LinearLayout makes this cast throw ClassCastException, even with
            // both children present.
            return new FindAProFragmentTabAgentsThirdPanelBinding((android.widget.LinearLayout) rootView, title, icon);
        }
        // Title is checked before icon, so when both are missing the message names title. A
        // missing icon alone yields a name ending in id/icon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
