/*
 * Gives typed access to six required child views of the switch_row layout under a LinearLayout
 * root: four TextViews and two SwitchMaterial switches. inflate builds the view tree and passes it
 * to bind. bind checks the children in the order title, subtitle, toggle, titleLabel,
 * summaryLabel, switchView. It either returns a binding holding all six or throws, naming the
 * first absent one.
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
 * Holds the views of switch_row. Every view is required: bind throws if one is absent.
 */
public final class SwitchRowBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView title;

    @NonNull
    public final android.widget.TextView subtitle;

    @NonNull
    public final com.google.android.material.switchmaterial.SwitchMaterial toggle;

    @NonNull
    public final android.widget.TextView titleLabel;

    @NonNull
    public final android.widget.TextView summaryLabel;

    @NonNull
    public final com.google.android.material.switchmaterial.SwitchMaterial switchView;

    /**
     * The four TextView arguments and the two SwitchMaterial arguments are interchangeable by
     * type, so a swapped argument at the call in bind would compile and bind the wrong view.
     */
    private SwitchRowBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView title, @NonNull android.widget.TextView subtitle, @NonNull com.google.android.material.switchmaterial.SwitchMaterial toggle, @NonNull android.widget.TextView titleLabel, @NonNull android.widget.TextView summaryLabel, @NonNull com.google.android.material.switchmaterial.SwitchMaterial switchView) {
        this.rootView = rootView;
        this.title = title;
        this.subtitle = subtitle;
        this.toggle = toggle;
        this.titleLabel = titleLabel;
        this.summaryLabel = summaryLabel;
        this.switchView = switchView;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SwitchRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root takes no container layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SwitchRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent supplies layout params while false keeps the inflater from attaching; the
        // explicit addView below needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.switch_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SwitchRowBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        // If toggle and switchView were both missing, the break at toggle fires first and the
        // exception names toggle, because lookups run top to bottom.
        missingId: {
            id = R.id.title;
            android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.subtitle;
            android.widget.TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.toggle;
            // A view with this id that is not a SwitchMaterial fails with ClassCastException
            // instead of the missing-view exception.
            com.google.android.material.switchmaterial.SwitchMaterial toggle = ViewBindings.findChildViewById(rootView, id);
            if (toggle == null) {
                break missingId;
            }

            id = R.id.titleLabel;
            android.widget.TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
            if (titleLabel == null) {
                break missingId;
            }

            id = R.id.summaryLabel;
            android.widget.TextView summaryLabel = ViewBindings.findChildViewById(rootView, id);
            if (summaryLabel == null) {
                break missingId;
            }

            id = R.id.switchView;
            com.google.android.material.switchmaterial.SwitchMaterial switchView = ViewBindings.findChildViewById(rootView, id);
            if (switchView == null) {
                break missingId;
            }

            // The root cast runs only after every child is found, so a root that is not a
            // LinearLayout fails with ClassCastException here.
            return new SwitchRowBinding((android.widget.LinearLayout) rootView, title, subtitle, toggle, titleLabel, summaryLabel, switchView);
        }
        // Turns the id left by the failed lookup into its full resource name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
