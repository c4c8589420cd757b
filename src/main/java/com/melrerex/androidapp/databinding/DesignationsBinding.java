/*
 * Turns the layout designations into a typed object holding its LinearLayout root and a single
 * RecyclerView. The inflate overloads defer to bind. bind either finds recycler and builds the
 * binding, or throws NullPointerException naming the absent id.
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
 * Holds the views of designations. Every view is required: bind throws if one is absent.
 */
public final class DesignationsBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * The only bound child; the root itself is reachable through getRoot.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycler;

    private DesignationsBinding(@NonNull android.widget.LinearLayout rootView, @NonNull androidx.recyclerview.widget.RecyclerView recycler) {
        this.rootView = rootView;
        this.recycler = recycler;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DesignationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DesignationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached; with attachToParent true, the addView below needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.designations, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DesignationsBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.recycler;
            // Cast on assignment to RecyclerView; a different view class under this id throws
            // ClassCastException rather than the missing-view error.
            androidx.recyclerview.widget.RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            // Both the child lookup and the LinearLayout cast of the root must succeed to reach
            // this point.
            return new DesignationsBinding((android.widget.LinearLayout) rootView, recycler);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
