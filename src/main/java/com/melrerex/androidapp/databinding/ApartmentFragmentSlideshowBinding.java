/*
 * Inflates apartment_fragment_slideshow and binds a MaterialToolbar and a ViewPager2 under a
 * LinearLayout root. Both inflate overloads funnel into bind once the root exists and, when asked,
 * has been added to parent. bind checks the toolbar, then the pager, and either returns a binding
 * with both set or throws naming the first id it could not find.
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
 * Holds the views of apartment_fragment_slideshow. Every view is required: bind throws if one is absent.
 */
public final class ApartmentFragmentSlideshowBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    private ApartmentFragmentSlideshowBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar, @NonNull androidx.viewpager2.widget.ViewPager2 viewPager) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ApartmentFragmentSlideshowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ApartmentFragmentSlideshowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating without attach returns this layout's root rather than parent. The explicit
        // addView then performs the attach and dereferences parent, so parent may be null only
        // when attachToParent is false.
        View root = inflater.inflate(R.layout.apartment_fragment_slideshow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ApartmentFragmentSlideshowBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.toolbar;
            // The toolbar is looked up before viewPager, so a layout lacking both reports toolbar.
            com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.viewPager;
            // Bound as ViewPager2, so callers can set its adapter or current item through this
            // field without a cast. A view with this id of another type throws ClassCastException
            // on assignment.
            androidx.viewpager2.widget.ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new ApartmentFragmentSlideshowBinding((android.widget.LinearLayout) rootView, toolbar, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The int id becomes a readable package:id/name string, for example ending in id/viewPager
        // when only the pager is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
