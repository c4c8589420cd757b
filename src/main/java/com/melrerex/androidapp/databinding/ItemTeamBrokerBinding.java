/*
 * Wraps the inflated item_team_broker layout so callers reach its four child views through typed
 * final fields instead of repeated lookups. Both inflate methods inflate the layout and pass its
 * root to bind. bind looks up each child by ID in a fixed order and either builds the instance or
 * throws, naming the first ID it could not find. Instances never change after construction, and
 * getRoot hands back the same root view that bind received.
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
 * Holds the views of item_team_broker. Every view is required: bind throws if one is absent.
 */
public final class ItemTeamBrokerBinding implements ViewBinding {
    /**
     * Exposed only through getRoot. bind casts the root to LinearLayout, so a layout whose top
     * element is another type fails before any instance exists.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView addressText;

    @NonNull
    public final android.widget.ImageView brokerLogo;

    /**
     * Declared as plain View, so any element type with this ID satisfies the lookup, and callers
     * get only the View API.
     */
    @NonNull
    public final android.view.View chevron;

    @NonNull
    public final android.widget.TextView nameText;

    /**
     * Private, so bind is the only way to get an instance. bind calls this only after all four
     * lookups returned non-null, which is what makes the NonNull fields hold.
     */
    private ItemTeamBrokerBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView addressText, @NonNull android.widget.ImageView brokerLogo, @NonNull android.view.View chevron, @NonNull android.widget.TextView nameText) {
        this.rootView = rootView;
        this.addressText = addressText;
        this.brokerLogo = brokerLogo;
        this.chevron = chevron;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTeamBrokerBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes are not turned into LayoutParams, so
        // whoever adds the view to a container later must supply them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTeamBrokerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach false even when attaching, because inflate with attach true returns
        // the parent rather than the new root that bind needs. The addView call below does the
        // attaching. Passing true with a null parent throws NullPointerException there.
        View root = inflater.inflate(R.layout.item_team_broker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTeamBrokerBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.addressText;
            android.widget.TextView addressText = ViewBindings.findChildViewById(rootView, id);
            if (addressText == null) {
                break missingId;
            }

            id = R.id.brokerLogo;
            android.widget.ImageView brokerLogo = ViewBindings.findChildViewById(rootView, id);
            if (brokerLogo == null) {
                break missingId;
            }

            id = R.id.chevron;
            android.view.View chevron = ViewBindings.findChildViewById(rootView, id);
            if (chevron == null) {
                break missingId;
            }

            id = R.id.nameText;
            android.widget.TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root element is not a
            // LinearLayout.
            return new ItemTeamBrokerBinding((android.widget.LinearLayout) rootView, addressText, brokerLogo, chevron, nameText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
