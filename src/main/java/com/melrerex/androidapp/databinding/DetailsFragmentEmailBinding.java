/*
 * Binds the details_fragment_email layout to twenty-seven typed view fields plus its LinearLayout
 * root. inflate builds the tree without attaching it during inflation, then bind searches beneath
 * the root for each id in turn. Every lookup must succeed before the private constructor runs, so
 * an existing binding has no null field. The five EditTexts, eight ImageViews, six TextViews, four
 * plain Views, two inner LinearLayouts, the AppBarLayout and the toolbar all come from that single
 * pass over ids.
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
 * Holds the views of details_fragment_email. Every view is required: bind throws if one is absent.
 */
public final class DetailsFragmentEmailBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * One of five EditText fields (address, city, email, note, phone); the binding holds the
     * widgets themselves, not their text, so their contents are read from these objects whenever
     * needed.
     */
    @NonNull
    public final android.widget.EditText addressInput;

    @NonNull
    public final android.widget.TextView agentBrokerNameText;

    /**
     * Declared as plain View, so any widget class with this id satisfies bind; the same holds for
     * agentPlatinumFlag, brokerDivider and listingDivider.
     */
    @NonNull
    public final android.view.View agentDivider;

    @NonNull
    public final android.widget.TextView agentNameText;

    @NonNull
    public final android.widget.ImageView agentPhoto;

    @NonNull
    public final android.view.View agentPlatinumFlag;

    @NonNull
    public final android.widget.TextView agentPresentedByLabel;

    @NonNull
    public final android.widget.LinearLayout agentStarsLayout;

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;

    @NonNull
    public final android.view.View brokerDivider;

    @NonNull
    public final android.widget.ImageView brokerLogo;

    @NonNull
    public final android.widget.TextView brokerNameText;

    @NonNull
    public final android.widget.EditText cityInput;

    /**
     * Typed LinearLayout, so bind accepts only a LinearLayout or a subclass under this id; any
     * other class makes the assignment in bind throw ClassCastException instead of reaching the
     * missing-view path.
     */
    @NonNull
    public final android.widget.LinearLayout constraintLayout;

    @NonNull
    public final android.widget.EditText emailInput;

    /**
     * The five icon fields share one type and are ordered alphabetically, not numerically:
     * iconFive, iconFour, iconOne, iconThree, iconTwo.
     */
    @NonNull
    public final android.widget.ImageView iconFive;

    @NonNull
    public final android.widget.ImageView iconFour;

    @NonNull
    public final android.widget.ImageView iconOne;

    @NonNull
    public final android.widget.ImageView iconThree;

    @NonNull
    public final android.widget.ImageView iconTwo;

    @NonNull
    public final android.widget.TextView listingAddress;

    @NonNull
    public final android.widget.TextView listingDetails;

    @NonNull
    public final android.view.View listingDivider;

    @NonNull
    public final android.widget.ImageView listingPhoto;

    @NonNull
    public final android.widget.EditText noteInput;

    @NonNull
    public final android.widget.EditText phoneInput;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    /**
     * Arguments are positional and many share a type (five EditTexts, eight ImageViews), so
     * swapping two of them in bind's call would still compile and put the wrong widget in a field;
     * keep this parameter list, the assignments and that call in the same order.
     */
    private DetailsFragmentEmailBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.EditText addressInput, @NonNull android.widget.TextView agentBrokerNameText, @NonNull android.view.View agentDivider, @NonNull android.widget.TextView agentNameText, @NonNull android.widget.ImageView agentPhoto, @NonNull android.view.View agentPlatinumFlag, @NonNull android.widget.TextView agentPresentedByLabel, @NonNull android.widget.LinearLayout agentStarsLayout, @NonNull com.google.android.material.appbar.AppBarLayout appBarLayout, @NonNull android.view.View brokerDivider, @NonNull android.widget.ImageView brokerLogo, @NonNull android.widget.TextView brokerNameText, @NonNull android.widget.EditText cityInput, @NonNull android.widget.LinearLayout constraintLayout, @NonNull android.widget.EditText emailInput, @NonNull android.widget.ImageView iconFive, @NonNull android.widget.ImageView iconFour, @NonNull android.widget.ImageView iconOne, @NonNull android.widget.ImageView iconThree, @NonNull android.widget.ImageView iconTwo, @NonNull android.widget.TextView listingAddress, @NonNull android.widget.TextView listingDetails, @NonNull android.view.View listingDivider, @NonNull android.widget.ImageView listingPhoto, @NonNull android.widget.EditText noteInput, @NonNull android.widget.EditText phoneInput, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.addressInput = addressInput;
        this.agentBrokerNameText = agentBrokerNameText;
        this.agentDivider = agentDivider;
        this.agentNameText = agentNameText;
        this.agentPhoto = agentPhoto;
        this.agentPlatinumFlag = agentPlatinumFlag;
        this.agentPresentedByLabel = agentPresentedByLabel;
        this.agentStarsLayout = agentStarsLayout;
        this.appBarLayout = appBarLayout;
        this.brokerDivider = brokerDivider;
        this.brokerLogo = brokerLogo;
        this.brokerNameText = brokerNameText;
        this.cityInput = cityInput;
        this.constraintLayout = constraintLayout;
        this.emailInput = emailInput;
        this.iconFive = iconFive;
        this.iconFour = iconFour;
        this.iconOne = iconOne;
        this.iconThree = iconThree;
        this.iconTwo = iconTwo;
        this.listingAddress = listingAddress;
        this.listingDetails = listingDetails;
        this.listingDivider = listingDivider;
        this.listingPhoto = listingPhoto;
        this.noteInput = noteInput;
        this.phoneInput = phoneInput;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        // Returns the very LinearLayout that bind received, so attaching or showing it affects the
        // same tree the fields point into.
        return rootView;
    }

    @NonNull
    public static DetailsFragmentEmailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attaching, layout params on the root element are not resolved
        // against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailsFragmentEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false even when a parent is given, because inflate would otherwise
        // return parent instead of the layout's root and bind would search and cast the wrong
        // view.
        View root = inflater.inflate(R.layout.details_fragment_email, parent, false);
        if (attachToParent) {
            // Added only after inflation so root is still the layout's own view; with
            // attachToParent true, a null parent fails here before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailsFragmentEmailBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        // Twenty-seven lookups run in alphabetical id order and the first failure wins: if
        // iconFour and iconOne are both absent, id holds iconFour at the break, so the message
        // names iconFour and iconOne is never looked up.
        missingId: {
            id = R.id.addressInput;
            // findChildViewById searches the views under rootView; if several share an id, the
            // first one met in child order is bound. The generic result is cast to EditText on
            // assignment, so a view of another class under this id throws ClassCastException
            // rather than breaking out.
            android.widget.EditText addressInput = ViewBindings.findChildViewById(rootView, id);
            if (addressInput == null) {
                break missingId;
            }

            id = R.id.agentBrokerNameText;
            android.widget.TextView agentBrokerNameText = ViewBindings.findChildViewById(rootView, id);
            if (agentBrokerNameText == null) {
                break missingId;
            }

            id = R.id.agentDivider;
            android.view.View agentDivider = ViewBindings.findChildViewById(rootView, id);
            if (agentDivider == null) {
                break missingId;
            }

            id = R.id.agentNameText;
            android.widget.TextView agentNameText = ViewBindings.findChildViewById(rootView, id);
            if (agentNameText == null) {
                break missingId;
            }

            id = R.id.agentPhoto;
            android.widget.ImageView agentPhoto = ViewBindings.findChildViewById(rootView, id);
            if (agentPhoto == null) {
                break missingId;
            }

            id = R.id.agentPlatinumFlag;
            android.view.View agentPlatinumFlag = ViewBindings.findChildViewById(rootView, id);
            if (agentPlatinumFlag == null) {
                break missingId;
            }

            id = R.id.agentPresentedByLabel;
            android.widget.TextView agentPresentedByLabel = ViewBindings.findChildViewById(rootView, id);
            if (agentPresentedByLabel == null) {
                break missingId;
            }

            id = R.id.agentStarsLayout;
            android.widget.LinearLayout agentStarsLayout = ViewBindings.findChildViewById(rootView, id);
            if (agentStarsLayout == null) {
                break missingId;
            }

            id = R.id.appBarLayout;
            // AppBarLayout and toolbar are looked up separately by id; bind does not check how
            // they are nested.
            com.google.android.material.appbar.AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.brokerDivider;
            android.view.View brokerDivider = ViewBindings.findChildViewById(rootView, id);
            if (brokerDivider == null) {
                break missingId;
            }

            id = R.id.brokerLogo;
            android.widget.ImageView brokerLogo = ViewBindings.findChildViewById(rootView, id);
            if (brokerLogo == null) {
                break missingId;
            }

            id = R.id.brokerNameText;
            android.widget.TextView brokerNameText = ViewBindings.findChildViewById(rootView, id);
            if (brokerNameText == null) {
                break missingId;
            }

            id = R.id.cityInput;
            android.widget.EditText cityInput = ViewBindings.findChildViewById(rootView, id);
            if (cityInput == null) {
                break missingId;
            }

            id = R.id.constraintLayout;
            android.widget.LinearLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.emailInput;
            android.widget.EditText emailInput = ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) {
                break missingId;
            }

            id = R.id.iconFive;
            android.widget.ImageView iconFive = ViewBindings.findChildViewById(rootView, id);
            if (iconFive == null) {
                break missingId;
            }

            id = R.id.iconFour;
            android.widget.ImageView iconFour = ViewBindings.findChildViewById(rootView, id);
            if (iconFour == null) {
                break missingId;
            }

            id = R.id.iconOne;
            android.widget.ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
            if (iconOne == null) {
                break missingId;
            }

            id = R.id.iconThree;
            android.widget.ImageView iconThree = ViewBindings.findChildViewById(rootView, id);
            if (iconThree == null) {
                break missingId;
            }

            id = R.id.iconTwo;
            android.widget.ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
            if (iconTwo == null) {
                break missingId;
            }

            id = R.id.listingAddress;
            android.widget.TextView listingAddress = ViewBindings.findChildViewById(rootView, id);
            if (listingAddress == null) {
                break missingId;
            }

            id = R.id.listingDetails;
            android.widget.TextView listingDetails = ViewBindings.findChildViewById(rootView, id);
            if (listingDetails == null) {
                break missingId;
            }

            id = R.id.listingDivider;
            android.view.View listingDivider = ViewBindings.findChildViewById(rootView, id);
            if (listingDivider == null) {
                break missingId;
            }

            id = R.id.listingPhoto;
            android.widget.ImageView listingPhoto = ViewBindings.findChildViewById(rootView, id);
            if (listingPhoto == null) {
                break missingId;
            }

            id = R.id.noteInput;
            android.widget.EditText noteInput = ViewBindings.findChildViewById(rootView, id);
            if (noteInput == null) {
                break missingId;
            }

            id = R.id.phoneInput;
            android.widget.EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
            if (phoneInput == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Last lookup; a missing toolbar is reported only when all twenty-six earlier ids were
            // found.
            com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when every lookup returned a view; casting rootView to LinearLayout is
            // the final check and throws ClassCastException for any other root class.
            return new DetailsFragmentEmailBinding((android.widget.LinearLayout) rootView, addressInput, agentBrokerNameText, agentDivider, agentNameText, agentPhoto, agentPlatinumFlag, agentPresentedByLabel, agentStarsLayout, appBarLayout, brokerDivider, brokerLogo, brokerNameText, cityInput, constraintLayout, emailInput, iconFive, iconFour, iconOne, iconThree, iconTwo, listingAddress, listingDetails, listingDivider, listingPhoto, noteInput, phoneInput, toolbar);
        }
        // Reached only through a break, with id holding the failing resource; getResourceName
        // renders it in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        // The message names the absent id, so the failure points at the layout rather than at a
        // later null dereference in whatever code uses the binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
