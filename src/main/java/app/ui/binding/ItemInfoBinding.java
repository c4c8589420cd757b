/*
 * Binds the item_info layout, a LinearLayout root holding six TextViews. Both inflate overloads
 * inflate the layout, optionally attach it, and then call bind. bind looks up the six views one
 * after another, reassigning id before each lookup, and constructs the binding only when all six
 * are present; the constructor only stores the views it receives.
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
 * Holds the views of item_info. Every view is required: bind throws if one is absent.
 */
public final class ItemInfoBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView detailText;

    @NonNull
    public final android.widget.TextView hintText;

    @NonNull
    public final android.widget.TextView labelText;

    @NonNull
    public final android.widget.TextView sideText;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView valueText;

    private ItemInfoBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView detailText, @NonNull android.widget.TextView hintText, @NonNull android.widget.TextView labelText, @NonNull android.widget.TextView sideText, @NonNull android.widget.TextView titleText, @NonNull android.widget.TextView valueText) {
        this.rootView = rootView;
        this.detailText = detailText;
        this.hintText = hintText;
        this.labelText = labelText;
        this.sideText = sideText;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false lets parent supply layout params; addView does the
        // attaching, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInfoBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        // The lookups run in a fixed order: detailText, hintText, labelText, sideText, titleText,
        // valueText. The first null breaks out of this block, so only the earliest missing ID is
        // reported.
        missingId: {
            id = R.id.detailText;
            android.widget.TextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            // For example, if hintText and titleText are both absent, the break happens here with
            // id equal to R.id.hintText, and titleText is never looked up.
            id = R.id.hintText;
            android.widget.TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.labelText;
            android.widget.TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.sideText;
            android.widget.TextView sideText = ViewBindings.findChildViewById(rootView, id);
            if (sideText == null) {
                break missingId;
            }

            id = R.id.titleText;
            android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // findChildViewById is generic, so a view with one of these IDs that is not a TextView
            // fails with ClassCastException rather than the missing-view message.
            id = R.id.valueText;
            android.widget.TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ItemInfoBinding((android.widget.LinearLayout) rootView, detailText, hintText, labelText, sideText, titleText, valueText);
        }
        // getResourceName gives the package:type/entry form of whichever ID broke out of the
        // block, so the message identifies the exact view that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
