/*
 * Binds one culture list item: an ImageView flag and a TextView name under a LinearLayout root.
 * inflate builds the item and bind looks up the flag first, then the name. bind returns the
 * binding only when both exist; otherwise it throws, naming the first id that is absent.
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
 * Holds the views of culture_item. Every view is required: bind throws if one is absent.
 */
public final class CultureItemBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.ImageView flag;

    @NonNull
    public final android.widget.TextView name;

    /**
     * Private; bind passes it views that have each passed a null check.
     */
    private CultureItemBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView flag, @NonNull android.widget.TextView name) {
        this.rootView = rootView;
        this.flag = flag;
        this.name = name;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CultureItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CultureItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent provides layout parameters for the item root. With attachToParent false, the
        // view is returned unattached so a container can add it later. true requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.culture_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CultureItemBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.flag;
            // Null means no view below rootView has the flag id. A view with that id that is not
            // an ImageView throws ClassCastException here.
            android.widget.ImageView flag = ViewBindings.findChildViewById(rootView, id);
            if (flag == null) {
                break missingId;
            }

            id = R.id.name;
            android.widget.TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            // Reached only when both views were found. The root is assumed to be a LinearLayout.
            return new CultureItemBinding((android.widget.LinearLayout) rootView, flag, name);
        }
        // Only a break reaches here. With flag and name both absent, the message names flag,
        // because the lookup order puts it first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
