/*
 * Binds the info_card layout, a LinearLayout root with a divider and four text views. Unlike
 * bindings that check views in bind, this one does its lookups in the constructor; bind only casts
 * the root and calls it. The inflate overloads inflate the layout, optionally attach it, and then
 * go through bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

/**
 * Holds the views of info_card. Every view is required: bind throws if one is absent.
 */
public final class InfoCardBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.view.View topDivider;

    @NonNull
    public final android.widget.TextView subtitleText;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView secondaryText;

    @NonNull
    public final android.widget.TextView primaryText;

    /**
     * The lookups run in field order, topDivider, subtitleText, titleText, secondaryText and then
     * primaryText, and the first null stops construction, so no partly filled binding escapes.
     */
    private InfoCardBinding(@NonNull android.widget.LinearLayout rootView) {
        this.rootView = rootView;
        // Objects.requireNonNull throws NullPointerException with the fixed short name given here,
        // not a resource name; topDivider is typed as a plain View, so any view type with this ID
        // is accepted.
        this.topDivider = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.topDivider),
                "Missing required view with ID: topDivider");
        this.subtitleText = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.subtitleText),
                "Missing required view with ID: subtitleText");
        this.titleText = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.titleText),
                "Missing required view with ID: titleText");
        this.secondaryText = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.secondaryText),
                "Missing required view with ID: secondaryText");
        this.primaryText = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.primaryText),
                "Missing required view with ID: primaryText");
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InfoCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InfoCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false lets parent supply layout params; attaching happens
        // through addView, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.info_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InfoCardBinding bind(@NonNull View rootView) {
        // The cast runs before the constructor, so a root that is not a LinearLayout throws
        // ClassCastException before any child lookup happens.
        return new InfoCardBinding((android.widget.LinearLayout) rootView);
    }
}
