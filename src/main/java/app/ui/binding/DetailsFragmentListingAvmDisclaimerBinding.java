/*
 * Binds the inflated details_fragment_listing_avm_disclaimer layout: a FrameLayout root holding a
 * TextView and a MaterialToolbar, both found by id under the root. Either inflate overload
 * inflates detached, optionally adds the root to parent, then passes it to bind, which builds the
 * binding only when both lookups succeed.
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
 * Holds the views of details_fragment_listing_avm_disclaimer. Every view is required: bind throws if one is absent.
 */
public final class DetailsFragmentListingAvmDisclaimerBinding implements ViewBinding {
    @NonNull
    private final android.widget.FrameLayout rootView;

    @NonNull
    public final android.widget.TextView textView;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    private DetailsFragmentListingAvmDisclaimerBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.TextView textView, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.textView = textView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailsFragmentListingAvmDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailsFragmentListingAvmDisclaimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating detached returns the layout root itself, which is what bind expects; parent
        // only supplies layout params here.
        View root = inflater.inflate(R.layout.details_fragment_listing_avm_disclaimer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailsFragmentListingAvmDisclaimerBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        // Lookups run textView first, then toolbar; if both are missing, only textView is
        // reported, because the first failed lookup breaks out.
        missingId: {
            id = R.id.textView;
            android.widget.TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root must be a FrameLayout; another root type throws ClassCastException after
            // both lookups have succeeded.
            return new DetailsFragmentListingAvmDisclaimerBinding((android.widget.FrameLayout) rootView, textView, toolbar);
        }
        // For example, a missing toolbar leaves id as R.id.toolbar, and the message ends with its
        // full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
