/*
 * Binds login_fragment_realtor: thirteen direct views plus three included parts, badge, footer and
 * header, each wrapped in its own binding class. bind walks the ids in a fixed order. For an
 * included part it first finds the container view by id and then hands it to that part's bind,
 * which checks the part's own children. A missing view here or in an included part throws
 * NullPointerException, so callers get either a fully populated object or none.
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
 * Holds the views of login_fragment_realtor. Every view is required: bind throws if one is absent.
 */
public final class LoginFragmentRealtorBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final com.google.android.material.button.MaterialButton actionButton;

    @NonNull
    public final android.widget.ImageView associationLogo;

    /**
     * A nested binding rather than a view; the badge's own root is reached through
     * badge.getRoot().
     */
    @NonNull
    public final LoginFragmentRealtorBadgeBinding badge;

    @NonNull
    public final android.widget.TextView caption;

    @NonNull
    public final com.google.android.material.card.MaterialCardView cardView;

    @NonNull
    public final android.widget.LinearLayout contentLayout;

    @NonNull
    public final android.widget.TextView description;

    @NonNull
    public final com.melrerex.ui.view.ErrorView errorView;

    /**
     * Like badge and header, this is held as a binding of the included layout, so its views are
     * reached as footer.title, footer.divider and footer.description.
     */
    @NonNull
    public final LoginFragmentRealtorFooterBinding footer;

    @NonNull
    public final com.google.android.material.button.MaterialButton forgotPasswordButton;

    @NonNull
    public final LoginFragmentRealtorHeaderBinding header;

    @NonNull
    public final android.widget.EditText input;

    @NonNull
    public final android.widget.LinearLayout loginButtonLayout;

    @NonNull
    public final android.widget.ProgressBar progressBar;

    @NonNull
    public final android.widget.EditText secondaryInput;

    @NonNull
    public final android.widget.TextView title;

    private LoginFragmentRealtorBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.google.android.material.button.MaterialButton actionButton, @NonNull android.widget.ImageView associationLogo, @NonNull LoginFragmentRealtorBadgeBinding badge, @NonNull android.widget.TextView caption, @NonNull com.google.android.material.card.MaterialCardView cardView, @NonNull android.widget.LinearLayout contentLayout, @NonNull android.widget.TextView description, @NonNull com.melrerex.ui.view.ErrorView errorView, @NonNull LoginFragmentRealtorFooterBinding footer, @NonNull com.google.android.material.button.MaterialButton forgotPasswordButton, @NonNull LoginFragmentRealtorHeaderBinding header, @NonNull android.widget.EditText input, @NonNull android.widget.LinearLayout loginButtonLayout, @NonNull android.widget.ProgressBar progressBar, @NonNull android.widget.EditText secondaryInput, @NonNull android.widget.TextView title) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.associationLogo = associationLogo;
        this.badge = badge;
        this.caption = caption;
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.description = description;
        this.errorView = errorView;
        this.footer = footer;
        this.forgotPasswordButton = forgotPasswordButton;
        this.header = header;
        this.input = input;
        this.loginButtonLayout = loginButtonLayout;
        this.progressBar = progressBar;
        this.secondaryInput = secondaryInput;
        this.title = title;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        // This is the realtor layout's root. The included parts' roots come from badge.getRoot(),
        // footer.getRoot() and header.getRoot().
        return rootView;
    }

    @NonNull
    public static LoginFragmentRealtorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginFragmentRealtorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached, so root is this layout's LinearLayout, not parent. When
        // attachToParent is true, addView below needs a non-null parent.
        View root = inflater.inflate(R.layout.login_fragment_realtor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginFragmentRealtorBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            // The sixteen ids are checked in this fixed order, and the three included parts are
            // checked at their place in it. The first absent id in the sequence is the one the
            // exception names.
            id = R.id.actionButton;
            com.google.android.material.button.MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.associationLogo;
            android.widget.ImageView associationLogo = ViewBindings.findChildViewById(rootView, id);
            if (associationLogo == null) {
                break missingId;
            }

            id = R.id.badge;
            // For an included layout only the container is looked up here. A null result reports
            // id badge, the same as for any other view.
            View badgeView = ViewBindings.findChildViewById(rootView, id);
            if (badgeView == null) {
                break missingId;
            }
            // Delegates to the badge binding, which throws its own NullPointerException naming the
            // missing inner view, such as its title, before any later id here is checked. The
            // badge root must also be a LinearLayout for that bind's cast.
            LoginFragmentRealtorBadgeBinding badge = LoginFragmentRealtorBadgeBinding.bind(badgeView);

            id = R.id.caption;
            android.widget.TextView caption = ViewBindings.findChildViewById(rootView, id);
            if (caption == null) {
                break missingId;
            }

            id = R.id.cardView;
            com.google.android.material.card.MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            android.widget.LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // The ids description and title are also used inside the badge, footer and header
            // layouts. The nested bindings expose those views through their own fields, separate
            // from this one.
            id = R.id.description;
            android.widget.TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.errorView;
            com.melrerex.ui.view.ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }

            id = R.id.footer;
            View footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }
            // Footer and header share the view ids description, divider and title, yet they are
            // distinct binding classes bound from different containers.
            LoginFragmentRealtorFooterBinding footer = LoginFragmentRealtorFooterBinding.bind(footerView);

            id = R.id.forgotPasswordButton;
            com.google.android.material.button.MaterialButton forgotPasswordButton = ViewBindings.findChildViewById(rootView, id);
            if (forgotPasswordButton == null) {
                break missingId;
            }

            id = R.id.header;
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }
            LoginFragmentRealtorHeaderBinding header = LoginFragmentRealtorHeaderBinding.bind(headerView);

            id = R.id.input;
            android.widget.EditText input = ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }

            id = R.id.loginButtonLayout;
            android.widget.LinearLayout loginButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (loginButtonLayout == null) {
                break missingId;
            }

            id = R.id.progressBar;
            android.widget.ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.secondaryInput;
            android.widget.EditText secondaryInput = ViewBindings.findChildViewById(rootView, id);
            if (secondaryInput == null) {
                break missingId;
            }

            id = R.id.title;
            android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // All sixteen lookups succeeded and the nested bindings are already built, so the root
            // cast is the only step left that can fail.
            return new LoginFragmentRealtorBinding((android.widget.LinearLayout) rootView, actionButton, associationLogo, badge, caption, cardView, contentLayout, description, errorView, footer, forgotPasswordButton, header, input, loginButtonLayout, progressBar, secondaryInput, title);
        }
        // Reached after any null lookup in this method. A failure inside a nested bind never gets
        // here, because it throws from that bind directly.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
