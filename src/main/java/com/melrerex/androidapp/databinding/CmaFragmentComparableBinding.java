/*
 * Exposes the comparable screen as typed fields. The LinearLayout root holds a toolbar, a scroll
 * view, header and listing text views, a listing photo, two Material buttons, several inner
 * LinearLayouts and three rows bound through app.ui.binding.ItemRowBinding. inflate builds the
 * tree from the layout and passes the root to bind, which walks eighteen ids in alphabetical
 * order, fails at the first missing one, and otherwise builds a holder whose public final fields
 * stay fixed. The three row fields, activeListingsLayout, pendingListingsLayout and
 * soldListingsLayout, hold bindings made from the found views rather than the views themselves, so
 * callers reach each row's children through those bindings.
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
 * Holds the views of cma_fragment_comparable. Every view is required: bind throws if one is absent.
 */
public final class CmaFragmentComparableBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * Built by passing the view found under R.id.activeListingsLayout to ItemRowBinding.bind.
     */
    @NonNull
    public final app.ui.binding.ItemRowBinding activeListingsLayout;

    @NonNull
    public final com.google.android.material.button.MaterialButton addManuallyButton;

    @NonNull
    public final android.widget.TextView addressText;

    @NonNull
    public final android.widget.TextView cityStateZipText;

    @NonNull
    public final android.widget.TextView count;

    @NonNull
    public final android.widget.LinearLayout headerLayout;

    @NonNull
    public final android.widget.ImageView listingPhoto;

    @NonNull
    public final android.widget.LinearLayout listingsLayout;

    @NonNull
    public final com.google.android.material.button.MaterialButton nextButton;

    @NonNull
    public final android.widget.LinearLayout nextLayout;

    @NonNull
    public final app.ui.binding.ItemRowBinding pendingListingsLayout;

    @NonNull
    public final android.widget.TextView priceSqftText;

    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    @NonNull
    public final app.ui.binding.ItemRowBinding soldListingsLayout;

    @NonNull
    public final android.widget.TextView subtitleView;

    @NonNull
    public final android.widget.TextView titleView;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    @NonNull
    public final android.widget.TextView valueView;

    /**
     * Private; bind supplies the root and all eighteen child values, each already checked for
     * null, in the same alphabetical order as the lookups.
     */
    private CmaFragmentComparableBinding(@NonNull android.widget.LinearLayout rootView, @NonNull app.ui.binding.ItemRowBinding activeListingsLayout, @NonNull com.google.android.material.button.MaterialButton addManuallyButton, @NonNull android.widget.TextView addressText, @NonNull android.widget.TextView cityStateZipText, @NonNull android.widget.TextView count, @NonNull android.widget.LinearLayout headerLayout, @NonNull android.widget.ImageView listingPhoto, @NonNull android.widget.LinearLayout listingsLayout, @NonNull com.google.android.material.button.MaterialButton nextButton, @NonNull android.widget.LinearLayout nextLayout, @NonNull app.ui.binding.ItemRowBinding pendingListingsLayout, @NonNull android.widget.TextView priceSqftText, @NonNull androidx.core.widget.NestedScrollView scrollView, @NonNull app.ui.binding.ItemRowBinding soldListingsLayout, @NonNull android.widget.TextView subtitleView, @NonNull android.widget.TextView titleView, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar, @NonNull android.widget.TextView valueView) {
        this.rootView = rootView;
        this.activeListingsLayout = activeListingsLayout;
        this.addManuallyButton = addManuallyButton;
        this.addressText = addressText;
        this.cityStateZipText = cityStateZipText;
        this.count = count;
        this.headerLayout = headerLayout;
        this.listingPhoto = listingPhoto;
        this.listingsLayout = listingsLayout;
        this.nextButton = nextButton;
        this.nextLayout = nextLayout;
        this.pendingListingsLayout = pendingListingsLayout;
        this.priceSqftText = priceSqftText;
        this.scrollView = scrollView;
        this.soldListingsLayout = soldListingsLayout;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.toolbar = toolbar;
        this.valueView = valueView;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        // Returns the same root that bind received and cast.
        return rootView;
    }

    @NonNull
    public static CmaFragmentComparableBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate with a null parent and attachToParent false: the root is neither
        // attached nor given container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CmaFragmentComparableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the returned view is this layout's root. A non-null parent
        // still lets the inflater generate layout params from it.
        View root = inflater.inflate(R.layout.cma_fragment_comparable, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true, since addView is called on
            // it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CmaFragmentComparableBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        // With several views absent, the exception names only the earliest in this order. If both
        // count and valueView are missing, the message names count, and valueView is reported only
        // on a later call once count exists.
        missingId: {
            id = R.id.activeListingsLayout;
            // Looked up as a plain View, so this check passes whatever class the row's root is;
            // ItemRowBinding.bind below receives it.
            View activeListingsLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (activeListingsLayoutView == null) {
                break missingId;
            }
            // Runs only after the view was found; the binding it returns, not the view, is what
            // the constructor receives.
            app.ui.binding.ItemRowBinding activeListingsLayout = app.ui.binding.ItemRowBinding.bind(activeListingsLayoutView);

            id = R.id.addManuallyButton;
            com.google.android.material.button.MaterialButton addManuallyButton = ViewBindings.findChildViewById(rootView, id);
            if (addManuallyButton == null) {
                break missingId;
            }

            id = R.id.addressText;
            android.widget.TextView addressText = ViewBindings.findChildViewById(rootView, id);
            if (addressText == null) {
                break missingId;
            }

            id = R.id.cityStateZipText;
            android.widget.TextView cityStateZipText = ViewBindings.findChildViewById(rootView, id);
            if (cityStateZipText == null) {
                break missingId;
            }

            id = R.id.count;
            android.widget.TextView count = ViewBindings.findChildViewById(rootView, id);
            if (count == null) {
                break missingId;
            }

            id = R.id.headerLayout;
            android.widget.LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.listingPhoto;
            android.widget.ImageView listingPhoto = ViewBindings.findChildViewById(rootView, id);
            if (listingPhoto == null) {
                break missingId;
            }

            id = R.id.listingsLayout;
            android.widget.LinearLayout listingsLayout = ViewBindings.findChildViewById(rootView, id);
            if (listingsLayout == null) {
                break missingId;
            }

            id = R.id.nextButton;
            com.google.android.material.button.MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.nextLayout;
            android.widget.LinearLayout nextLayout = ViewBindings.findChildViewById(rootView, id);
            if (nextLayout == null) {
                break missingId;
            }

            id = R.id.pendingListingsLayout;
            // Same two steps as activeListingsLayout: a null check on the raw view, then
            // ItemRowBinding.bind on it.
            View pendingListingsLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (pendingListingsLayoutView == null) {
                break missingId;
            }
            app.ui.binding.ItemRowBinding pendingListingsLayout = app.ui.binding.ItemRowBinding.bind(pendingListingsLayoutView);

            id = R.id.priceSqftText;
            android.widget.TextView priceSqftText = ViewBindings.findChildViewById(rootView, id);
            if (priceSqftText == null) {
                break missingId;
            }

            id = R.id.scrollView;
            // The found view is narrowed to NestedScrollView, so a view with this id but of
            // another class throws ClassCastException instead of the missing-view exception.
            androidx.core.widget.NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.soldListingsLayout;
            // Third row binding. id holds R.id.soldListingsLayout only until the next assignment,
            // so the message names it only when this lookup returns null.
            View soldListingsLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (soldListingsLayoutView == null) {
                break missingId;
            }
            app.ui.binding.ItemRowBinding soldListingsLayout = app.ui.binding.ItemRowBinding.bind(soldListingsLayoutView);

            id = R.id.subtitleView;
            android.widget.TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = R.id.titleView;
            android.widget.TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.valueView;
            android.widget.TextView valueView = ViewBindings.findChildViewById(rootView, id);
            if (valueView == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups and the three row binds returned without
            // throwing; the cast requires the root to be a LinearLayout.
            return new CmaFragmentComparableBinding((android.widget.LinearLayout) rootView, activeListingsLayout, addManuallyButton, addressText, cityStateZipText, count, headerLayout, listingPhoto, listingsLayout, nextButton, nextLayout, pendingListingsLayout, priceSqftText, scrollView, soldListingsLayout, subtitleView, titleView, toolbar, valueView);
        }
        // getResourceName turns the int id back into its full name in the form package:id/entry,
        // so the message shows a name ending in, for example, id/priceSqftText instead of a
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
