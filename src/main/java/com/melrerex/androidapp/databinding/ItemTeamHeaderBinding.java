/*
 * Wraps the inflated item_team_header layout and exposes its seventeen named child views as typed
 * final fields. Both inflate methods inflate the layout and pass the root to bind. bind looks the
 * children up one by one in a fixed order, stops at the first ID it cannot find, and throws naming
 * that ID. Only a complete set of lookups reaches the private constructor. The result is an
 * immutable holder whose getRoot returns the same view that was bound.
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
 * Holds the views of item_team_header. Every view is required: bind throws if one is absent.
 */
public final class ItemTeamHeaderBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot with the LinearLayout type. That type is only
     * guaranteed by the cast at the end of bind, which throws if the layout root is something
     * else.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * Typed ImageView here, so the element with this ID in item_team_header must be an ImageView
     * or a subclass. The lookup in bind fails with ClassCastException otherwise.
     */
    @NonNull
    public final android.widget.ImageView background;

    @NonNull
    public final android.widget.TextView brokerAddress;

    @NonNull
    public final android.widget.ImageView brokerLogo;

    @NonNull
    public final android.widget.TextView brokerName;

    /**
     * Each MaterialButton field requires a Material Components button in the layout. A plain
     * Button carrying the same ID would fail the typed lookup with ClassCastException rather than
     * with the missing-view message.
     */
    @NonNull
    public final com.google.android.material.button.MaterialButton button;

    @NonNull
    public final com.google.android.material.button.MaterialButton callButton;

    @NonNull
    public final android.widget.TextView countLabel;

    @NonNull
    public final com.google.android.material.button.MaterialButton emailButton;

    @NonNull
    public final android.widget.TextView membersCountLabel;

    @NonNull
    public final android.widget.TextView nameLabel;

    @NonNull
    public final android.widget.TextView ratingLabel;

    /**
     * Typed LinearLayout, so callers can walk its children through the ViewGroup API. The layout
     * element with this ID must be a LinearLayout or a subclass.
     */
    @NonNull
    public final android.widget.LinearLayout ratingStars;

    @NonNull
    public final com.google.android.material.button.MaterialButton ratingsButton;

    @NonNull
    public final android.widget.TextView ratingsCountLabel;

    @NonNull
    public final android.widget.ImageView teamLogo;

    @NonNull
    public final android.widget.TextView teamName;

    @NonNull
    public final android.widget.TextView title;

    /**
     * Many parameters share the TextView or MaterialButton type, so the compiler cannot catch two
     * swapped arguments. The call at the end of bind must list the views in exactly this order, or
     * fields will silently point at the wrong views.
     */
    private ItemTeamHeaderBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView background, @NonNull android.widget.TextView brokerAddress, @NonNull android.widget.ImageView brokerLogo, @NonNull android.widget.TextView brokerName, @NonNull com.google.android.material.button.MaterialButton button, @NonNull com.google.android.material.button.MaterialButton callButton, @NonNull android.widget.TextView countLabel, @NonNull com.google.android.material.button.MaterialButton emailButton, @NonNull android.widget.TextView membersCountLabel, @NonNull android.widget.TextView nameLabel, @NonNull android.widget.TextView ratingLabel, @NonNull android.widget.LinearLayout ratingStars, @NonNull com.google.android.material.button.MaterialButton ratingsButton, @NonNull android.widget.TextView ratingsCountLabel, @NonNull android.widget.ImageView teamLogo, @NonNull android.widget.TextView teamName, @NonNull android.widget.TextView title) {
        this.rootView = rootView;
        this.background = background;
        this.brokerAddress = brokerAddress;
        this.brokerLogo = brokerLogo;
        this.brokerName = brokerName;
        this.button = button;
        this.callButton = callButton;
        this.countLabel = countLabel;
        this.emailButton = emailButton;
        this.membersCountLabel = membersCountLabel;
        this.nameLabel = nameLabel;
        this.ratingLabel = ratingLabel;
        this.ratingStars = ratingStars;
        this.ratingsButton = ratingsButton;
        this.ratingsCountLabel = ratingsCountLabel;
        this.teamLogo = teamLogo;
        this.teamName = teamName;
        this.title = title;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTeamHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no LayoutParams from its layout_ attributes, so the
        // code that later adds it to a container decides its size and placement.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTeamHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attach stays false here because inflate with attach true returns the parent instead of
        // the new root, and bind must receive the root. Attaching happens through addView instead.
        // Passing attachToParent true with a null parent throws NullPointerException on that call.
        View root = inflater.inflate(R.layout.item_team_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTeamHeaderBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            // The lookup order decides which ID the error names. For example, if both brokerName
            // and title are absent, brokerName is checked first, so the block breaks there, the
            // message names brokerName, and title is never looked up.
            id = R.id.background;
            // findChildViewById returns whatever type the assignment asks for. A wrong element
            // type with this ID therefore surfaces here as ClassCastException, not as a null.
            android.widget.ImageView background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.brokerAddress;
            android.widget.TextView brokerAddress = ViewBindings.findChildViewById(rootView, id);
            if (brokerAddress == null) {
                break missingId;
            }

            id = R.id.brokerLogo;
            android.widget.ImageView brokerLogo = ViewBindings.findChildViewById(rootView, id);
            if (brokerLogo == null) {
                break missingId;
            }

            id = R.id.brokerName;
            android.widget.TextView brokerName = ViewBindings.findChildViewById(rootView, id);
            if (brokerName == null) {
                break missingId;
            }

            id = R.id.button;
            // The lookup is typed MaterialButton, so this is where a non-Material element with the
            // button ID would fail, before any later IDs are checked.
            com.google.android.material.button.MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.callButton;
            com.google.android.material.button.MaterialButton callButton = ViewBindings.findChildViewById(rootView, id);
            if (callButton == null) {
                break missingId;
            }

            id = R.id.countLabel;
            android.widget.TextView countLabel = ViewBindings.findChildViewById(rootView, id);
            if (countLabel == null) {
                break missingId;
            }

            id = R.id.emailButton;
            com.google.android.material.button.MaterialButton emailButton = ViewBindings.findChildViewById(rootView, id);
            if (emailButton == null) {
                break missingId;
            }

            id = R.id.membersCountLabel;
            android.widget.TextView membersCountLabel = ViewBindings.findChildViewById(rootView, id);
            if (membersCountLabel == null) {
                break missingId;
            }

            id = R.id.nameLabel;
            android.widget.TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
            if (nameLabel == null) {
                break missingId;
            }

            id = R.id.ratingLabel;
            android.widget.TextView ratingLabel = ViewBindings.findChildViewById(rootView, id);
            if (ratingLabel == null) {
                break missingId;
            }

            id = R.id.ratingStars;
            // A missing ratingStars container stops the binding even though it holds other views,
            // so layouts sharing this binding must keep the container and its ID.
            android.widget.LinearLayout ratingStars = ViewBindings.findChildViewById(rootView, id);
            if (ratingStars == null) {
                break missingId;
            }

            id = R.id.ratingsButton;
            com.google.android.material.button.MaterialButton ratingsButton = ViewBindings.findChildViewById(rootView, id);
            if (ratingsButton == null) {
                break missingId;
            }

            id = R.id.ratingsCountLabel;
            android.widget.TextView ratingsCountLabel = ViewBindings.findChildViewById(rootView, id);
            if (ratingsCountLabel == null) {
                break missingId;
            }

            id = R.id.teamLogo;
            android.widget.ImageView teamLogo = ViewBindings.findChildViewById(rootView, id);
            if (teamLogo == null) {
                break missingId;
            }

            id = R.id.teamName;
            android.widget.TextView teamName = ViewBindings.findChildViewById(rootView, id);
            if (teamName == null) {
                break missingId;
            }

            id = R.id.title;
            android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast is the last check. A root that is not a LinearLayout throws
            // ClassCastException here, after all seventeen children were found.
            return new ItemTeamHeaderBinding((android.widget.LinearLayout) rootView, background, brokerAddress, brokerLogo, brokerName, button, callButton, countLabel, emailButton, membersCountLabel, nameLabel, ratingLabel, ratingStars, ratingsButton, ratingsCountLabel, teamLogo, teamName, title);
        }
        // getResourceName returns the full name in package:type/entry form. If title were the
        // missing view, the message would end in id/title.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is reported as NullPointerException, so a caller that wants to recover from
        // a missing view must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
