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
 * Holds the views of mortgage_calculator_fragment_progress_bar_layout. Every view is required: bind throws if one is absent.
 */
public final class MortgageCalculatorFragmentProgressBarLayoutBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.view.View weightSum;

    private MortgageCalculatorFragmentProgressBarLayoutBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.view.View weightSum) {
        this.rootView = rootView;
        this.weightSum = weightSum;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MortgageCalculatorFragmentProgressBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MortgageCalculatorFragmentProgressBarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.mortgage_calculator_fragment_progress_bar_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MortgageCalculatorFragmentProgressBarLayoutBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.weightSum;
            android.view.View weightSum = ViewBindings.findChildViewById(rootView, id);
            if (weightSum == null) {
                break missingId;
            }

            return new MortgageCalculatorFragmentProgressBarLayoutBinding((android.widget.LinearLayout) rootView, weightSum);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
