/*
 * Binds the layout dashboard_fragment_account_business_card to sixteen typed child views plus its
 * LinearLayout root, so callers use final fields instead of repeated id lookups. Both inflate
 * overloads end in bind. bind looks up each child by id in a fixed order and either builds the
 * instance or throws, naming the first id it could not find. Once built, an instance never changes
 * its references; each field holds the view object bind found.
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
 * Holds the views of dashboard_fragment_account_business_card. Every view is required: bind throws if one is absent.
 */
public final class DashboardFragmentAccountBusinessCardBinding implements ViewBinding {
    /**
     * Private, and reached through getRoot, whose override narrows the ViewBinding return type to
     * LinearLayout.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final com.google.android.material.button.MaterialButton actionButton;

    @NonNull
    public final android.widget.ImageView agentPhoto;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 backgroundViewPager;

    @NonNull
    public final android.widget.LinearLayout changeBgButtonLayout;

    @NonNull
    public final android.widget.TextView headerText;

    /**
     * The five icon fields share the type ImageView, so a mix-up between them compiles silently in
     * bind and the constructor.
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

    /**
     * Typed as plain View, so any view class with this id is accepted, and widget-specific calls
     * need a cast.
     */
    @NonNull
    public final android.view.View platinumFlag;

    @NonNull
    public final android.widget.ImageView qrCodeImage;

    @NonNull
    public final android.widget.ProgressBar qrCodeProgressBar;

    @NonNull
    public final android.widget.LinearLayout starsLayout;

    @NonNull
    public final android.widget.TextView tabTitle;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    /**
     * Private, so instances come only from bind, which passes each argument only after checking it
     * is non-null. Arguments follow alphabetical field order.
     */
    private DashboardFragmentAccountBusinessCardBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.google.android.material.button.MaterialButton actionButton, @NonNull android.widget.ImageView agentPhoto, @NonNull androidx.viewpager2.widget.ViewPager2 backgroundViewPager, @NonNull android.widget.LinearLayout changeBgButtonLayout, @NonNull android.widget.TextView headerText, @NonNull android.widget.ImageView iconFive, @NonNull android.widget.ImageView iconFour, @NonNull android.widget.ImageView iconOne, @NonNull android.widget.ImageView iconThree, @NonNull android.widget.ImageView iconTwo, @NonNull android.view.View platinumFlag, @NonNull android.widget.ImageView qrCodeImage, @NonNull android.widget.ProgressBar qrCodeProgressBar, @NonNull android.widget.LinearLayout starsLayout, @NonNull android.widget.TextView tabTitle, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.agentPhoto = agentPhoto;
        this.backgroundViewPager = backgroundViewPager;
        this.changeBgButtonLayout = changeBgButtonLayout;
        this.headerText = headerText;
        this.iconFive = iconFive;
        this.iconFour = iconFour;
        this.iconOne = iconOne;
        this.iconThree = iconThree;
        this.iconTwo = iconTwo;
        this.platinumFlag = platinumFlag;
        this.qrCodeImage = qrCodeImage;
        this.qrCodeProgressBar = qrCodeProgressBar;
        this.starsLayout = starsLayout;
        this.tabTitle = tabTitle;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DashboardFragmentAccountBusinessCardBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no layout params come from a container and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DashboardFragmentAccountBusinessCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater uses parent only to build layout params. Attaching happens separately
        // below, so the view is attached exactly once.
        View root = inflater.inflate(R.layout.dashboard_fragment_account_business_card, parent, false);
        // parent must be non-null here, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DashboardFragmentAccountBusinessCardBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        // Lookups run in alphabetical field order, and the first failure breaks out, so only one
        // missing view is reported. For example, if both iconOne and toolbar are absent, the break
        // after the iconOne lookup ends the block and the message names iconOne.
        missingId: {
            id = R.id.actionButton;
            // findChildViewById searches the views under rootView and returns null when the id is
            // absent, which is why each result is checked. The target type comes from the
            // variable. A view with this id but of another class therefore fails with
            // ClassCastException, not with the missing-view message.
            com.google.android.material.button.MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.agentPhoto;
            android.widget.ImageView agentPhoto = ViewBindings.findChildViewById(rootView, id);
            if (agentPhoto == null) {
                break missingId;
            }

            id = R.id.backgroundViewPager;
            androidx.viewpager2.widget.ViewPager2 backgroundViewPager = ViewBindings.findChildViewById(rootView, id);
            if (backgroundViewPager == null) {
                break missingId;
            }

            id = R.id.changeBgButtonLayout;
            android.widget.LinearLayout changeBgButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (changeBgButtonLayout == null) {
                break missingId;
            }

            id = R.id.headerText;
            android.widget.TextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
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

            id = R.id.platinumFlag;
            android.view.View platinumFlag = ViewBindings.findChildViewById(rootView, id);
            if (platinumFlag == null) {
                break missingId;
            }

            id = R.id.qrCodeImage;
            android.widget.ImageView qrCodeImage = ViewBindings.findChildViewById(rootView, id);
            if (qrCodeImage == null) {
                break missingId;
            }

            id = R.id.qrCodeProgressBar;
            android.widget.ProgressBar qrCodeProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (qrCodeProgressBar == null) {
                break missingId;
            }

            id = R.id.starsLayout;
            android.widget.LinearLayout starsLayout = ViewBindings.findChildViewById(rootView, id);
            if (starsLayout == null) {
                break missingId;
            }

            id = R.id.tabTitle;
            android.widget.TextView tabTitle = ViewBindings.findChildViewById(rootView, id);
            if (tabTitle == null) {
                break missingId;
            }

            id = R.id.toolbar;
            com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups succeeded. The cast requires the layout's root
            // to be a LinearLayout.
            return new DashboardFragmentAccountBusinessCardBinding((android.widget.LinearLayout) rootView, actionButton, agentPhoto, backgroundViewPager, changeBgButtonLayout, headerText, iconFive, iconFour, iconOne, iconThree, iconTwo, platinumFlag, qrCodeImage, qrCodeProgressBar, starsLayout, tabTitle, toolbar);
        }
        // Turns the numeric id left by the failed lookup into its resource name, in the form
        // package:type/entry, so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so callers need no try block. The layout and this class must
        // agree on every id, or binding fails at runtime.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
