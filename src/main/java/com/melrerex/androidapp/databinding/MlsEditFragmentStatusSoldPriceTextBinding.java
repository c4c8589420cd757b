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
 * Holds the views of mls_edit_fragment_status_sold_price_text. Every view is required: bind throws if one is absent.
 */
public final class MlsEditFragmentStatusSoldPriceTextBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView netPrice;

    private MlsEditFragmentStatusSoldPriceTextBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView netPrice) {
        this.rootView = rootView;
        this.netPrice = netPrice;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MlsEditFragmentStatusSoldPriceTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MlsEditFragmentStatusSoldPriceTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.mls_edit_fragment_status_sold_price_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MlsEditFragmentStatusSoldPriceTextBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.netPrice;
            android.widget.TextView netPrice = ViewBindings.findChildViewById(rootView, id);
            if (netPrice == null) {
                break missingId;
            }

            return new MlsEditFragmentStatusSoldPriceTextBinding((android.widget.LinearLayout) rootView, netPrice);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
