/*
 * Binds the linear_text_binding4 layout, a LinearLayout root with one required TextView. Both
 * inflate overloads inflate the layout, optionally attach it, and pass the root to bind. bind
 * looks up titleText, then either builds the binding or throws a NullPointerException that names
 * the missing ID.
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
 * Holds the views of linear_text_binding4. Every view is required: bind throws if one is absent.
 */
public final class LinearTextBinding4 implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView titleText;

    private LinearTextBinding4(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView titleText) {
        this.rootView = rootView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LinearTextBinding4 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LinearTextBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false lets parent supply layout params; addView does the
        // attaching, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.linear_text_binding4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinearTextBinding4 bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        // With only one lookup, id can hold nothing but R.id.titleText when the block is left, so
        // the thrown message always names titleText.
        missingId: {
            id = R.id.titleText;
            android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new LinearTextBinding4((android.widget.LinearLayout) rootView, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
