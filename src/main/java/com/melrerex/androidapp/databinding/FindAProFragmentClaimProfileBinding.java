/*
 * Binds the find_a_pro_fragment_claim_profile layout: an agent name and photo, a header, an input
 * field, two buttons, a sign-in area, a label, and four rows that each get their own
 * FindAProFragmentClaimProfileItemBinding. bind looks up the fifteen ids under the LinearLayout
 * root in a fixed order. For each row it finds the row's root by firstItem, secondItem, thirdItem
 * or fourthItem and passes it to the item binding's bind, which checks that row's image, title and
 * subtitle. Any absent view, at either level, throws before an instance is made, so every field,
 * the row bindings included, is non-null.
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
 * Holds the views of find_a_pro_fragment_claim_profile. Every view is required: bind throws if one is absent.
 */
public final class FindAProFragmentClaimProfileBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView agentName;

    @NonNull
    public final android.widget.ImageView agentPhoto;

    /**
     * The four row fields share one type; each wraps a separate row, so the title field on
     * firstItem and the one on secondItem are different TextViews.
     */
    @NonNull
    public final FindAProFragmentClaimProfileItemBinding firstItem;

    @NonNull
    public final FindAProFragmentClaimProfileItemBinding fourthItem;

    @NonNull
    public final android.widget.TextView headerText;

    @NonNull
    public final android.widget.EditText inputField;

    @NonNull
    public final com.google.android.material.button.MaterialButton primaryButton;

    @NonNull
    public final android.widget.LinearLayout scrollViewLayout;

    @NonNull
    public final FindAProFragmentClaimProfileItemBinding secondItem;

    @NonNull
    public final com.google.android.material.button.MaterialButton secondaryButton;

    /**
     * Typed as a plain View, so callers get only View methods, such as visibility, on it.
     */
    @NonNull
    public final android.view.View signInDivider;

    @NonNull
    public final android.widget.LinearLayout signInLayout;

    @NonNull
    public final android.widget.TextView texasRealtorLabel;

    @NonNull
    public final FindAProFragmentClaimProfileItemBinding thirdItem;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    private FindAProFragmentClaimProfileBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView agentName, @NonNull android.widget.ImageView agentPhoto, @NonNull FindAProFragmentClaimProfileItemBinding firstItem, @NonNull FindAProFragmentClaimProfileItemBinding fourthItem, @NonNull android.widget.TextView headerText, @NonNull android.widget.EditText inputField, @NonNull com.google.android.material.button.MaterialButton primaryButton, @NonNull android.widget.LinearLayout scrollViewLayout, @NonNull FindAProFragmentClaimProfileItemBinding secondItem, @NonNull com.google.android.material.button.MaterialButton secondaryButton, @NonNull android.view.View signInDivider, @NonNull android.widget.LinearLayout signInLayout, @NonNull android.widget.TextView texasRealtorLabel, @NonNull FindAProFragmentClaimProfileItemBinding thirdItem, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar) {
        // Fields are assigned once here and never changed, so a binding reflects the tree as it
        // was at bind time; views added later are not picked up.
        this.rootView = rootView;
        this.agentName = agentName;
        this.agentPhoto = agentPhoto;
        this.firstItem = firstItem;
        this.fourthItem = fourthItem;
        this.headerText = headerText;
        this.inputField = inputField;
        this.primaryButton = primaryButton;
        this.scrollViewLayout = scrollViewLayout;
        this.secondItem = secondItem;
        this.secondaryButton = secondaryButton;
        this.signInDivider = signInDivider;
        this.signInLayout = signInLayout;
        this.texasRealtorLabel = texasRealtorLabel;
        this.thirdItem = thirdItem;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FindAProFragmentClaimProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FindAProFragmentClaimProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only shapes the root's layout params here; attaching is left to the next step
        // so bind always receives the claim-profile root.
        View root = inflater.inflate(R.layout.find_a_pro_fragment_claim_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FindAProFragmentClaimProfileBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        // Lookups follow the order written, which interleaves the rows with other views:
        // fourthItem is checked before headerText, and thirdItem near the end.
        missingId: {
            id = R.id.agentName;
            android.widget.TextView agentName = ViewBindings.findChildViewById(rootView, id);
            if (agentName == null) {
                break missingId;
            }

            id = R.id.agentPhoto;
            android.widget.ImageView agentPhoto = ViewBindings.findChildViewById(rootView, id);
            if (agentPhoto == null) {
                break missingId;
            }

            id = R.id.firstItem;
            View firstItemView = ViewBindings.findChildViewById(rootView, id);
            if (firstItemView == null) {
                break missingId;
            }
            // The item bind searches only inside firstItemView, which is why four rows can reuse
            // the ids image, title and subtitle without one row's lookup landing in another.
            FindAProFragmentClaimProfileItemBinding firstItem = FindAProFragmentClaimProfileItemBinding.bind(firstItemView);

            id = R.id.fourthItem;
            View fourthItemView = ViewBindings.findChildViewById(rootView, id);
            if (fourthItemView == null) {
                break missingId;
            }
            // fourthItem is bound before secondItem and thirdItem; if it lacks its subtitle, the
            // exception names subtitle, and the message does not say which row it came from.
            FindAProFragmentClaimProfileItemBinding fourthItem = FindAProFragmentClaimProfileItemBinding.bind(fourthItemView);

            id = R.id.headerText;
            android.widget.TextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            id = R.id.inputField;
            android.widget.EditText inputField = ViewBindings.findChildViewById(rootView, id);
            if (inputField == null) {
                break missingId;
            }

            id = R.id.primaryButton;
            com.google.android.material.button.MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.scrollViewLayout;
            android.widget.LinearLayout scrollViewLayout = ViewBindings.findChildViewById(rootView, id);
            if (scrollViewLayout == null) {
                break missingId;
            }

            id = R.id.secondItem;
            View secondItemView = ViewBindings.findChildViewById(rootView, id);
            if (secondItemView == null) {
                break missingId;
            }
            // Same pattern as the other rows: the outer id is reported only when the row root
            // itself is absent, and a missing child is reported by the inner bind.
            FindAProFragmentClaimProfileItemBinding secondItem = FindAProFragmentClaimProfileItemBinding.bind(secondItemView);

            id = R.id.secondaryButton;
            com.google.android.material.button.MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = R.id.signInDivider;
            // Any view type is accepted for this id, so the lookup fails only if no view under the
            // root carries it.
            android.view.View signInDivider = ViewBindings.findChildViewById(rootView, id);
            if (signInDivider == null) {
                break missingId;
            }

            id = R.id.signInLayout;
            android.widget.LinearLayout signInLayout = ViewBindings.findChildViewById(rootView, id);
            if (signInLayout == null) {
                break missingId;
            }

            id = R.id.texasRealtorLabel;
            android.widget.TextView texasRealtorLabel = ViewBindings.findChildViewById(rootView, id);
            if (texasRealtorLabel == null) {
                break missingId;
            }

            id = R.id.thirdItem;
            View thirdItemView = ViewBindings.findChildViewById(rootView, id);
            if (thirdItemView == null) {
                break missingId;
            }
            FindAProFragmentClaimProfileItemBinding thirdItem = FindAProFragmentClaimProfileItemBinding.bind(thirdItemView);

            id = R.id.toolbar;
            com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Built only after all fifteen lookups and four row binds succeed; the root cast needs
            // the layout root to be a LinearLayout.
            return new FindAProFragmentClaimProfileBinding((android.widget.LinearLayout) rootView, agentName, agentPhoto, firstItem, fourthItem, headerText, inputField, primaryButton, scrollViewLayout, secondItem, secondaryButton, signInDivider, signInLayout, texasRealtorLabel, thirdItem, toolbar);
        }
        // Reached with id naming the first outer view that was absent, turned into a name ending
        // in, say, id/primaryButton.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception escapes bind, so a caller holding a partly matching tree never receives a
        // partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
