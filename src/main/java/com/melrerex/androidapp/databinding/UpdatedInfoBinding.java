/*
 * Binds the three views of an updated_info layout (datesDivider plus two TextViews) to final
 * fields on a LinearLayout-rooted object. The inflate overloads inflate R.layout.updated_info and
 * call bind, which resolves each id and is the only caller of the private constructor. Nothing
 * here formats or sets dates; callers write the text after binding.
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
 * Holds the views of updated_info. Every view is required: bind throws if one is absent.
 */
public final class UpdatedInfoBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * Plain View, so it can be shown or hidden but offers nothing TextView-specific without a
     * cast.
     */
    @NonNull
    public final android.view.View datesDivider;

    @NonNull
    public final android.widget.TextView lastUpdatedDateText;

    @NonNull
    public final android.widget.TextView sourceLastUpdatedDateText;

    /**
     * The two TextView parameters share a type. Swapping lastUpdatedDateText and
     * sourceLastUpdatedDateText in bind's call would still compile but wire each field to the
     * other's view.
     */
    private UpdatedInfoBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.view.View datesDivider, @NonNull android.widget.TextView lastUpdatedDateText, @NonNull android.widget.TextView sourceLastUpdatedDateText) {
        this.rootView = rootView;
        this.datesDivider = datesDivider;
        this.lastUpdatedDateText = lastUpdatedDateText;
        this.sourceLastUpdatedDateText = sourceLastUpdatedDateText;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UpdatedInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UpdatedInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only gives layout params; addView does the attaching after inflation, so a
        // true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.updated_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UpdatedInfoBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.datesDivider;
            android.view.View datesDivider = ViewBindings.findChildViewById(rootView, id);
            if (datesDivider == null) {
                break missingId;
            }

            id = R.id.lastUpdatedDateText;
            android.widget.TextView lastUpdatedDateText = ViewBindings.findChildViewById(rootView, id);
            if (lastUpdatedDateText == null) {
                break missingId;
            }

            id = R.id.sourceLastUpdatedDateText;
            android.widget.TextView sourceLastUpdatedDateText = ViewBindings.findChildViewById(rootView, id);
            if (sourceLastUpdatedDateText == null) {
                break missingId;
            }

            return new UpdatedInfoBinding((android.widget.LinearLayout) rootView, datesDivider, lastUpdatedDateText, sourceLastUpdatedDateText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
