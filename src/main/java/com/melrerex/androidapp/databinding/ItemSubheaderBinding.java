/*
 * Wraps one item_subheader row as a root LinearLayout with a single required title view. inflate
 * creates the layout and passes its root to bind, which either returns the binding or throws when
 * the title is absent.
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
 * Holds the views of item_subheader. Every view is required: bind throws if one is absent.
 */
public final class ItemSubheaderBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView title;

    /**
     * The constructor is private, so the only way to get an instance is through bind, which has
     * already checked the title.
     */
    private ItemSubheaderBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSubheaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSubheaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false returns the row itself rather than parent. A null
        // parent combined with attachToParent true throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_subheader, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSubheaderBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.title;
            android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other root fails this cast with a
            // ClassCastException.
            return new ItemSubheaderBinding((android.widget.LinearLayout) rootView, title);
        }
        // With only one lookup, id here is always R.id.title, so the message always names the
        // title view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
