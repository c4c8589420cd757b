/*
 * Wraps the inflated key_value layout and exposes its two text views as typed final fields. The
 * inflate methods inflate the layout and pass the root to bind. bind finds both children and
 * builds the holder, or throws naming the first ID that was absent.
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
 * Holds the views of key_value. Every view is required: bind throws if one is absent.
 */
public final class KeyValueBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView valueText;

    @NonNull
    public final android.widget.TextView keyText;

    private KeyValueBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView valueText, @NonNull android.widget.TextView keyText) {
        this.rootView = rootView;
        this.valueText = valueText;
        this.keyText = keyText;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KeyValueBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes produce no LayoutParams. The container
        // the view is added to later supplies them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KeyValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attach stays false because inflate with attach true would return the parent instead of
        // this root. addView attaches instead, and passing true with a null parent throws
        // NullPointerException there.
        View root = inflater.inflate(R.layout.key_value, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KeyValueBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            // valueText is checked before keyText. If both are absent, the message names
            // valueText, and keyText is never looked up.
            id = R.id.valueText;
            android.widget.TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = R.id.keyText;
            android.widget.TextView keyText = ViewBindings.findChildViewById(rootView, id);
            if (keyText == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a LinearLayout, even though both
            // text views were found.
            return new KeyValueBinding((android.widget.LinearLayout) rootView, valueText, keyText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
