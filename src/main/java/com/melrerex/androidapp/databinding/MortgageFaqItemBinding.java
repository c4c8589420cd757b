/*
 * Binds the mortgage_faq_item layout to an ImageView and two TextView children, keeping the
 * LinearLayout root for getRoot. Both inflate variants inflate the layout detached, attach it only
 * on request, and pass the root to bind. bind finds imageView, mortgageFaqAnswer and subtitleText
 * in that order, throws at the first that is absent, and otherwise builds an instance with all
 * three set.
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
 * Holds the views of mortgage_faq_item. Every view is required: bind throws if one is absent.
 */
public final class MortgageFaqItemBinding implements ViewBinding {
    /**
     * Returned as-is by getRoot; it is the same view that was passed to bind.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.ImageView imageView;

    @NonNull
    public final android.widget.TextView mortgageFaqAnswer;

    @NonNull
    public final android.widget.TextView subtitleText;

    /**
     * Only bind reaches this, after every lookup has found its view.
     */
    private MortgageFaqItemBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView imageView, @NonNull android.widget.TextView mortgageFaqAnswer, @NonNull android.widget.TextView subtitleText) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.mortgageFaqAnswer = mortgageFaqAnswer;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, layout_ attributes on the layout's root element are not applied as
     * layout params until the root is added somewhere.
     */
    @NonNull
    public static MortgageFaqItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MortgageFaqItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed so the inflater can size the root's layout params, but the root is
        // not attached here.
        View root = inflater.inflate(R.layout.mortgage_faq_item, parent, false);
        // The caller must supply a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Holds no state between calls, so it is safe to call again on a row root that is being
     * reused, and each call returns a new binding.
     */
    @NonNull
    public static MortgageFaqItemBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.imageView;
            // A view with this id but a class other than ImageView makes this assignment throw
            // ClassCastException.
            android.widget.ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.mortgageFaqAnswer;
            android.widget.TextView mortgageFaqAnswer = ViewBindings.findChildViewById(rootView, id);
            if (mortgageFaqAnswer == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            android.widget.TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // The cast needs the layout's root element to be a LinearLayout and runs only after
            // all three lookups succeed.
            return new MortgageFaqItemBinding((android.widget.LinearLayout) rootView, imageView, mortgageFaqAnswer, subtitleText);
        }
        // The message names the first missing id in lookup order, so if both mortgageFaqAnswer and
        // subtitleText are absent, only mortgageFaqAnswer is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
